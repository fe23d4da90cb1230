/*
 * Drives the leave flow end to end: a signed-in user gets lesson 1 on today's weekday and lesson 2
 * on tomorrow's, and Home's options sheet for lesson 1 opens the leave screen. There the test
 * picks a list row, turns the day wheel with synthetic touches, confirms and submits. It then
 * checks the leave marker on Home, the state text in the training calendar, and the sheet's end
 * date and label, and cancels the leave through the confirmation dialog. Every check reads views
 * from the same MainActivity instance, so Home must stay alive across the leave and calendar
 * screens.
 */
package com.example.dailymeiyu.calendar

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_1
import com.example.dailymeiyu.calendar.CalendarTestSupport.addPlan
import com.example.dailymeiyu.calendar.CalendarTestSupport.confirmation
import com.example.dailymeiyu.calendar.CalendarTestSupport.home
import com.example.dailymeiyu.calendar.CalendarTestSupport.homeCourses
import com.example.dailymeiyu.calendar.CalendarTestSupport.homeTitles
import com.example.dailymeiyu.calendar.CalendarTestSupport.main
import com.example.dailymeiyu.calendar.CalendarTestSupport.openOptions
import com.example.dailymeiyu.calendar.CalendarTestSupport.rows
import com.example.dailymeiyu.calendar.CalendarTestSupport.settle
import com.example.dailymeiyu.calendar.CalendarTestSupport.text
import com.example.dailymeiyu.calendar.CalendarTestSupport.waitFor
import com.example.dailymeiyu.calendar.CalendarTestSupport.weekday
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.ui.activity.AskForLeaveActivity
import com.example.dailymeiyu.ui.activity.MyTrainingDateActivity
import com.example.dailymeiyu.ui.dialog.DayOptDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Ask for leave, see it on Home and in the calendar, then cancel it. */
@RunWith(RobolectricTestRunner::class)
class AskForLeaveTest {
    companion object {
        /**
         * Starts the test server once for the whole class, before signIn and addPlan send their
         * requests.
         */
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * True when Home lists exactly one course row and that row's leave marker is visible; single()
     * throws when the shown day has zero or several courses, so only one plan may fall on that
     * day.
     */
    private fun onLeave(main: com.example.dailymeiyu.ui.activity.MainActivity) =
        rows(homeCourses(main)).single().findViewById<View>(R.id.tv_ask_of_leave).visibility == View.VISIBLE

    @Test
    fun leaveShowsOnHomeAndCalendarAndCanBeCancelled() {
        signIn()
        // Lesson 1 goes on today's weekday and lesson 2 on tomorrow's, so today's Home list holds
        // lesson 1 alone, which onLeave needs.
        addPlan(1, weekday(0))
        addPlan(2, weekday(1))
        val main = main()
        // Home loads its courses asynchronously, so the test waits for the title list before
        // reading any rows.
        waitFor { homeTitles(main) == listOf(LESSON_1) }

        openOptions(main, LESSON_1).binding.askForLeaveLayout.performClick()
        val leave = opened(main, AskForLeaveActivity::class.java)
        // rows() lays the leave list out first, so the row at index 2 exists as a child view
        // before it is clicked.
        rows(leave.findViewById<RecyclerView>(R.id.recycler))[2].performClick()
        leave.findViewById<View>(R.id.day_opt).performClick()
        // The click shows the day dialog as a fragment of the leave activity; settling lets that
        // transaction run before single() looks the dialog up.
        settle(100)
        val days = leave.supportFragmentManager.fragments.filterIsInstance<DayOptDialog>().single()
        // Turn the wheel one row up: two training days.
        val picker = days.binding.dayPicker
        // All three events share the same downTime; only the event times advance, 50 ms apart.
        val time = SystemClock.uptimeMillis()
        val y = picker.height / 2f
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
        // The drag lifts the finger by a fifth of the picker's height from its centre, e.g. from y
        // = 125 to y = 75 on a 250 px picker.
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 10f, y - picker.height / 5f, 0))
        picker.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 10f, y - picker.height / 5f, 0))
        // Confirming writes the chosen count back into the day_opt text, which the next assertion
        // reads.
        days.binding.determine.performClick()
        assertEquals("二个训练日", leave.findViewById<TextView>(R.id.day_opt).text.toString())
        leave.findViewById<View>(R.id.decelerate).performClick()
        // Home checks start only after the leave activity has begun finishing, once the submission
        // has gone through.
        waitFor { leave.isFinishing }

        // Today and the same weekday next week are leave days.
        waitFor { onLeave(main) }
        // The date view opens the training calendar; opened() returns the activity that this click
        // started.
        home(main).requireView().findViewById<View>(R.id.date_view).performClick()
        val calendar = opened(main, MyTrainingDateActivity::class.java)
        val list = calendar.findViewById<RecyclerView>(R.id.rv_course)
        // The calendar's list for the selected day must hold exactly lesson 1, with the state text
        // 已请假.
        waitFor { rows(list).map { text(it, R.id.course_title) to text(it, R.id.course_state) } == listOf(LESSON_1 to "已请假") }

        val sheet = openOptions(main, LESSON_1)
        // The expected end is today plus seven days, in the slash-separated pattern the sheet
        // uses.
        val end = LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        assertEquals("已请假至$end", sheet.binding.askForLeaveDateView.text.toString())
        assertEquals(main.getString(R.string.remove_ask_for_leave), sheet.binding.askForLeaveTextView.text.toString())
        // With leave active, the same row now offers removal. The click opens a confirmation whose
        // right button performs the cancellation.
        sheet.binding.askForLeaveLayout.performClick()
        settle(100)
        assertEquals("取消请假？", confirmation(main).title)
        confirmation(main).binding.btnRightView.performClick()
        // Passes once Home's single row no longer shows the leave marker.
        waitFor { !onLeave(main) }
    }
}
