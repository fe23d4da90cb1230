/*
 * Checks that each row of Home's course options sheet starts its action, while confirming nothing
 * that would change the plan. Share opens a dialog carrying the lesson's title and link. Leave and
 * adjust start activities whose intents the Robolectric shadow records; nextStartedActivity reads
 * them. Reset and remove only open a confirmation dialog, whose title is checked. The final checks
 * show that lesson 1 is still known to the server and that no other activity was started.
 */
package com.example.dailymeiyu.calendar

import app.api.NetworkRepository
import app.request.WorkoutDayOfWeekRequest
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_1
import com.example.dailymeiyu.calendar.CalendarTestSupport.LESSON_2
import com.example.dailymeiyu.calendar.CalendarTestSupport.addPlan
import com.example.dailymeiyu.calendar.CalendarTestSupport.confirmation
import com.example.dailymeiyu.calendar.CalendarTestSupport.home
import com.example.dailymeiyu.calendar.CalendarTestSupport.homeTitles
import com.example.dailymeiyu.calendar.CalendarTestSupport.main
import com.example.dailymeiyu.calendar.CalendarTestSupport.openOptions
import com.example.dailymeiyu.calendar.CalendarTestSupport.settle
import com.example.dailymeiyu.calendar.CalendarTestSupport.waitFor
import com.example.dailymeiyu.calendar.CalendarTestSupport.weekday
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.ui.activity.AskForLeaveActivity
import com.example.dailymeiyu.ui.activity.EditDayActivity
import com.example.dailymeiyu.ui.dialog.ShareDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each row of a course's options sheet does what its label says. */
@RunWith(RobolectricTestRunner::class)
class CourseOptionsTest {
    companion object {
        /**
         * Starts the test server once for the class, before any request is sent.
         */
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun optionRowsAreWiredToTheirActions() {
        signIn()
        addPlan(1, weekday(0))
        addPlan(2, weekday(1))
        val main = main()
        waitFor { homeTitles(main) == listOf(LESSON_1) }

        // Declared var because a fresh sheet is opened from Home before the adjust row is tried.
        var sheet = openOptions(main, LESSON_1)
        sheet.binding.shareCourseLayout.performClick()
        settle(100)
        val share = home(main).childFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        assertEquals(LESSON_1, share.shareTitle)
        // Only the suffix is compared, so the server's base address does not matter; id=1 is
        // lesson 1.
        assertTrue(share.shareUrl!!.endsWith("/share?type=lesson&id=1"))
        // Dismissed so later dialog lookups find only the sheet and the confirmations.
        share.dismiss()

        sheet.binding.askForLeaveLayout.performClick()
        // nextStartedActivity removes the oldest recorded intent, so each check uses up one start.
        var started = shadowOf(main).nextStartedActivity
        assertEquals(AskForLeaveActivity::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("lessonId", 0))

        sheet = openOptions(main, LESSON_1)
        sheet.binding.adjustingLayout.performClick()
        started = shadowOf(main).nextStartedActivity
        assertEquals(EditDayActivity::class.java.name, started.component!!.className)
        // getIntExtra returns 0 for a missing key, so each assertion fails both when the extra is
        // absent and when it has another value.
        assertEquals(1, started.getIntExtra("type", 0))
        assertEquals(1, started.getIntExtra("courseId", 0))

        sheet.binding.remakeCourseLayout.performClick()
        settle(100)
        assertEquals("重置课程?", confirmation(main).title)
        // Dismissed without pressing confirm, so the course is not reset.
        confirmation(main).dismiss()

        sheet.binding.removeCourseView.performClick()
        settle(100)
        assertEquals("移除课程？", confirmation(main).title)
        // Nothing changes before the confirmation.
        assertNotNull(runBlocking { NetworkRepository.queryWorkoutDay(WorkoutDayOfWeekRequest(1)) })
        // Both recorded starts were consumed above, so a null here means reset and remove started
        // no activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }
}
