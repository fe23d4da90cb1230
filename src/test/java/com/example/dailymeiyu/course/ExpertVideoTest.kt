/*
 * Opens the second article of the expert grid and checks its video screen. The screen gets the
 * article's clip URL and prompt text, and the clip starts at once. Through Robolectric's
 * ShadowVideoView, the test checks that leaving the screen pauses the clip and that the clip's end
 * starts it again. No sign-in is needed to reach this screen.
 */
package com.example.dailymeiyu.course

import android.widget.TextView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.course.CourseSupport.courseTab
import com.example.dailymeiyu.course.CourseSupport.page
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.course.CourseSupport.start
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.ExpertVideoActivity
import com.example.dailymeiyu.ui.fragment.CourseExplainFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

/** A video article of the expert Q&A grid plays its video, over and over. */
@RunWith(RobolectricTestRunner::class)
class ExpertVideoTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @After
    fun close() = CourseSupport.closeAll()

    @Test
    fun videoArticlePlaysInALoop() {
        val main = courseTab(1)
        val articles = page(main, CourseExplainFragment::class.java).binding.rvArticle
        waitFor { articles.adapter?.itemCount == 2 }
        rows(articles)[1].performClick()
        // The started intent is rebuilt through start, so closeAll ends the video screen too, and
        // the controller is kept to pause it later.
        val screen = start(ExpertVideoActivity::class.java, started(main, ExpertVideoActivity::class.java))
        val playerView = screen.get().binding.exoPlayContextId
        val video = shadowOf(playerView.videoView)
        assertEquals(TestServer.baseUrl() + "/media/clip_a.mp4?a=2", video.videoURIString)
        assertEquals("腹直肌分离如何自测？", playerView.findViewById<TextView>(R.id.ll_live_prompt).text.toString())
        // The clip is already playing once setup has ended.
        assertEquals(ShadowVideoView.START, video.currentVideoState)

        // Leaving pauses; the video's end starts it again.
        screen.pause()
        assertEquals(ShadowVideoView.PAUSE, video.currentVideoState)
        // Calling the completion listener stands in for the clip reaching its end; the screen then
        // starts it again.
        video.onCompletionListener.onCompletion(null)
        assertEquals(ShadowVideoView.START, video.currentVideoState)
    }
}
