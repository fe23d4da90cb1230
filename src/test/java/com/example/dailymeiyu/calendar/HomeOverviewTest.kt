/*
 * Exercises Home with lesson 1 planned today and lesson 2 tomorrow. It checks the totals, the
 * 61-day strip centred on today, the picked day's course list with its status icons, the empty-day
 * view with recommendations, and the add-course shortcut. A workout sent through the repository
 * reaches Home only after a pull-to-refresh, which the test starts with autoRefresh and then waits
 * on. The second test checks that the back-to-today button makes today the day that a later reload
 * draws.
 */
package com.example.dailymeiyu.calendar

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.WeekAdapter
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_1
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_2
import com.example.dailymeiyu.calendar.CalendarTestSupport.addPlan
import com.example.dailymeiyu.calendar.CalendarTestSupport.home
import com.example.dailymeiyu.calendar.CalendarTestSupport.homeCourses
import com.example.dailymeiyu.calendar.CalendarTestSupport.homeTitles
import com.example.dailymeiyu.calendar.CalendarTestSupport.image
import com.example.dailymeiyu.calendar.CalendarTestSupport.main
import com.example.dailymeiyu.calendar.CalendarTestSupport.pickDay
import com.example.dailymeiyu.calendar.CalendarTestSupport.rows
import com.example.dailymeiyu.calendar.CalendarTestSupport.settle
import com.example.dailymeiyu.calendar.CalendarTestSupport.submitWorkout
import com.example.dailymeiyu.calendar.CalendarTestSupport.total
import com.example.dailymeiyu.calendar.CalendarTestSupport.waitFor
import com.example.dailymeiyu.calendar.CalendarTestSupport.weekday
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.ui.fragment.CourseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's totals, day strip, the chosen day's courses, recommendations and refresh. */
@RunWith(RobolectricTestRunner::class)
class HomeOverviewTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun homeShowsEachPlanOnItsDaysAndFollowsAWorkout() {
        signIn()
        addPlan(1, weekday(0))
        addPlan(2, weekday(1))
        val main = main()
        val view = home(main).requireView()
        // With no workout yet, the day total reads 0.
        waitFor { homeTitles(main) == listOf(LESSON_1) && total(home(main).binding.tvDay) == "0" }
        // A course planned for today but not yet done shows the off icon.
        assertEquals(R.drawable.course_state_off, image(rows(homeCourses(main))[0], R.id.tv_status))

        val strip = view.findViewById<RecyclerView>(R.id.rv_week)
        val days = strip.adapter as WeekAdapter
        // 61 entries are 30 days back, today at index 30, and 30 days ahead; today is selected
        // when Home opens.
        assertEquals(61, days.itemCount)
        assertEquals("今", days.days[30].dayWeek)
        assertEquals(30, days.selectedPosition)

        // Position 31 is tomorrow, where only lesson 2 is planned, and its row shows the lock
        // icon.
        pickDay(main, 31)
        assertEquals(listOf(LESSON_2), homeTitles(main))
        assertEquals(R.drawable.course_state_lock, image(rows(homeCourses(main))[0], R.id.tv_status))
        // Position 32 has no plan, so the list is empty and the no-data view shows.
        pickDay(main, 32)
        assertEquals(emptyList<String>(), homeTitles(main))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.current_day_no_data).visibility)
        // Recommendations fill separately, so the test waits until their adapter has items.
        waitFor { view.findViewById<RecyclerView>(R.id.rv_recommend_course).adapter!!.itemCount > 0 }

        // The add button switches Main to the course tab; the short settle lets the fragment show.
        view.findViewById<View>(R.id.add_courser).performClick()
        settle(10)
        assertFalse(main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single().isHidden)
        // Returns to the Home tab for the rest of the test.
        main.findViewById<View>(R.id.home_layout).performClick()

        pickDay(main, 30)
        // Logs day 1 of lesson 1, started 10 minutes ago; this is why the duration and today
        // totals must read 10.
        submitWorkout(1, 1, 10)
        (view as SmartRefreshLayout).autoRefresh()
        // The refresh finishes asynchronously, and one training day counted marks that it has
        // reached Home.
        waitFor { total(home(main).binding.tvDay) == "1" }
        assertEquals("10", total(home(main).binding.tvDuration))
        assertEquals("10", total(home(main).binding.tvToday))
        waitFor { image(rows(homeCourses(main))[0], R.id.tv_status) == R.drawable.course_state_complete }
        // After the refresh the list still shows today's lesson.
        assertTrue(homeTitles(main) == listOf(LESSON_1))
    }

    @Test
    fun backToTodayMakesTodayTheDayLaterReloadsDraw() {
        signIn()
        addPlan(1, weekday(0))
        val main = main()
        val view = home(main).requireView()
        waitFor { homeTitles(main) == listOf(LESSON_1) }
        // Yesterday, position 29, has no plan.
        pickDay(main, 29)
        assertEquals(emptyList<String>(), homeTitles(main))
        // go_day updates the list at once, since the next assertion reads it without waiting.
        view.findViewById<View>(R.id.go_day).performClick()
        assertEquals(listOf(LESSON_1), homeTitles(main))

        submitWorkout(1, 1, 10)
        (view as SmartRefreshLayout).autoRefresh()
        // The reload must draw today's completed lesson 1, not the day picked earlier.
        waitFor { homeTitles(main) == listOf(LESSON_1) && image(rows(homeCourses(main))[0], R.id.tv_status) == R.drawable.course_state_complete }
    }
}
