/*
 * Checks when the workout screen submits a day to the server and when leaving asks first. The
 * helper takes the intent the details page started, fills that day's cache so nothing downloads,
 * builds the workout screen and waits for its player. One test finishes a day that was already
 * submitted and checks that today's count stays at one. The other two leave by back press before
 * and after the first action's end. Leaving early asks through a dialog and counts nothing, while
 * leaving late counts the day without asking.
 */
package com.example.dailymeiyu.follow

import android.content.Intent
import android.view.View
import api.response.CourseDetailResponse
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.follow.FollowSupport.details
import com.example.dailymeiyu.follow.FollowSupport.settle
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.CourseCompleteActivity
import com.example.dailymeiyu.ui.activity.CourseDetailsActivity
import com.example.dailymeiyu.ui.activity.VideoLessonActivity
import com.example.dailymeiyu.ui.dialog.ToastTimeDialog
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Rules of the workout screen: when a day is submitted and when leaving asks first. */
@RunWith(RobolectricTestRunner::class)
class WorkoutRulesTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /** The workout screen as [page] starts it, with the day's files already in its cache. */
    private fun workout(page: CourseDetailsActivity): VideoLessonActivity {
        // The details page must already have started the screen, because this reads the intent it
        // started.
        val intent: Intent = started(page, VideoLessonActivity::class.java)
        val workout = Gson().fromJson(intent.getStringExtra("workout"), CourseDetailResponse.Workout::class.java)
        // The cache is filled for the day the intent names, so the screen finds every file
        // present.
        FollowSupport.cacheDay(1, intent.getIntExtra("dayOfPlan", 0), workout)
        val lesson = Robolectric.buildActivity(VideoLessonActivity::class.java, intent).setup().get()
        // The player is shown once the files are in place.
        waitFor { lesson.binding.videoPlayer.visibility == View.VISIBLE }
        return lesson
    }

    @Test
    fun aDayAlreadyDoneIsNotSubmittedAgain() {
        FollowSupport.signIn()
        FollowSupport.submit(1, 1)
        val page = details(1)
        waitFor { page.binding.titleCourse.text == "腹直肌修复计划" }
        // Day 1 again: trained today, it stays today's training until the next training day.
        page.binding.startVideo.performClick()
        val lesson = workout(page)
        // onCompletion is called directly, as if the video had reached its end.
        lesson.binding.videoPlayer.onCompletion()
        waitFor { lesson.isFinishing }
        // The completion page still opens for the repeated day.
        started(lesson, CourseCompleteActivity::class.java)
        // The server still counts one workout today, so the repeat added nothing.
        assertEquals(1, FollowSupport.detail(1).todayWorkoutTimes)
    }

    @Test
    fun leavingBeforeTheThresholdAsksAndDoesNotCount() {
        FollowSupport.signIn()
        val page = details(1)
        waitFor { page.binding.titleCourse.text == "腹直肌修复计划" }
        page.binding.startVideo.performClick()
        val lesson = workout(page)
        // The back press comes right after opening, before any action is done.
        lesson.onBackPressed()
        settle()
        // The question is a dialog fragment, looked up after a settle.
        val ask = lesson.supportFragmentManager.fragments.filterIsInstance<ToastTimeDialog>().single()
        ask.binding.end.performClick()
        assertTrue(lesson.isFinishing)
        assertEquals(102, shadowOf(lesson).resultCode)
        // No day was counted.
        assertEquals(0, FollowSupport.detail(1).completedDays)
    }

    @Test
    fun leavingPastTheThresholdCountsTheDay() {
        FollowSupport.signIn()
        val page = details(1)
        waitFor { page.binding.titleCourse.text == "腹直肌修复计划" }
        page.binding.startVideo.performClick()
        val lesson = workout(page)
        val player = lesson.binding.videoPlayer
        // Switches to the follow-along version before the node index is set.
        player.findViewById<View>(R.id.change_video).performClick()
        settle(600)
        // The server counts day 1 once its first action is done: playback is past that action.
        player.currentNodeIndex = 0
        // The back press comes after the node index says the first action is behind.
        lesson.onBackPressed()
        waitFor { lesson.isFinishing }
        // Leaving asked no question.
        assertTrue(lesson.supportFragmentManager.fragments.none { it is ToastTimeDialog })
        started(lesson, CourseCompleteActivity::class.java)
        // The day was submitted on leaving.
        assertEquals(1, FollowSupport.detail(1).completedDays)
    }
}
