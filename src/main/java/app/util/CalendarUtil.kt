/*
 * Gives one key per calendar day, so any two times on the same day produce the same number.
 */
package app.util

import java.util.Calendar

/**
 * The calendar's day key: epoch seconds of 00:00 on the given calendar's day (the calendar itself
 * is left unchanged). Callers use three names for it.
 */
object CalendarUtil {
    fun toSeconds(calendar: Calendar): Long {
        // Works on a clone and takes midnight in that calendar's own time zone, so 15:42 and 09:05
        // on one day both map to that day's 00:00.
        val day = calendar.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        return day.timeInMillis / 1000
    }

    fun toTimestamp(calendar: Calendar): Long = toSeconds(calendar)

    fun toMillis(calendar: Calendar): Long = toSeconds(calendar)
}
