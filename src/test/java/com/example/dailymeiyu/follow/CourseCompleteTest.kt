/*
 * Checks the completion page shown after a day's workout. The helper builds the page from the same
 * extras the workout screen passes, all taken from the server's lesson detail. The person count
 * comes from the config JSON in AppState, so each test stores that JSON before opening the page.
 * One test follows the page from its numbers to the share card. The other shows that the count
 * line stays empty when the stored JSON lacks lesson 1's key.
 */
package com.example.dailymeiyu.follow

import android.content.Intent
import api.response.CourseDetailResponse
import app.api.NetworkRepository
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.CourseCompleteActivity
import com.example.dailymeiyu.ui.activity.EverydayShareActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.AppState

/** The completion page after a day's workout, and its person-count fallback. */
@RunWith(RobolectricTestRunner::class)
class CourseCompleteTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /** The page as the workout screen opens it after day [day] of lesson 1. */
    private fun completion(detail: CourseDetailResponse, day: Int): CourseCompleteActivity = Robolectric.buildActivity(
        CourseCompleteActivity::class.java,
        Intent(app, CourseCompleteActivity::class.java)
            .putExtra("workoutDetail", Gson().toJson(detail.daily))
            .putExtra("completedDays", detail.completedDays)
            .putExtra("title", detail.lesson.title)
            .putExtra("detailPic", detail.lesson.detailPic)
            .putExtra("lesson", Gson().toJson(detail.lesson))
            .putExtra("dayOfPlan", day)
    ).setup().get()

    @Test
    fun showsTheDayCountsFromTheServerAndOpensTheShareCard() {
        val user = FollowSupport.signIn()
        FollowSupport.submit(1, 1)
        // The person counts, stored as MainActivity stores them at start.
        val counts = runBlocking { NetworkRepository.getUserCount() }!!.data
        AppState.saveConfigJson(Gson().toJson(counts))
        val detail = FollowSupport.detail(1)
        val page = completion(detail, 1)
        val b = page.binding
        // The nickname arrives from the server, so the page is waited on before its other fields
        // are read.
        waitFor { b.nameUser.text.toString() == user.nicknameText }
        assertEquals(detail.daily.actionCount.toString(), b.actionCount.text.toString())
        // The minutes shown are the whole minutes of the workout plus one: a 90000 ms workout
        // gives 90000 / 60000 + 1 = 2.
        assertEquals((detail.daily.workoutDuration / 60000 + 1).toString(), b.fullDuration.text.toString())
        // The count line uses the value stored under key l_1, which is lesson 1's entry.
        assertEquals("共有${counts["l_1"]}人也完成了训练", b.personNum.text.toString())
        assertEquals("您已超越53%的用户", b.exceedUser.text.toString())
        assertEquals("腹直肌修复计划 (1/3DAY)", b.actionTitle.text.toString())

        b.difficultyLayout.performClick()
        // Tapping the difficulty row makes its check image from the selected drawable.
        assertEquals(R.drawable.recommendation_check, shadowOf(b.difficultyCheck.drawable).createdFromResId)
        b.share.performClick()
        // The share card is started with the lesson title and the plan day the page was opened
        // with.
        val share = started(page, EverydayShareActivity::class.java)
        assertEquals("腹直肌修复计划", share.getStringExtra("title"))
        assertEquals(1, share.getIntExtra("day", 0))
    }

    @Test
    fun withoutStoredCountsTheCountLineStaysEmpty() {
        FollowSupport.signIn()
        FollowSupport.submit(1, 1)
        // Only l_2 is stored, so there is no l_1 entry and the count line gets no text.
        AppState.saveConfigJson("{\"l_2\":\"4\"}")
        val page = completion(FollowSupport.detail(1), 1)
        assertEquals("", page.binding.personNum.text.toString())
    }
}
