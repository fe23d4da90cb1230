/*
 * Logs taps under the Analytics tag only after reporting is enabled, naming each view by its
 * resource entry name.
 */
package app.analytics

import android.util.Log
import android.view.View

/** Click reporting (analytics stand-in): logs which view was tapped. */
object ClickTracker {
    /**
     * A null view, or one without an id, is named "view"; an id that has no resource entry falls
     * back to its number.
     */
    private fun name(view: View?): String =
        if (view == null || view.id == View.NO_ID) "view" else try {
            view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            view.id.toString()
        }

    @JvmStatic
    fun trackClick(view: View?) {
        if (AnalyticsTracker.enabled) Log.i("Analytics", "click " + name(view))
    }

    @JvmStatic
    fun track(view: View?) = trackClick(view)

    @JvmStatic
    fun click(view: View?) = trackClick(view)

    @JvmStatic
    fun clickWithDuration(view: View?, durationMs: Int) {
        if (AnalyticsTracker.enabled) Log.i("Analytics", "click " + name(view) + " (" + durationMs + " ms)")
    }
}
