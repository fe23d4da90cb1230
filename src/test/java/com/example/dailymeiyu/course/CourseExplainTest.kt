/*
 * Checks the Course tab's explain page. It covers the three explain courses, the banner, and the
 * two-column grid of expert articles. It then follows taps: a course row and the banner both open
 * ExplainCourseDetailsActivity, and an article opens ExpertVideoActivity. Each target is checked
 * through the extras of the intent it is started with.
 */
package com.example.dailymeiyu.course

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.course.CourseSupport.courseTab
import com.example.dailymeiyu.course.CourseSupport.page
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.course.CourseSupport.signIn
import com.example.dailymeiyu.course.CourseSupport.start
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.ExpertVideoActivity
import com.example.dailymeiyu.ui.activity.ExplainCourseDetailsActivity
import com.example.dailymeiyu.ui.fragment.CourseExplainFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Explain courses with their banner, and the two-column expert Q&A grid. */
@RunWith(RobolectricTestRunner::class)
class CourseExplainTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @After
    fun close() = CourseSupport.closeAll()

    @Test
    fun bannerCoursesAndArticleGrid() {
        signIn()
        // Inner page 1 of the Course tab is the explain page.
        val main = courseTab(1)
        val explain = page(main, CourseExplainFragment::class.java)
        val courses = explain.binding.rvExplain
        val articles = explain.binding.rvArticle
        // All three parts load on their own, so one wait covers the course count, the article
        // count and the banner's visibility together.
        waitFor { courses.adapter?.itemCount == 3 && articles.adapter?.itemCount == 2 && explain.binding.bannerLayout.visibility == View.VISIBLE }
        assertEquals(listOf("产后身体变化全解", "盆底肌科普课", "腹直肌答疑"),
            rows(courses).map { it.findViewById<TextView>(R.id.tv_course_title).text.toString() })
        // The explain page's bannerPosition sum is 1; the follow page checks 2 for its own.
        assertEquals(1, explain.binding.bannerPosition.sum)
        // Articles sit in a grid of two columns.
        assertEquals(2, (articles.layoutManager as GridLayoutManager).spanCount)
        assertEquals("腹直肌分离如何自测？", rows(articles)[1].findViewById<TextView>(R.id.text_article).text.toString())

        // Row 1 is the second course, whose id is 52. path_view names the list the tap came from.
        rows(courses)[1].performClick()
        val details = started(main, ExplainCourseDetailsActivity::class.java)
        assertEquals(52, details.getIntExtra("id", 0))
        assertEquals("讲解课程列表", details.getStringExtra("path_view"))

        // The banner's course is an explain course: it opens the same details page.
        explain.binding.banner.viewPager.getChildAt(0).performClick()
        assertEquals(51, started(main, ExplainCourseDetailsActivity::class.java).getIntExtra("id", 0))

        rows(articles)[1].performClick()
        val video = started(main, ExpertVideoActivity::class.java)
        // Article row 1 opens the video screen with itemVideo 1 and quId 2.
        assertEquals(1, video.getIntExtra("itemVideo", -1))
        assertEquals(2, video.getIntExtra("quId", 0))
    }
}
