/*
 * Runs a whole day of lesson 1, from the details page's start button to the completion page, with
 * Robolectric's media shadows standing in for real files and playback. Each clip the workout needs
 * gets a length and a one-sample track whose bytes are a short tag. After the download service
 * runs, the joined follow-along file can therefore be checked byte for byte. The test then drives
 * the player by hand through preparing, the first-use guide, the action name and countdown, a rest
 * with its delay and skip buttons, and the explanation overlay. Finally it waits for the end,
 * where the day is submitted and shows in the server's log.
 */
package com.example.dailymeiyu.follow

import android.graphics.SurfaceTexture
import android.media.MediaFormat
import android.media.MediaPlayer
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import api.response.CourseDetailResponse
import app.api.NetworkRepository
import app.request.AddCalendarRequest
import app.request.HomeCalendarRequest
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.follow.FollowSupport.cached
import com.example.dailymeiyu.follow.FollowSupport.details
import com.example.dailymeiyu.follow.FollowSupport.settle
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.CourseCompleteActivity
import com.example.dailymeiyu.ui.activity.VideoLessonActivity
import com.example.dailymeiyu.ui.dialog.CourseCompleteDialog
import com.example.dailymeiyu.util.formatMillis
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The daily follow-along workout, from "start training" to the completion page. */
@RunWith(RobolectricTestRunner::class)
class DailyWorkoutTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /** Robolectric plays no media: each file gets a length and one sample whose bytes name it. */
    private fun media(path: File, millis: Int, tag: String) {
        // The metadata retriever reports this duration for the file's absolute path.
        ShadowMediaMetadataRetriever.addMetadata(path.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, millis.toString())
        // The extractor sees one 64x64 avc track whose single sample is the tag's bytes, so a file
        // joined from these tracks reads back as their tags in order.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(path.absolutePath), MediaFormat.createVideoFormat("video/avc", 64, 64), tag.toByteArray())
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun downloadsJoinsPlaysAndSubmitsTheDay() {
        FollowSupport.signIn()
        // Lesson 1 is put in the calendar with all seven values 1 to 7, so today is a planned day
        // whatever the weekday.
        runBlocking { NetworkRepository.addCalendar(AddCalendarRequest(1, arrayOf(1, 2, 3, 4, 5, 6, 7))) }
        val page = details(1)
        waitFor { page.binding.titleCourse.text == "腹直肌修复计划" }
        page.binding.startVideo.performClick()
        val intent = started(page, VideoLessonActivity::class.java)
        // The workout is read from the intent exactly as the workout screen will get it, so the
        // cache paths below match the screen's own.
        val workout = Gson().fromJson(intent.getStringExtra("workout"), CourseDetailResponse.Workout::class.java)
        // actions maps each action id to its action, and the id goes into the tag: action 102's
        // preview is tagged P102.
        workout.actions.forEach { (id, a) ->
            media(cached(1, 1, a.previewVideo, ".mp4"), 2000, "P$id")
            media(cached(1, 1, a.workoutVideo, ".mp4"), 3000, "W$id")
            media(cached(1, 1, a.nameSound, ".mp3"), 1000, "S$id")
        }
        // The full video's length is set to its last time point.
        media(cached(1, 1, workout.fullVideo, ".mp4"), workout.fullTimePoints.last().toInt(), "F")
        // This is the file the workout screen joins the day's clips into. It has no registered
        // track, only a reported length.
        val joined = File(app.filesDir, "videoListLessonPath1/Syn/explanationAllVideo_1_1.mp4")
        ShadowMediaMetadataRetriever.addMetadata(joined.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "16000")
        val joinedSource = DataSource.toDataSource(joined.absolutePath)
        // Media players report 16000 ms for the joined file and 1000 ms for every other source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(if (it == joinedSource) 16000 else 1000, 0) }
        // The download service is set up before the workout screen is built.
        FollowSupport.downloadService()

        val lesson = Robolectric.buildActivity(VideoLessonActivity::class.java, intent).setup().get()
        val player = lesson.binding.videoPlayer
        // A longer wait covers downloading and joining every clip before the player appears.
        waitFor(60) { player.visibility == View.VISIBLE }
        // The progress bar is full and the download panel is hidden once every file is in place.
        assertEquals(100, lesson.binding.seekBar.progress)
        assertEquals(View.GONE, lesson.binding.downloadLayout.visibility)
        // Day 1 is [102 x2, rest, 101 x2]: each action's preview, then its clip once per repeat.
        assertArrayEquals("P102W102W102P101W101W101".toByteArray(), joined.readBytes())
        // The player starts on the full video from the cache.
        assertEquals(cached(1, 1, workout.fullVideo, ".mp4").absolutePath, player.jzDataSource.currentUrl.toString())

        // The follow-along version: the joined clips with action names, countdown and rests.
        player.findViewById<View>(R.id.change_video).performClick()
        // The version switch loads a new source, and 600 ms is given for that to take effect.
        settle(600)
        assertEquals("纯享版", text(player, R.id.change_video))
        assertEquals(joined.absolutePath, player.jzDataSource.currentUrl.toString())
        // JZVD prepares the media only when it holds no saved surface, so the static one is
        // cleared before a new texture is handed in.
        JZMediaInterface.SAVED_SURFACE = null
        player.mediaInterface.onSurfaceTextureAvailable(SurfaceTexture(false), 64, 64)
        // The shadow player prepares asynchronously, so the state is polled.
        waitFor { player.state == Jzvd.STATE_PREPARED }
        // The first frame is drawn (Robolectric's player does not report it itself).
        player.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        // First use: the guide pauses the video until it is tapped away.
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.one_toast).visibility)
        player.findViewById<View>(R.id.one_toast).performClick()
        // Tapping the guide away resumes playback.
        assertEquals(Jzvd.STATE_PLAYING, player.state)

        // At 0 s the first action's name is spoken, then the 3-2-1 countdown runs.
        waitFor { text(player, R.id.action_name) == "腹式呼吸" }
        assertEquals("第1/2个动作", text(player, R.id.action_item))
        // The countdown panel first appears, then hides once the countdown has run out.
        waitFor { player.findViewById<View>(R.id.play_text_time_layout).visibility == View.VISIBLE }
        waitFor { player.findViewById<View>(R.id.play_text_time_layout).visibility == View.GONE }

        // Playback reaches the end of the first action (held there, so that a progress tick lands
        // on it exactly): the rest follows.
        player.mediaInterface.pause()
        // Seeking to 8000 ms while paused keeps the position fixed there until the next progress
        // tick.
        player.mediaInterface.seekTo(8000)
        waitFor { player.findViewById<View>(R.id.rest_layout).visibility == View.VISIBLE }
        assertEquals("臀桥", text(player, R.id.rest_active_name))
        // The rest counts down from 10.
        assertEquals("10", text(player, R.id.time_text))
        player.findViewById<View>(R.id.delay_time).performClick()
        settle(1000)
        // The delay button lengthens the rest, so after a one-second settle the count reads 24
        // instead of dropping below 10.
        assertEquals("24", text(player, R.id.time_text))
        player.findViewById<View>(R.id.break_time).performClick()
        // Skipping ends the rest at once, and the next action, whose name is waited for, starts.
        assertEquals(View.GONE, player.findViewById<View>(R.id.rest_layout).visibility)
        waitFor { text(player, R.id.action_name) == "臀桥" }

        // The explanation overlay shows the current action's name and hides again when closed.
        player.findViewById<View>(R.id.action_explain).performClick()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.video_explain).visibility)
        assertEquals("臀桥", text(player, R.id.action_name_explain))
        player.findViewById<View>(R.id.close_explain).performClick()
        assertEquals(View.GONE, player.findViewById<View>(R.id.video_explain).visibility)

        // The video plays to its end: completion dialog, the day goes to the server, then the
        // completion page.
        waitFor(30) { lesson.supportFragmentManager.fragments.any { it is CourseCompleteDialog } }
        // The screen finishes itself after the completion dialog and the submission.
        waitFor { lesson.isFinishing }
        val done = started(lesson, CourseCompleteActivity::class.java)
        // The completion page is told that one day is done, which matches the server's count.
        assertEquals(1, done.getIntExtra("completedDays", 0))
        assertEquals(1, FollowSupport.detail(1).completedDays)
        // The page gets the day just trained, which stays today's until the next training day.
        assertEquals("呼吸与核心唤醒", Gson().fromJson(done.getStringExtra("workoutDetail"), CourseDetailResponse.Daily::class.java).title)
        // The still-open details page refreshes its today count.
        waitFor { page.binding.todayWorkoutTimes.text == "今日已练1次" }
        assertEquals("DAY 1 呼吸与核心唤醒", page.binding.todayTitle.text.toString())
        // Home and the training calendar read today's log: the day is done.
        val today = formatMillis(System.currentTimeMillis(), "yyyy-MM-dd 00:00:00")
        // Today's midnight serves as both the start and the end of the query, so a single day's
        // logs come back, and lesson 1's log in that day is done.
        val logs = runBlocking { NetworkRepository.queryLessonLogs(HomeCalendarRequest(today, today)) }!!.data!!
        assertEquals("done", logs.single().logs.single { it.lesson.id == 1 }.log.status)
    }
}
