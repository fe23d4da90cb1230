/*
 * A callback that receives a single float progress value through onProgress.
 */
package app.calendar

interface ValueListener {

    fun onProgress(value: Float)
}
