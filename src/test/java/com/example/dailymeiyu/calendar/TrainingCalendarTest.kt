/*
 * Opens the training calendar from Home, after lesson 1 is planned today, lesson 2 tomorrow, and a
 * workout is logged for lesson 1. It checks the selected day's course list and state text and the
 * marks on planned days. It also moves the selection by tapping the week row, returns to today,
 * pages weeks forward and back, and expands and collapses the date view. The selection is read
 * from CalendarManager, the shared state the calendar screen changes. Dates are compared at local
 * midnight in the JVM's zone.
 */
package com.example.dailymeiyu.calendar

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.CalendarManager
import app.util.CalendarUtil
import app.util.DimensionUtil
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_1
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_2
import com.example.dailymeiyu.calendar.CalendarTestSupport.addPlan
import com.example.dailymeiyu.calendar.CalendarTestSupport.home
import com.example.dailymeiyu.calendar.CalendarTestSupport.main
import com.example.dailymeiyu.calendar.CalendarTestSupport.rows
import com.example.dailymeiyu.calendar.CalendarTestSupport.settle
import com.example.dailymeiyu.calendar.CalendarTestSupport.submitWorkout
import com.example.dailymeiyu.calendar.CalendarTestSupport.text
import com.example.dailymeiyu.calendar.CalendarTestSupport.waitFor
import com.example.dailymeiyu.calendar.CalendarTestSupport.weekday
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.ui.activity.MyTrainingDateActivity
import com.example.dailymeiyu.view.dateView.view.DateView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Calendar

/** The training calendar from Home's calendar icon. */
@RunWith(RobolectricTestRunner::class)
class TrainingCalendarTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * Local midnight in epoch seconds, the form markedDays uses.
     */
    private fun seconds(date: LocalDate) = date.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()

    /**
     * Calendar months count from 0, hence the + 1 for LocalDate.
     */
    private fun selected(): LocalDate = CalendarManager.getCurrentCalendar().let {
        LocalDate.of(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
    }

    /** Taps column [column] (0 = Monday) of the week row. */
    private fun tap(view: DateView, column: Int) {
        // Horizontal centre of the column, e.g. column 2 on a 700 px wide view is at 2.5 × 100 =
        // 250 px.
        val x = (column + 0.5f) * view.width / 7
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, with no move between, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * Title and state text of each row for the selected day.
     */
    private fun day(list: RecyclerView) = rows(list).map { text(it, R.id.course_title) to text(it, R.id.course_state) }

    @Test
    fun calendarShowsEachPlanOnItsDays() {
        signIn()
        addPlan(1, weekday(0))
        addPlan(2, weekday(1))
        // Logged before Main opens, so the calendar's first load already sees lesson 1 as done.
        submitWorkout(1, 1, 5)
        val main = main()
        home(main).requireView().findViewById<View>(R.id.date_view).performClick()
        val calendar = opened(main, MyTrainingDateActivity::class.java)
        val list = calendar.findViewById<RecyclerView>(R.id.rv_course)
        val dateView = calendar.findViewById<DateView>(R.id.dateview)
        waitFor { day(list) == listOf(LESSON_1 to "已完成") }
        assertEquals(View.VISIBLE, calendar.findViewById<View>(R.id.today_completed).visibility)
        // Today and tomorrow are both planned, so both midnights must be marked.
        assertTrue(dateView.markedDays.containsAll(listOf(seconds(LocalDate.now()), seconds(LocalDate.now().plusDays(1)))))
        // The shown period starts at today's key.
        assertEquals(CalendarUtil.toSeconds(Calendar.getInstance()), CalendarManager.getShowMillis())

        // Tomorrow: tap its column, or page to next week when today is Sunday.
        if (weekday(0) == 7) calendar.findViewById<View>(R.id.date_next).performClick().also { settle() }
        else tap(dateView, weekday(1) - 1)
        // With Monday as column 0, weekday(1) - 1 is tomorrow's column, e.g. Wednesday 3 → column
        // 2.
        waitFor { selected() == LocalDate.now().plusDays(1) && day(list) == listOf(LESSON_2 to "待开启") }

        // new_today moves the selection back to today.
        calendar.findViewById<View>(R.id.new_today).performClick()
        waitFor { day(list) == listOf(LESSON_1 to "已完成") }
        // Paging forward selects next week's Monday. TemporalAdjusters.next skips today even when
        // today is Monday, so the expected value is always a later week.
        calendar.findViewById<View>(R.id.date_next).performClick()
        settle()
        val monday = LocalDate.now().with(TemporalAdjusters.next(java.time.DayOfWeek.MONDAY))
        assertEquals(monday, selected())
        // The header shows the selected day's year and month, so a Monday in the next month shows
        // that month.
        assertEquals(monday.format(DateTimeFormatter.ofPattern("yyyy-MM")), calendar.findViewById<TextView>(R.id.select_date).text.toString())
        calendar.findViewById<View>(R.id.date_up).performClick()
        settle()
        // Paging back one week lands on this week's Monday.
        assertEquals(monday.minusDays(7), selected())

        calendar.findViewById<View>(R.id.drop).performClick()
        settle()
        // Dropping expands the date view to 300 dp and shows the black cover; tapping the cover
        // collapses the view to 40 dp and hides the cover.
        assertEquals(DimensionUtil.intDpToPx(300).toInt(), dateView.layoutParams.height)
        assertEquals(View.VISIBLE, calendar.findViewById<View>(R.id.black).visibility)
        calendar.findViewById<View>(R.id.black).performClick()
        settle()
        assertEquals(DimensionUtil.intDpToPx(40).toInt(), dateView.layoutParams.height)
        assertEquals(View.GONE, calendar.findViewById<View>(R.id.black).visibility)
    }
}
