/*
 * Resolves the albums folder under the app's cache directory on every call, which the system may
 * clear.
 */
package common

import app.AppBootstrap
import java.io.File

object StoragePaths {
    /** The app's own folder for pictures it writes (e.g. compressed uploads); created if missing. */
    fun getAlbumsDirPath(): String {
        val dir = File(AppBootstrap.getContext().cacheDir, "albums")
        dir.mkdirs()
        return dir.absolutePath
    }
}
