/*
 * Reads the version code, version name and distribution channel of this installed package from the
 * PackageManager.
 */
package app.analytics

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/** Version and channel of the installed app. */
object AppVersionHelper {
    /**
     * PackageInfoCompat reads the long version code on every API level, and the result is returned
     * as an Int.
     */
    fun getVersionCode(context: Context): Int =
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /**
     * Gives the same value as getVersionCode.
     */
    fun getVersion(context: Context): Int = getVersionCode(context)

    /** The CHANNEL meta-data of the manifest, "official" when none is set. */
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // A non-string meta-data value, such as the number 5, comes back as the text "5".
        return info.metaData?.get("CHANNEL")?.toString() ?: "official"
    }
}
