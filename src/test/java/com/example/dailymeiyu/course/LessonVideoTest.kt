/*
 * Follows course units from the details page into VideoActivity. The test waits while all units
 * download to files under filesDir, then plays each through the player with a surface given by
 * hand. Robolectric's MediaPlayer makes each unit two seconds long. Each finished unit is
 * reported, and the test checks this through watched. Auto-play decides whether a countdown leads
 * into the next unit. Saved progress, keyed by the cached file's path, decides whether the details
 * page offers to resume.
 */
package com.example.dailymeiyu.course

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.NetworkRepository
import app.request.CollectRequest
import cn.jzvd.JZMediaInterface
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.course.CourseSupport.details
import com.example.dailymeiyu.course.CourseSupport.downloadService
import com.example.dailymeiyu.course.CourseSupport.opened
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.course.CourseSupport.signIn
import com.example.dailymeiyu.course.CourseSupport.start
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.course.CourseSupport.watchedMarks
import com.example.dailymeiyu.ui.activity.VideoActivity
import com.example.dailymeiyu.ui.dialog.VideoPlayToastDialog
import com.example.dailymeiyu.view.MyJzvdStd
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import utils.FileNameUtil
import java.io.File

/** Lesson units downloaded, played with the episode list and auto-play; each finished unit reported. */
@RunWith(RobolectricTestRunner::class)
class LessonVideoTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @After
    fun close() = CourseSupport.closeAll()

    @Before
    fun device() {
        // Units are downloaded by FileDownloader, so its service must run.
        downloadService()
        // Android's MediaPlayer (Robolectric's) plays every unit for 2 s, its first frame shown after 10 ms.
        ShadowMediaPlayer.setMediaInfoProvider {
            // Reports a duration of 2000 ms and, 10 ms in, that the first video frame is drawn.
            ShadowMediaPlayer.MediaInfo(2000, 0).apply { scheduleInfoAtOffset(10, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
    }

    /**
     * The server returns watched ids as one string, compared below as "501" and then "501,502".
     */
    private fun watched(id: Int) = runBlocking { NetworkRepository.getVideoLessonDetail(CollectRequest(id))!!.watchedIds }

    /** The unit's file as the lesson player caches it. */
    private fun cached(courseId: Int, clip: String, unitId: Int) =
        File(app.filesDir, "videoListPath$courseId/" + FileNameUtil.toFileName(TestServer.baseUrl() + "/media/$clip.mp4?u=$unitId") + ".mp4")

    /** Gives the player its surface, as the screen does once the video view is drawn; playback then starts. */
    private fun play(player: MyJzvdStd) {
        // Cleared on every call, so each unit is handed a new surface.
        JZMediaInterface.SAVED_SURFACE = null
        // A 64 × 64 texture is enough to start playback.
        player.mediaInterface.onSurfaceTextureAvailable(SurfaceTexture(false), 64, 64)
        waitFor { player.state == Jzvd.STATE_PLAYING }
    }

    @Test
    fun unitsDownloadPlayInTurnAndAreReported() {
        signIn()
        val page = details(51)
        waitFor { page.binding.rvJoint.adapter != null }
        page.binding.startPlayBottom.performClick()
        val request = started(page, VideoActivity::class.java)
        // The request intent is kept, because it is passed back to the details page at the end.
        val lessons = start(VideoActivity::class.java, request).get()
        val player = lessons.binding.jzVideo
        // Waits longer than the default while all three units download. The bar at 100 and the
        // player shown mean every file is in place.
        waitFor(60) { lessons.binding.downloadLayout.visibility == View.GONE && player.visibility == View.VISIBLE }
        assertEquals(100, lessons.binding.seekBar.progress)
        assertEquals("100%", lessons.binding.currentNum.text.toString())
        // The first unit, 501, plays from its cached file.
        assertEquals(cached(51, "clip_b", 501).absolutePath, player.jzDataSource.currentUrl.toString())
        // The episode list inside the player holds all three units.
        assertEquals(3, player.findViewById<RecyclerView>(R.id.recycler).adapter!!.itemCount)

        // The first unit ends: it is reported, and the next one follows after the countdown.
        play(player)
        // The unit ends after its two seconds, and the report reaches the server.
        waitFor { watched(51) == "501" }
        val rest = player.findViewById<View>(R.id.rest_layout)
        // The countdown shows the next unit's title, then hides when that unit loads.
        assertEquals(View.VISIBLE, rest.visibility)
        assertEquals("骨盆的变化", player.findViewById<TextView>(R.id.title_time).text.toString())
        waitFor { rest.visibility == View.GONE }
        assertEquals(cached(51, "clip_a", 502).absolutePath, player.jzDataSource.currentUrl.toString())

        // With the course's auto-play switched off, the next unit ends without a countdown.
        player.findViewById<View>(R.id.auto_play).performClick()
        play(player)
        waitFor { watched(51) == "501,502" }
        // Playback stops at its end state on unit 502.
        assertEquals(Jzvd.STATE_AUTO_COMPLETE, player.state)
        assertEquals(View.GONE, rest.visibility)
        assertEquals(cached(51, "clip_a", 502).absolutePath, player.jzDataSource.currentUrl.toString())

        // Back on the details page, the watched marks follow.
        lessons.onBackPressed()
        // The details page gets the result by hand, with the kept request and result code 1002.
        shadowOf(page).receiveResult(request, 1002, null)
        // Units 501 and 502 are now marked watched, and the third is not.
        waitFor { watchedMarks(page) == listOf(R.drawable.checked_login, R.drawable.checked_login, R.drawable.course_directory_uncheck) }
    }

    @Test
    fun detailsFindTheUnitFileThePlayerCached() {
        signIn()
        val page = details(52)
        waitFor { page.binding.rvJoint.adapter != null }
        page.binding.startPlayBottom.performClick()
        val lessons = opened(page, VideoActivity::class.java)
        val player = lessons.binding.jzVideo
        waitFor(60) { lessons.binding.downloadLayout.visibility == View.GONE && player.visibility == View.VISIBLE }
        // The player keeps the position it reached in unit 511's cached file.
        player.onProgress(50, 60_000, 120_000)
        // The details page looks up progress with this same file path.
        val file = cached(52, "clip_a", 511)
        assertEquals(60_000, JZUtils.getSavedProgress(app, file.absolutePath))

        // Back on the details page, the unit offers to go on or start over.
        rows(page.binding.rvJoint)[0].performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is VideoPlayToastDialog } }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<VideoPlayToastDialog>().single()
        // The left button starts over: it clears the saved position and opens the lesson at item
        // 0.
        dialog.binding.left.performClick()
        assertEquals(0, JZUtils.getSavedProgress(app, file.absolutePath))
        assertEquals(0, started(page, VideoActivity::class.java).getIntExtra("item", -1))
    }
}
