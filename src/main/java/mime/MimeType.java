/*
 * Static checks on MIME strings and file names; null input yields false or the default type.
 */
package mime;

import android.webkit.MimeTypeMap;

/**
 * MIME helpers for LocalMediaLoader.
 */
public final class MimeType {
    private MimeType() {
    }

    public static boolean isGif(String mimeType) {
        return "image/gif".equals(mimeType);
    }

    public static boolean isVideo(String mimeType) {
        // Prefix match, so any video subtype counts.
        return mimeType != null && mimeType.startsWith("video");
    }

    /** True when the file name says png. */
    public static boolean matchesPngFilter(String path) {
        // Only the name is checked, case-insensitively; the file's contents are not read.
        return path != null && path.toLowerCase().endsWith(".png");
    }

    /** The image MIME type for the file's extension; image/jpeg when it is unknown. */
    public static String getMimeTypeFromPath(String path) {
        // An extension that cannot be read, or that the map does not know, falls back to jpeg, so
        // the result is never null. It is lowercased before lookup.
        String ext = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        return type != null ? type : "image/jpeg";
    }
}
