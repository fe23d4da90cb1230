/*
 * Removes lesson 1 through Home's options sheet and confirmation, then checks Home and the
 * training calendar. Clicking remove alone leaves the list unchanged. After the confirm button,
 * today is empty while tomorrow still lists lesson 2. In the calendar, the test waits for the
 * marked days to load, then today's key (its local midnight in seconds) must no longer be among
 * them and the day's list must be empty.
 */
package com.example.dailymeiyu.calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_1
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_2
import com.example.dailymeiyu.calendar.CalendarTestSupport.addPlan
import com.example.dailymeiyu.calendar.CalendarTestSupport.confirmation
import com.example.dailymeiyu.calendar.CalendarTestSupport.home
import com.example.dailymeiyu.calendar.CalendarTestSupport.homeTitles
import com.example.dailymeiyu.calendar.CalendarTestSupport.main
import com.example.dailymeiyu.calendar.CalendarTestSupport.openOptions
import com.example.dailymeiyu.calendar.CalendarTestSupport.pickDay
import com.example.dailymeiyu.calendar.CalendarTestSupport.settle
import com.example.dailymeiyu.calendar.CalendarTestSupport.waitFor
import com.example.dailymeiyu.calendar.CalendarTestSupport.weekday
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.ui.activity.MyTrainingDateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.util.CalendarUtil
import com.example.dailymeiyu.view.dateView.view.DateView
import java.util.Calendar
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A removed course leaves Home and the calendar; the other plan stays. */
@RunWith(RobolectricTestRunner::class)
class RemoveCourseTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun removedCourseIsGoneFromHomeAndCalendar() {
        signIn()
        addPlan(1, weekday(0))
        addPlan(2, weekday(1))
        val main = main()
        waitFor { homeTitles(main) == listOf(LESSON_1) }

        openOptions(main, LESSON_1).binding.removeCourseView.performClick()
        settle(100)
        // The list does not change before confirmation.
        assertEquals(listOf(LESSON_1), homeTitles(main))
        confirmation(main).binding.btnRightView.performClick()
        waitFor { homeTitles(main).isEmpty() }
        // Tomorrow's plan is separate, so it survives the removal.
        pickDay(main, 31)
        assertEquals(listOf(LESSON_2), homeTitles(main))

        home(main).requireView().findViewById<View>(R.id.date_view).performClick()
        val calendar = opened(main, MyTrainingDateActivity::class.java)
        val dateView = calendar.findViewById<DateView>(R.id.dateview)
        // markedDays fills when the calendar's load returns; waiting on it means the following
        // checks see the loaded state.
        waitFor { dateView.markedDays.isNotEmpty() }
        assertEquals(View.VISIBLE, calendar.findViewById<View>(R.id.no_traning_data_layout).visibility)
        assertEquals(0, calendar.findViewById<RecyclerView>(R.id.rv_course).adapter!!.itemCount)
        // toSeconds gives today's midnight key, the form markedDays holds.
        assertFalse(CalendarUtil.toSeconds(Calendar.getInstance()) in dateView.markedDays)
    }
}
