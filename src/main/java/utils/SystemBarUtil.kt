/*
 * Sets one colour on both the status bar and the navigation bar through the activity's window.
 */
package utils

import android.app.Activity

object SystemBarUtil {
    /** Colours the status bar and the navigation bar. */
    fun setBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
        activity.window.navigationBarColor = color
    }
}
