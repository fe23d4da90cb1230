/*
 * Builds and memoizes month grids of day cells. Each grid runs over consecutive days from the
 * Monday on or before the 1st. Grids are keyed by year and zero-based month, and the cached arrays
 * themselves are returned, so refreshDay's in-place patches reach every holder.
 */
package app.util

import app.calendar.CalendarStyle
import com.example.dailymeiyu.view.dateView.bean.DateViewBean
import java.util.Calendar

class DayGridCache : DayGridSource {

    private val cache: MutableMap<String, Array<Array<DateViewBean>>> = mutableMapOf()

    override fun getMonthGrid(year: Int, month: Int): Array<Array<DateViewBean>> {
        val key = "$year-$month"
        cache[key]?.let { return it }

        // The clone keeps the selected time of day. 1 Jan 2023 is a Sunday, DAY_OF_WEEK 1, so
        // (1+5)%7 = 6 days back gives Monday 26 Dec 2022.
        val calendar = CalendarManager.getCurrentCalendar().apply {
            set(year, month, 1)
            // Step back to the Monday of the week containing the 1st
            add(Calendar.DAY_OF_MONTH, -((get(Calendar.DAY_OF_WEEK) + 5) % 7))
        }

        // Fills rows left to right, and each cell advances the calendar one day after reading it.
        val grid = Array(CalendarStyle.ROW_COUNT) { Array(CalendarStyle.COLUMN_COUNT) { createDayFor(CalendarUtil.toTimestamp(calendar), calendar, month).also { calendar.add(Calendar.DAY_OF_MONTH, 1) } } }
        cache[key] = grid
        return grid
    }

    override fun clearCache() {
        cache.clear()
    }

    override fun refreshDay(day: Long) {
        val cal = CalendarManager.getCurrentCalendar().apply { timeInMillis = day * 1000 }
        val key = "${cal.get(Calendar.YEAR)}-${cal.get(Calendar.MONTH)}"
        // Only the day's own month grid is searched, so the same day shown in a neighbouring
        // month's grid keeps its old cell.
        val month = cache[key] ?: return
        for (row in month) {
            row.indices.forEach { i ->
                if (row[i].time == day) {
                    row[i] = createDay(day, row[i].name, row[i].isCurrent)
                }
            }
        }
    }

    private fun createDayFor(time: Long, calendar: Calendar, month: Int): DateViewBean =
        createDay(time, 
            calendar.get(Calendar.DAY_OF_MONTH).toString(), 
            month == calendar.get(Calendar.MONTH)
        )

    private fun createDay(time: Long, name: String, isCurrentMonth: Boolean): DateViewBean =
        DateViewBean(time, name, isCurrent = isCurrentMonth)
}
