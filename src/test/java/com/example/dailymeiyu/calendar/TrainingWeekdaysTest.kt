/*
 * Drives the plan's training-weekday picker through its two entry points and checks what reaches
 * the server. The adjust path starts from the home page's course options, and the reset path
 * starts from the calendar's course list through two dialogs. Both paths land on EditDayActivity,
 * submit through save, and reach EditDayEndActivity. Each test then checks the end screen's title
 * and the weekdays that queryWorkoutDay returns. The last test makes the server refuse a reset and
 * checks that nothing is started.
 */
package com.example.dailymeiyu.calendar

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.DayWeekAdapter
import app.api.NetworkRepository
import app.request.HomeCalendarRequest
import app.request.WorkoutDayOfWeekRequest
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_1
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_2
import com.example.dailymeiyu.calendar.CalendarTestSupport.addPlan
import com.example.dailymeiyu.calendar.CalendarTestSupport.homeTitles
import com.example.dailymeiyu.calendar.CalendarTestSupport.main
import com.example.dailymeiyu.calendar.CalendarTestSupport.openOptions
import com.example.dailymeiyu.calendar.CalendarTestSupport.pickDay
import com.example.dailymeiyu.calendar.CalendarTestSupport.rows
import com.example.dailymeiyu.calendar.CalendarTestSupport.settle
import com.example.dailymeiyu.calendar.CalendarTestSupport.submitWorkout
import com.example.dailymeiyu.calendar.CalendarTestSupport.waitFor
import com.example.dailymeiyu.calendar.CalendarTestSupport.weekday
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.ui.activity.EditDayActivity
import com.example.dailymeiyu.ui.activity.EditDayEndActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.activity.MyTrainingDateActivity
import com.example.dailymeiyu.ui.dialog.CourseOptDialog
import com.example.dailymeiyu.ui.dialog.CourseToastDialog
import com.example.dailymeiyu.util.formatMillis
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Adjust and reset a plan's training weekdays; the end screen's way back. */
@RunWith(RobolectricTestRunner::class)
class TrainingWeekdaysTest {
    companion object {
        /**
         * Runs once per class, before any test, so every test talks to the same running
         * TestServer.
         */
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    private fun serverWeekdays(lesson: Int) =
        runBlocking { NetworkRepository.queryWorkoutDay(WorkoutDayOfWeekRequest(lesson)) }!!.daysList!!.toSet()

    private fun save(edit: EditDayActivity): EditDayEndActivity {
        edit.findViewById<View>(R.id.submit).performClick()
        // The end screen starts only after the submit's reply arrives, so this polls.
        // peekNextStartedActivity leaves the intent queued, so opened can still read it
        // afterwards.
        waitFor { shadowOf(edit).peekNextStartedActivity() != null }
        return opened(edit, EditDayEndActivity::class.java)
    }

    @Test
    fun adjustSendsTheToggledWeekdays() {
        signIn()
        // Plan 1 is on weekday(0) and plan 2 on weekday(1); before the adjust, the wait below
        // expects the home page to list only LESSON_1.
        addPlan(1, weekday(0))
        addPlan(2, weekday(1))
        val main = main()
        waitFor { homeTitles(main) == listOf(LESSON_1) }

        openOptions(main, LESSON_1).binding.adjustingLayout.performClick()
        val edit = opened(main, EditDayActivity::class.java)
        val days = edit.findViewById<RecyclerView>(R.id.rv_days)
        // The picker's selectedDays are zero-based rows, one less than the weekday number. If
        // weekday(0) is 3, the wait expects row 2 to be selected.
        waitFor { (days.adapter as DayWeekAdapter).selectedDays == listOf(weekday(0) - 1) }
        // Tapping the row of weekday(1) adds that day, so the server should then hold both
        // weekday(0) and weekday(1) for plan 1.
        rows(days)[weekday(1) - 1].performClick()
        val end = save(edit)
        assertEquals("课程安排已调整", end.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(setOf(weekday(0), weekday(1)), serverWeekdays(1))

        // pickDay runs inside the wait, so day 31 is picked again on every poll until the home
        // page lists both lessons.
        waitFor { pickDay(main, 31); homeTitles(main).toSet() == setOf(LESSON_1, LESSON_2) }
        end.findViewById<View>(R.id.start_training).performClick()
        // On the adjust path, start_training goes on to MainActivity. The reset test below expects
        // the end screen to finish instead.
        assertEquals(MainActivity::class.java.name, shadowOf(end).nextStartedActivity.component!!.className)
    }

    @Test
    fun resetFromTheCalendarRestartsWithTheChosenDays() {
        signIn()
        addPlan(1, weekday(0))
        // Gives plan 1 a logged workout before the reset; the log check at the end expects its
        // completeDay back at 0.
        submitWorkout(1, 1, 5)
        val main = main()
        waitFor { homeTitles(main) == listOf(LESSON_1) }
        // home is not imported, so it is called by its full name.
        com.example.dailymeiyu.calendar.CalendarTestSupport.home(main).requireView().findViewById<View>(R.id.date_view).performClick()
        val calendar = opened(main, MyTrainingDateActivity::class.java)
        val list = calendar.findViewById<RecyclerView>(R.id.rv_course)
        // One plan gives exactly one row in the calendar's course list.
        waitFor { list.adapter!!.itemCount == 1 }
        rows(list)[0].findViewById<View>(R.id.course_edit).performClick()
        // Lets the options dialog attach before it is looked up; last() takes the newest one if an
        // earlier dialog is still listed.
        settle(100)
        calendar.supportFragmentManager.fragments.filterIsInstance<CourseOptDialog>().last().binding.remakeCourseLayout.performClick()
        settle(100)
        // Confirming in the toast dialog starts the weekday picker, which the wait below checks
        // for.
        calendar.supportFragmentManager.fragments.filterIsInstance<CourseToastDialog>().last().binding.btnRightView.performClick()
        waitFor { shadowOf(calendar).peekNextStartedActivity() != null }

        val edit = opened(calendar, EditDayActivity::class.java)
        val days = edit.findViewById<RecyclerView>(R.id.rv_days)
        // A reset preselects rows 0 to 4 whatever day the plan had. Adding row 5 makes rows 0 to
        // 5, which are weekdays 1 to 6 after the plus-one mapping, and the server check expects
        // exactly that.
        assertEquals(listOf(0, 1, 2, 3, 4), (days.adapter as DayWeekAdapter).selectedDays)
        rows(days)[5].performClick()
        val end = save(edit)
        assertEquals("课程安排已重置", end.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(setOf(1, 2, 3, 4, 5, 6), serverWeekdays(1))
        // Today at midnight is used as both ends of the range, so only today's logs come back;
        // single() fails on anything but one log.
        val today = formatMillis(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")
        val logs = runBlocking { NetworkRepository.queryLessonLogs(HomeCalendarRequest(today, today)) }!!.data!!
        assertEquals(0, logs.single().logs.single().log.completeDay)

        end.findViewById<View>(R.id.start_training).performClick()
        // On the reset path, start_training finishes the end screen and starts nothing.
        assertTrue(end.isFinishing)
        assertNull(shadowOf(end).nextStartedActivity)
    }

    @Test
    fun aResetTheServerRefusesStaysOnThePicker() {
        signIn()
        val edit = Robolectric.buildActivity(EditDayActivity::class.java,
            Intent(app, EditDayActivity::class.java).putExtra("courseId", 9999).putExtra("type", 2)).setup().get()
        edit.findViewById<View>(R.id.submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "课程不存在" }
        // A refused reset starts no end screen, so the user stays on the picker.
        assertNull(shadowOf(edit).nextStartedActivity)
    }
}
