/*
 * Checks that adding a course to the plan from its details page reaches the server and shows up on
 * Home. The details page for lesson 2 opens the weekday editor. The editor submits the plan and
 * opens the confirmation page, and the details page then hides its add button. A freshly built
 * MainActivity on its first tab lists the course, and the server reports it as in the calendar.
 */
package com.example.dailymeiyu.follow

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport
import com.example.dailymeiyu.follow.FollowSupport.details
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.EditDayActivity
import com.example.dailymeiyu.ui.activity.EditDayEndActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.fragment.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** "Add to my plan" from the details page, then Home lists the course. */
@RunWith(RobolectricTestRunner::class)
class AddToPlanTest {
    companion object {
        /**
         * Starts the shared test server once before any test in this class runs.
         */
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun addsTheCourseOnChosenWeekdaysAndHomeShowsIt() {
        FollowSupport.signIn()
        val page = details(2)
        waitFor { page.binding.titleCourse.text == "盆底肌激活训练" }
        page.binding.addCourse.performClick()
        val edit = opened(page, EditDayActivity::class.java)

        // Monday to Friday come chosen; today is added so that Home lists the course today.
        val today = LocalDate.now().dayOfWeek.value - 1
        val days = rows(edit.binding.rvDays)
        // Indices 0 to 4 are already chosen, so only a weekend index (5 or 6) gets a click.
        if (today > 4) days[today].performClick()
        edit.binding.submit.performClick()
        // The editor finishes once its submit has gone through, and only then is the confirmation
        // page looked for.
        waitFor { edit.isFinishing }
        val end = opened(edit, EditDayEndActivity::class.java)
        assertEquals("课程已添加到我的训练计划", end.binding.title.text.toString())
        waitFor { page.binding.addCourse.visibility == View.GONE }

        val main = Robolectric.buildActivity(
            MainActivity::class.java, Intent(TestSupport.app, MainActivity::class.java).putExtra("SELECT_ITEM", 0)
        ).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Home fills its list asynchronously, so this polls until a row with the course title
        // appears.
        waitFor {
            rows(home.requireView().findViewById(R.id.rv_courser))
                .any { it.findViewById<TextView>(R.id.tv_title).text == "盆底肌激活训练" }
        }
        // The server agrees: lesson 2 is now in the user's calendar.
        assertTrue(FollowSupport.detail(2).isInCalendar)
    }
}
