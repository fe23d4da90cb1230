/*
 * Serves a fixed list of files as the rows of an image query, for tests that register it with
 * Robolectric under the media authority. A test sets the shared images list before the picker
 * opens. query then builds one row per file, filling each requested column from that file. Every
 * write call is ignored and reports nothing changed.
 */
package com.example.dailymeiyu.mine

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** The device's media store for the picker tests: answers the image query with the files in [images], newest first. */
class FakeMediaStore : ContentProvider() {
    companion object {
        /**
         * Shared by every instance and every test. FeedbackTest resets it to empty before each
         * test, so a list left from one test does not reach the next.
         */
        var images: List<File> = emptyList()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        images.forEachIndexed { i, file ->
            cursor.addRow(projection!!.map { column ->
                when (column) {
                    // IDs count down: with three files, the first gets ID 3 and the last gets ID
                    // 1, so the first file carries the highest ID. The sort argument is never
                    // read, so rows keep list order.
                    MediaStore.Files.FileColumns._ID -> (images.size - i).toLong()
                    MediaStore.MediaColumns.DATA -> file.absolutePath
                    MediaStore.MediaColumns.MIME_TYPE -> "image/png"
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> file.parentFile!!.name
                    MediaStore.MediaColumns.DISPLAY_NAME -> file.name
                    // Every row gets bucket ID 1, whatever folder its file is in.
                    MediaStore.MediaColumns.BUCKET_ID -> 1L
                    else -> 0L
                }
            }.toTypedArray())
        }
        return cursor
    }

    /**
     * No type is ever reported, and insert returns null, so nothing can be saved through this
     * provider.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
