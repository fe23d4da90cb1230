/*
 * Checks the calendar's date arithmetic without opening any screen. A day is keyed by the epoch
 * seconds of its local midnight, and a month grid is six rows of seven cells starting on Monday.
 * Expected values come from java.time in the JVM's default zone, through the seconds helper, so
 * the assertions hold in whatever zone the tests run. The second test moves CalendarManager's
 * selected day and then sets it back to today, because CalendarManager keeps that day between
 * calls.
 */
package com.example.dailymeiyu.calendar

import app.calendar.DateViewManager
import app.util.CalendarManager
import app.util.CalendarUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.example.dailymeiyu.TestServer
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

/** The calendar's day rules: the day key, Monday-first month grids and their boundaries. */
@RunWith(RobolectricTestRunner::class)
class CalendarDayRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * Local midnight of the given day, in epoch seconds, in the JVM's zone.
     */
    private fun seconds(y: Int, m: Int, d: Int) = LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    @Test
    fun dayKeyIsStartOfDayInSecondsAndLeavesTheCalendarAlone() {
        // The time of day is set to a nonzero value, so the key must drop hours, minutes and
        // seconds to match local midnight.
        val afternoon = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10, 15, 30, 45) }
        val before = afternoon.timeInMillis
        assertEquals(seconds(2024, 3, 10), CalendarUtil.toSeconds(afternoon))
        // toTimestamp and toMillis both return the same seconds key as toSeconds, despite the name
        // toMillis.
        assertEquals(CalendarUtil.toSeconds(afternoon), CalendarUtil.toTimestamp(afternoon))
        assertEquals(CalendarUtil.toSeconds(afternoon), CalendarUtil.toMillis(afternoon))
        // Converting the Calendar must not move the Calendar that was passed in.
        assertEquals(before, afternoon.timeInMillis)
        // The shown month starts today, not in 1970.
        assertEquals(CalendarUtil.toSeconds(Calendar.getInstance()), CalendarManager.getShowMillis())
    }

    @Test
    fun monthGridsStartOnMondayAndCrossMonthBoundaries() {
        // February 2024 (leap year) starts on a Thursday: the grid opens on Monday 29 January.
        val february = DateViewManager.getMonthGrid(2024, Calendar.FEBRUARY)
        // Six rows hold 42 cells: 3 trailing January days, the 29 February days and 10 March days,
        // ending on 10 March at [5][6].
        assertEquals(6, february.size)
        assertEquals(seconds(2024, 1, 29), february[0][0].time)
        assertFalse(february[0][0].isCurrent)
        // Column 3 is Thursday, where 1 February falls; name holds the day-of-month text.
        assertEquals("1", february[0][3].name)
        assertTrue(february[0][3].isCurrent)
        val cells = february.flatten()
        assertEquals(seconds(2024, 2, 29), cells.single { it.isCurrent && it.name == "29" }.time)
        // isCurrent marks only the month's own days, so the count equals February's 29 days in a
        // leap year.
        assertEquals(29, cells.count { it.isCurrent })
        assertEquals(seconds(2024, 3, 10), february[5][6].time)
        // April 2024 starts on a Monday, September 2024 on a Sunday (last column).
        assertEquals(seconds(2024, 4, 1), DateViewManager.getMonthGrid(2024, Calendar.APRIL)[0][0].time)
        val september = DateViewManager.getMonthGrid(2024, Calendar.SEPTEMBER)
        // September's first row holds six August days, 26 to 31, before Sunday the 1st in the last
        // column.
        assertEquals(seconds(2024, 9, 1), september[0][6].time)
        assertEquals(seconds(2024, 8, 26), september[0][0].time)

        // The selected day's row and column are where the grid holds it.
        CalendarManager.setCurrentTimeSeconds(seconds(2024, 3, 31), false)
        val march = DateViewManager.getMonthGrid(2024, Calendar.MARCH)
        // In March 2024 the 31st sits in row 4, column 6. The column formula maps a Sunday = 1
        // weekday number to a Monday-first column, e.g. 1 → 6 and 2 → 0.
        assertEquals(CalendarManager.getCurrentMillis(), march[CalendarManager.getWeekOfMonth()][(CalendarManager.getDayOfWeek() + 5) % 7].time)
        // Restores today as the selected day, so later code does not start from the end of March.
        CalendarManager.setCurrentTimeSeconds(CalendarUtil.toSeconds(Calendar.getInstance()), false)
    }
}
