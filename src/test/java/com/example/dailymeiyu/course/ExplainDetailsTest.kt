/*
 * Checks ExplainCourseDetailsActivity. It covers the labels and directory, the watched marks built
 * from units reported through watch, the intro video, the start button and the rating dialog. The
 * intro video is downloaded to a file and handed to the player. The start button opens
 * VideoActivity at the first unwatched lesson. The rating dialog appears once every lesson is
 * watched, and only once per course. Each test first makes the device ready for FileDownloader,
 * since the page downloads its intro video.
 */
package com.example.dailymeiyu.course

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.course.CourseSupport.details
import com.example.dailymeiyu.course.CourseSupport.downloadService
import com.example.dailymeiyu.course.CourseSupport.settle
import com.example.dailymeiyu.course.CourseSupport.signIn
import com.example.dailymeiyu.course.CourseSupport.start
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.course.CourseSupport.watchedMarks
import com.example.dailymeiyu.course.CourseSupport.watch
import com.example.dailymeiyu.ui.activity.ExplainCourseDetailsActivity
import com.example.dailymeiyu.ui.activity.VideoActivity
import com.example.dailymeiyu.ui.dialog.CommentDialog
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.view.RatingBar
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import utils.FileNameUtil
import java.io.File

/** The explain course details page, its watched lessons, cached intro video and rating dialog. */
@RunWith(RobolectricTestRunner::class)
class ExplainDetailsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @After
    fun close() = CourseSupport.closeAll()

    @Before
    fun device() = downloadService()

    /**
     * A page counts as loaded when both the title and the lesson directory are in, since
     * watchedMarks reads the directory.
     */
    private fun loaded(page: ExplainCourseDetailsActivity, title: String) =
        waitFor { page.binding.titleCourseVideo.text.toString() == title && page.binding.rvJoint.adapter != null }

    @Test
    fun detailsWatchedLessonsIntroVideoAndResume() {
        signIn()
        // Unit 501 of course 51 is reported before the page opens, so the directory shows it as
        // watched.
        watch(51, 501)
        val page = details(51)
        val b = page.binding
        loaded(page, "产后身体变化全解")
        assertEquals("从激素、骨盆到腹直肌，系统了解产后身体的变化。", b.tvDesc.text.toString())
        assertEquals("(共3节)", b.tvJoint.text.toString())
        assertEquals(listOf("系统课", "入门", "讲解"), listOf(b.systemTag, b.difficultyTag, b.kindTag).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), listOf(b.systemTag, b.vipTag, b.customTag).map { it.visibility })
        // Of the three lessons, only the first, unit 501, carries the watched icon.
        assertEquals(listOf(R.drawable.checked_login, R.drawable.course_directory_uncheck, R.drawable.course_directory_uncheck), watchedMarks(page))
        // The people count comes from the counts the app fetched on start.
        assertEquals(View.VISIBLE, b.personCountHotLayout.visibility)
        // The count is read with the "vl_" prefix and the course id, the same lookup the page uses
        // for its text.
        assertEquals(UserUtil.getPersonNum("vl_", "51") + "人跟练", b.personCountHotText.text.toString())

        // The intro video is downloaded once into filesDir/VideoTop and handed to the player.
        val intro = File(app.filesDir, "VideoTop/" + FileNameUtil.md5(TestServer.baseUrl() + "/media/clip_b.mp4?dv=51") + ".mp4")
        // Gets a longer bound than the default wait. More than 1000 bytes on disk, with the player
        // pointed at the file, means the download finished and was handed over.
        waitFor(30) { intro.length() > 1000 && b.jzVideo.jzDataSource?.currentUrl == intro.absolutePath }
        assertEquals(View.VISIBLE, b.startPlay.visibility)

        // "Start" resumes at the first lesson not yet watched.
        b.startPlayBottom.performClick()
        val lessons = started(page, VideoActivity::class.java)
        // Items are zero-based, so 1 is the second lesson, the first one not yet watched.
        assertEquals(1, lessons.getIntExtra("item", -1))
        assertEquals(51, lessons.getIntExtra("courseId", 0))
        // The whole directory of three lessons is passed as a JSON array.
        assertEquals(3, JSONArray(lessons.getStringExtra("listVideo")).length())
    }

    @Test
    fun watchedIdIsMatchedWhole() {
        signIn()
        // Only unit 13 of course 53 is reported watched.
        watch(53, 13)
        val page = details(53)
        loaded(page, "腹直肌答疑")
        // Lesson 3 is not watched although "13" contains "3".
        assertEquals(listOf(R.drawable.course_directory_uncheck, R.drawable.checked_login), watchedMarks(page))
        page.binding.startPlayBottom.performClick()
        // The first lesson is unwatched, so start opens item 0.
        assertEquals(0, started(page, VideoActivity::class.java).getIntExtra("item", -1))
    }

    @Test
    fun startBeforeAnyLessonHasLoadedOpensNothing() {
        signIn()
        // No course has id 9999, so the directory never loads and start has nothing to open.
        val page = start(ExplainCourseDetailsActivity::class.java, Intent(app, ExplainCourseDetailsActivity::class.java).putExtra("id", 9999)).get()
        waitFor { ShadowToast.getTextOfLatestToast() == "课程不存在" }
        page.binding.startPlayBottom.performClick()
        assertNull(shadowOf(page).nextStartedActivity)
    }

    private fun rate(bar: RatingBar, star: Int) {
        // Touches the middle of the wanted star. With a width of 500, star 4 gives x = 500 × 3.5 /
        // 5 = 350.
        val x = bar.width * (star - 0.5f) / 5
        val t = SystemClock.uptimeMillis()
        // Down and up share one time and point, which the bar reads as a tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 5f, 0))
    }

    @Test
    fun ratingDialogOnceAllLessonsAreWatched() {
        signIn()
        // Every unit of course 52 is watched before the page opens, so the rating dialog shows on
        // load.
        watch(52, 511, 512)
        val page = details(52)
        loaded(page, "盆底肌科普课")
        waitFor { page.supportFragmentManager.fragments.any { it is CommentDialog } }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<CommentDialog>().single()
        assertEquals(listOf(R.drawable.checked_login, R.drawable.checked_login), watchedMarks(page))

        // All three ratings are required.
        rate(dialog.binding.starCourse, 4)
        rate(dialog.binding.helpCourse, 5)
        // Two ratings are given but the submit still has to be refused with a toast, so the dialog
        // must stay open.
        dialog.binding.submit.performClick()
        settle()
        assertEquals("请为讲解课评分", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        rate(dialog.binding.courseLevel, 2)
        dialog.binding.submit.performClick()
        // The third rating completes the form, and the dialog dismisses itself.
        waitFor { !dialog.isAdded }

        // Shown once per course: opening the page again shows no dialog.
        val again = details(52)
        loaded(again, "盆底肌科普课")
        // Gives a dialog time to appear before checking that none did.
        settle(500)
        assertFalse(again.supportFragmentManager.fragments.any { it is CommentDialog })
    }
}
