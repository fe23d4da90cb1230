/*
 * Reads the stored first-open time, in epoch milliseconds, from UserPrefs.
 */
package api

import app.api.UserPrefs

object TimeProvider {
    /** When the app was first opened (epoch ms), as recorded by NetworkRepository.init. */
    fun getActivateTime(): Long = UserPrefs.activateTime
}
