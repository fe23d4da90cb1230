/*
 * Reads device identifiers: the wlan0 hardware address, the Android id, and an advertising id that
 * is always null.
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.net.NetworkInterface

/** Device identifiers sent in the request header. */
object DeviceInfo {
    /** The Wi-Fi MAC address, or "" when the system hides it. */
    fun getMac(context: Context): String = try {
        // Each byte prints as uppercase two-digit hex, so a byte of -1 becomes FF. A missing wlan0
        // interface, or any exception, gives "".
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", true) }?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) } ?: ""
    } catch (e: Exception) {
        ""
    }

    /**
     * Returns the given default when the setting has no value.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context, default: String): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: default

    /** The advertising id needs the vendor OAID SDK, which the app does not carry. */
    fun getOaid(): String? = null
}
