/*
 * Queries the Android MediaStore files table for external images, videos or both, newest id first,
 * and groups the rows into folders by the name of each file's parent directory. Each public loader
 * runs one query and walks the cursor. It skips rows with empty paths or filtered types, builds a
 * LocalMedia per row and attaches it through findOrCreateFolder. It then puts a synthetic folder
 * with bucket id -1 at the front, holding every kept item. A loader returns null if row processing
 * throws, and always closes its cursor in finally. The single instance is reached through the
 * nested holder, and queries use the context held by AppBootstrap.
 */
package media.query;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import mime.MimeType;

import com.example.dailymeiyu.util.picselect.LocalMedia;
import com.example.dailymeiyu.util.picselect.LocalMediaFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.AppBootstrap;

/**
 * des:加载手机图片或视频类
 */
public class LocalMediaLoader {

    /**
     * Descending _ID order puts the most recently added rows first, which later makes the first
     * kept item the cover of the all-media folder.
     */
    private static final String SORT_BY_ID_DESC = MediaStore.MediaColumns._ID + " DESC";
    /**
     * Content URI of the external files table, so one query can return images and videos together,
     * distinguished by MEDIA_TYPE.
     */
    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    /**
     * Takes one argument for the media type; rows with size 0 are excluded.
     */
    private static final String MEDIA_TYPE_SELECTION =
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " AND "
                    + MediaStore.MediaColumns.SIZE + ">0";

    private static final String NO_GIF_SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
            + " AND "
            + MediaStore.MediaColumns.SIZE + ">0"
            + " AND "
            + MediaStore.MediaColumns.MIME_TYPE + "!='image/gif'";

    /**
     * The parentheses make the size check apply to both media types; it needs two arguments, bound
     * in the order they are passed.
     */
    private static final String TWO_MEDIA_TYPE_SELECTION =
            "("
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?"
                    + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)"
                    + " AND "
                    + MediaStore.MediaColumns.SIZE + ">0";

    /**
     * The loaders read columns by array index, so reordering this array changes which column each
     * index means (for example, index 2 must stay MIME_TYPE).
     */
    private static final String[] BASIC_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID
    };

    /**
     * Extends BASIC_PROJECTION with DURATION at index 6 and SIZE at index 7; the first six entries
     * must stay aligned with BASIC_PROJECTION.
     */
    private static final String[] FULL_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.SIZE
    };

    /**
     * Holder idiom: the instance is created when this class is first initialized, which the JVM
     * does once and thread-safely.
     */
    public static final class InstanceHolder {
        private static LocalMediaLoader instance = new LocalMediaLoader();

        private InstanceHolder() {
        }

        public static LocalMediaLoader getInstance() {
            return instance;
        }
    }

    private LocalMediaLoader() {
    }

    /**
     * Every caller shares the one instance; the loader keeps no per-call state in fields, so calls
     * do not interfere through it.
     */
    public static LocalMediaLoader getInstance() {
        return InstanceHolder.getInstance();
    }

    private String buildUriString(long id) {
        return FILES_URI.buildUpon().appendPath(id + "").build().toString();
    }

    /**
     * 加载手机文件夹中所有的图片或视频
     */
    public List<LocalMediaFolder> loadImagesAndVideos(String allImageText, boolean containAnimated, boolean containWebp, boolean containPng) {
        // Stays null if the resolver returns no cursor; becomes an empty list when the query
        // matches nothing.
        List<LocalMediaFolder> result = null;
        //加载所有的图片与视频,根据id降序(新增的文件一般id都比较大，也就方便我们取出最新的图片)
        Cursor data = null;
        try {
            // The two arguments fill the two placeholders of TWO_MEDIA_TYPE_SELECTION: image type
            // first, then video type.
            data = AppBootstrap.context.getContentResolver().query(FILES_URI, FULL_PROJECTION, TWO_MEDIA_TYPE_SELECTION,
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)}, SORT_BY_ID_DESC);
            if (data != null) {
                LocalMediaFolder folder = null;
                LocalMediaFolder allFolder = new LocalMediaFolder();
                result = new ArrayList<>();
                List<LocalMedia> allImages = new ArrayList<>();
                try {
                    // With zero rows the method returns the empty list, and no all-media folder is
                    // added.
                    if (data.getCount() > 0) {
                        data.moveToFirst();
                        do {
                            long id = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[0]));
                            String path = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[1]));
                            // In a do-while, continue jumps to the moveToNext() condition, so a
                            // skipped row still advances the cursor.
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            String type = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[2]));
                            //按开关过滤png、webp与gif
                            if ((!containPng && "image/png".equals(type) && MimeType.matchesPngFilter(path)) || (!containWebp && "image/webp".equals(type)) || (!containAnimated && "image/gif".equals(type))) {
                                continue;
                            }

                            String folderOne = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[3]));
                            String name = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[4]));
                            long bucketId = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[5]));
                            long duration = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[6]));
                            long size = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[7]));
                            LocalMedia media = new LocalMedia(id, path, name, folderOne, duration, type, size, bucketId);

                            // Rows sharing a parent directory name accumulate in one folder; a new
                            // folder is appended to result in first-seen order.
                            folder = findOrCreateFolder(path, result);
                            folder.setBucketId(media.getBucketId());
                            folder.getMedias().add(media);

                            //所有视频加一个，所有图片加一个
                            if (MimeType.isVideo(type)) {
                                folder.getVideos().add(media);
                            } else {
                                folder.getImages().add(media);
                            }
                            // imageCount counts every kept item in the folder, videos included.
                            folder.setImageCount(folder.getImageCount()+1);
                            //自己存储所有图片/视频
                            folder.setBucketId(media.getBucketId());
                            allImages.add(media);
                            allFolder.setImageCount(allFolder.getImageCount()+1);
                        }
                        while (data.moveToNext());

                        // allFolder is built only when at least one row survived filtering.
                        if (allImages.size() > 0) {
                            // Inserted at index 0 after the loop, so findOrCreateFolder never sees
                            // it while grouping rows.
                            result.add(0, allFolder);
                            // Because rows arrive in descending id order, the first kept item (the
                            // newest) becomes the all-media folder's path.
                            allFolder.setPath(allImages.get(0).getPath());
                            allFolder.setName(allImageText);
                            allFolder.setBucketId(-1L);
                            allFolder.setMedias(allImages);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } finally {
            // Runs on every exit path, including the early return null from the catch block.
            if (data != null && !data.isClosed()) {
                data.close();
            }
        }

        return result;
    }

    /**
     * 加载手机文件夹中所有的图片文件
     */
    @SuppressLint("Recycle")
    public List<LocalMediaFolder> loadImages(boolean containAnimated, String allImageText) {
        List<LocalMediaFolder> result = null;
        //加载所有的图片,根据id降序(新增的文件一般id都比较大，也就方便我们取出最新的图片)
        Cursor data = null;
        try {
            String selection = containAnimated ? MEDIA_TYPE_SELECTION : NO_GIF_SELECTION;
            // BASIC_PROJECTION omits DURATION and SIZE, so the LocalMedia built below gets 0 for
            // both.
            data = AppBootstrap.context.getContentResolver().query(FILES_URI, BASIC_PROJECTION, selection,
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)}, SORT_BY_ID_DESC);
            if (data != null) {
                LocalMediaFolder folder = null;
                LocalMediaFolder allFolder = new LocalMediaFolder();
                result = new ArrayList<>();
                List<LocalMedia> allImages = new ArrayList<>();
                try {
                    if (data.getCount() > 0) {
                        data.moveToFirst();
                        do {
                            long id = data.getLong(data.getColumnIndexOrThrow(BASIC_PROJECTION[0]));
                            String path = data.getString(data.getColumnIndexOrThrow(BASIC_PROJECTION[1]));
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            String type = data.getString(data.getColumnIndexOrThrow(BASIC_PROJECTION[2]));
                            // A missing MIME type is treated as JPEG, which also keeps the
                            // endsWith check below from failing on null.
                            if (TextUtils.isEmpty(type)) {
                                type = "image/jpeg";
                            }
                            //类型为image/*时根据路径重新获取类型
                            if (type.endsWith("image/*")) {
                                type = MimeType.getMimeTypeFromPath(path);
                                if (!containAnimated && MimeType.isGif(type)) {
                                    continue;
                                }
                            }
                            String folderOne = data.getString(data.getColumnIndexOrThrow(BASIC_PROJECTION[3]));
                            String name = data.getString(data.getColumnIndexOrThrow(BASIC_PROJECTION[4]));
                            long bucketId = data.getLong(data.getColumnIndexOrThrow(BASIC_PROJECTION[5]));
                            // Duration and size are passed as 0 because this query does not fetch
                            // those columns.
                            LocalMedia media = new LocalMedia(id, path, name, folderOne, 0L, type, 0L, bucketId);

                            folder = findOrCreateFolder(path, result);
                            folder.setBucketId(media.getBucketId());
                            folder.getMedias().add(media);

                            //所有图片加一个
                            folder.setImageCount(folder.getImageCount()+1);
                            //自己存储所有图片/视频
                            folder.setBucketId(media.getBucketId());
                            allImages.add(media);
                            allFolder.setImageCount(allFolder.getImageCount()+1);
                        }
                        while (data.moveToNext());

                        // Same finishing step as in loadImagesAndVideos: the newest image becomes
                        // the cover and bucket id -1 marks the synthetic folder.
                        if (allImages.size() > 0) {
                            result.add(0, allFolder);
                            allFolder.setPath(allImages.get(0).getPath());
                            allFolder.setName(allImageText);
                            allFolder.setBucketId(-1L);
                            allFolder.setMedias(allImages);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } finally {
            if (data != null && !data.isClosed()) {
                data.close();
            }
        }

        return result;
    }

    /**
     * 加载手机文件夹中所有的视频文件
     */
    @SuppressLint("Recycle")
    public List<LocalMediaFolder> loadVideos(String allVideoText) {
        List<LocalMediaFolder> result = null;
        //加载所有的视频,根据id降序(新增的文件一般id都比较大，也就方便我们取出最新的图片)
        Cursor data = null;
        try {
            // One argument restricts MEDIA_TYPE_SELECTION to videos; no MIME filtering is applied
            // to the rows.
            data = AppBootstrap.context.getContentResolver().query(FILES_URI, FULL_PROJECTION, MEDIA_TYPE_SELECTION,
                    new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)}, SORT_BY_ID_DESC);
            if (data != null) {
                LocalMediaFolder folder = null;
                LocalMediaFolder allFolder = new LocalMediaFolder();
                result = new ArrayList<>();
                List<LocalMedia> allVideos = new ArrayList<>();
                try {
                    if (data.getCount() > 0) {
                        data.moveToFirst();
                        do {
                            long id = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[0]));
                            String path = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[1]));
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }

                            // The video MIME type is stored as read, with no default for empty
                            // values.
                            String type = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[2]));

                            String folderOne = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[3]));
                            String name = data.getString(data.getColumnIndexOrThrow(FULL_PROJECTION[4]));
                            long bucketId = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[5]));
                            long duration = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[6]));
                            long size = data.getLong(data.getColumnIndexOrThrow(FULL_PROJECTION[7]));
                            LocalMedia media = new LocalMedia(id, path, name, folderOne, duration, type, size, bucketId);


                            // Video folders are grouped the same way as images, and imageCount
                            // here counts videos.
                            folder = findOrCreateFolder(path, result);
                            folder.setBucketId(media.getBucketId());
                            folder.getMedias().add(media);

                            //所有视频加一个
                            folder.setImageCount(folder.getImageCount()+1);
                            //自己存储所有图片/视频
                            folder.setBucketId(media.getBucketId());
                            allVideos.add(media);
                            allFolder.setImageCount(allFolder.getImageCount()+1);
                        }
                        while (data.moveToNext());

                        // allFolder takes the allVideoText label and the newest video's path.
                        if (allVideos.size() > 0) {
                            result.add(0, allFolder);
                            allFolder.setPath(allVideos.get(0).getPath());
                            allFolder.setName(allVideoText);
                            allFolder.setBucketId(-1L);
                            allFolder.setMedias(allVideos);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        } finally {
            if (data != null && !data.isClosed()) {
                data.close();
            }
        }

        return result;
    }


    /**
     * Linear scan matching only the parent directory's name, not its full path: /a/Camera/x.mp4
     * and /b/Camera/y.mp4 share one folder. The cost grows with the number of folders for each
     * row.
     */
    private LocalMediaFolder findOrCreateFolder(String path, List<LocalMediaFolder> result) {
        LocalMediaFolder folder;
        File folderFile = (new File(path)).getParentFile();
        for (LocalMediaFolder f : result) {
            String fName = f.getName();
            // Folders with an empty name never match, so each file without a parent directory gets
            // its own new folder.
            if (!TextUtils.isEmpty(fName) && folderFile != null && fName.equals(folderFile.getName())) {
                folder = f;
                return folder;
            }
        }
        folder = new LocalMediaFolder();
        // A path with no parent yields an empty name, which the match test above never accepts.
        folder.setName(folderFile != null ? folderFile.getName() : "");
        // The folder's path is the full path of the first file that created it, which is that
        // folder's newest item given the descending sort.
        folder.setPath(path);
        result.add(folder);
        return folder;
    }
}
