/*
 * Writes a bitmap into the shared image collection through MediaStore and returns the content Uri
 * of the new item.
 */
package app.analytics

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/** Saves pictures to the phone's gallery. */
object ImageSaver {
    /** Inserts [bitmap] as a JPEG into the gallery; returns its content Uri, or null if that failed. */
    fun saveImage(context: Context?, bitmap: Bitmap): Uri? {
        val resolver = context?.contentResolver ?: return null
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "dailymeiyu_" + System.currentTimeMillis() + ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH is a column only from API 29 on, so older versions skip it.
            if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        return try {
            // A failed insert, a missing context or any exception gives null, so callers must
            // check the result before using the Uri.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
            // Writes a JPEG at quality 95; use closes the stream even if compress throws.
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            uri
        } catch (e: Exception) {
            null
        }
    }

    fun save(context: Context?, bitmap: Bitmap): Uri? = saveImage(context, bitmap)

    fun isExistingFile(path: String): Boolean = File(path).exists()
}
