/*
 * Holds one shared selected date and a separate displayed date, and tells registered listeners
 * when they change. Each mutator of the selected date writes it first. It then calls every
 * date-change listener and then every calendar listener, synchronously and in the order they were
 * added. Readers take fields, zero-based week rows and day counts from the selected date. Where
 * fields must change, they work on clones, so the shared state is untouched. Fixed bounds at 31
 * Jan 1900 and 31 Jan 2099 set the span used for day counting.
 */
package app.util

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

object CalendarManager {

    interface DateChangeListener {
        fun onDateChanged()
    }

    interface CalendarListener {
        fun onShowCalendar()
        fun onCalendarChanged(
            setFromUser: Boolean,
            selectMonthDay: Boolean
        )
    }

    /**
     * Plain lists, so a listener added twice is called twice, and one remove call drops only one
     * occurrence.
     */
    private val dateChangeListeners: MutableList<DateChangeListener> = ArrayList()
    private val calendarListeners: MutableList<CalendarListener> = ArrayList()
    private val minCalendar: Calendar
    private val maxCalendar: Calendar
    /**
     * The selected date, written by every mutator below and handed out only as clones by
     * getCurrentCalendar.
     */
    private var currentCalendar: Calendar
    private val showCalendar: Calendar

    /**
     * Built fresh from a clone on every read, so callers may change it freely. For example,
     * 14:35:20.123 becomes 00:00:00.000 on the same day.
     */
    private val startOfDayCalendar: Calendar
        get() {
            val calendar = currentCalendar.clone() as Calendar
            clearTimeOfDay(calendar)
            return calendar
        }

    init {
        minCalendar = Calendar.getInstance().apply {
            setFirstDayOfWeek(Calendar.MONDAY)
            set(1900, Calendar.JANUARY, 31, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }

        maxCalendar = Calendar.getInstance().apply {
            setFirstDayOfWeek(Calendar.MONDAY)
            set(2099, Calendar.JANUARY, 31, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Starts at the current instant, with weeks beginning on Monday like the bounds.
        currentCalendar = Calendar.getInstance().apply {
            setFirstDayOfWeek(Calendar.MONDAY)
        }

        showCalendar = Calendar.getInstance().apply {
            timeInMillis = CalendarUtil.toTimestamp(Calendar.getInstance()) * 1000
        }
    }

    private fun clearTimeOfDay(calendar: Calendar) {
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
    }

    fun setShowCalendarMillis(
        millis: Long,
        setFromUser: Boolean,
        animate: Boolean = true,
    ) {
        // The argument is multiplied by 1000 before being used as epoch milliseconds. Only
        // onShowCalendar fires, and date-change listeners are not called.
        showCalendar.timeInMillis = millis * 1000
        calendarListeners.forEach { listener ->
            listener.onShowCalendar()
        }
    }

    fun setCurrentTimeSeconds(
        millis: Long,
        setFromUser: Boolean,
        selectMonthDay: Boolean = true,
    ) {
        // The argument is multiplied by 1000 before being used as epoch milliseconds. setFromUser
        // and selectMonthDay are passed straight through to calendar listeners.
        currentCalendar.timeInMillis = millis * 1000
        dateChangeListeners.forEach { it.onDateChanged() }
        calendarListeners.forEach { listener ->
            listener.onCalendarChanged(setFromUser, selectMonthDay)
        }
    }

    fun setCurrentTimeMillis(
        millis: Long,
        animate: Boolean = true,
    ) {
        // Takes epoch milliseconds unchanged. Calendar listeners always receive setFromUser false,
        // with animate passed in the selectMonthDay slot.
        currentCalendar.timeInMillis = millis
        dateChangeListeners.forEach { it.onDateChanged() }
        calendarListeners.forEach { listener ->
            listener.onCalendarChanged(false, animate)
        }
    }

    fun addCalendarListener(listener: CalendarListener) {
        calendarListeners.add(listener)
    }

    fun addDays(
        days: Int,
        setFromUser: Boolean,
        animate: Boolean = true,
    ) {
        // A lenient add rolls across month and year ends, for example 31 Jan plus 1 gives 1 Feb,
        // and a negative count moves backwards.
        currentCalendar.add(Calendar.DAY_OF_MONTH, days)
        dateChangeListeners.forEach { it.onDateChanged() }
        calendarListeners.forEach { listener ->
            listener.onCalendarChanged(
                setFromUser,
                animate
            )
        }
    }

    fun addDateChangeListener(listener: DateChangeListener): Boolean =
        dateChangeListeners.add(listener)

    fun getCurrentCalendar(): Calendar =
        currentCalendar.clone() as Calendar

    fun removeCalendarListener(listener: CalendarListener) {
        calendarListeners.remove(listener)
    }

    fun removeDateChangeListener(listener: DateChangeListener): Boolean =
        dateChangeListeners.remove(listener)

    fun getMaxCalendar(): Calendar = maxCalendar

    fun getMinCalendar(): Calendar = minCalendar

    fun getDayOfMonth(): Int =
        currentCalendar[Calendar.DAY_OF_MONTH]

    fun getDayOfWeek(): Int =
        currentCalendar[Calendar.DAY_OF_WEEK]

    /**
     * The absolute difference is truncated to whole days. For example, 1 Feb 1900 at 12:00 is 36
     * hours past the minimum, giving 1.
     */
    fun getDaysFromMin(): Int =
        TimeUnit.MILLISECONDS.toDays(Math.abs(minCalendar.timeInMillis - currentCalendar.timeInMillis)).toInt()

    fun getPreviousMonthWeek(): Int {
        val calendar = currentCalendar.clone() as Calendar
        // The calendar is lenient, so month 0 minus 1 becomes December of the previous year. A day
        // such as 31 that the target month lacks spills into the following month.
        calendar.set(Calendar.MONTH, calendar[Calendar.MONTH] - 1)
        // WEEK_OF_MONTH is one-based, so subtracting 1 gives a zero-based row index.
        return calendar[Calendar.WEEK_OF_MONTH] - 1
    }

    fun getWeekOfMonth(): Int =
        currentCalendar[Calendar.WEEK_OF_MONTH] - 1

    fun getNextMonthWeek(): Int {
        val calendar = currentCalendar.clone() as Calendar
        calendar.set(Calendar.MONTH, calendar[Calendar.MONTH] + 1)
        return calendar[Calendar.WEEK_OF_MONTH] - 1
    }

    fun getMonth(): Int = currentCalendar[Calendar.MONTH]

    fun getCurrentMillis(): Long = CalendarUtil.toTimestamp(currentCalendar)

    fun getShowMillis(): Long = CalendarUtil.toTimestamp(showCalendar)

    fun getStartOfDayMillis(): Long = startOfDayCalendar.timeInMillis

    fun getDaysInRange(): Int {
        val max = maxCalendar.timeInMillis
        val min = minCalendar.timeInMillis
        val days = max - min
        return TimeUnit.MILLISECONDS.toDays(Math.abs(days)).toInt()
    }

    fun getWeekOfYear(): Int =
        currentCalendar[Calendar.WEEK_OF_YEAR]

    fun getYear(): Int = currentCalendar[Calendar.YEAR]

    fun getPreviousDayMillis(): Long {
        // A fresh clone each time, so moving it back one day leaves the selected date as it is.
        val calendar = startOfDayCalendar
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.timeInMillis
    }

    fun isToday(): Boolean =
        CalendarUtil.toTimestamp(Calendar.getInstance()) == getCurrentMillis()
}
