/*
 * Checks the Course tab's follow page: its three courses, its banner, and pull to refresh. It then
 * taps a row once signed out and once signed in. Signed out, the tap opens a login panel inside
 * CourseFragment and starts no activity. Signed in, the same row and the banner's first page start
 * the course details screen. That screen's class is given by name.
 */
package com.example.dailymeiyu.course

import android.view.View
import android.widget.TextView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.course.CourseSupport.courseTab
import com.example.dailymeiyu.course.CourseSupport.page
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.course.CourseSupport.signIn
import com.example.dailymeiyu.course.CourseSupport.signOut
import com.example.dailymeiyu.course.CourseSupport.start
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.fragment.CourseFollowFragment
import com.example.dailymeiyu.ui.fragment.CourseFragment
import com.example.dailymeiyu.viewhelp.LoginKeyHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Follow courses with their banner; pull to refresh; a tap opens the course or the login page. */
@RunWith(RobolectricTestRunner::class)
class CourseFollowTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @After
    fun close() = CourseSupport.closeAll()

    /**
     * The details screen's class, named as a string for started.
     */
    private val details = "com.example.dailymeiyu.ui.activity.CourseDetailsActivity"

    @Test
    fun listBannerRefreshAndTaps() {
        // Signing out first makes the first row tap go to the login panel.
        signOut()
        val main = courseTab(0)
        val follow = page(main, CourseFollowFragment::class.java)
        val list = follow.binding.rvFollow
        waitFor { list.adapter?.itemCount == 3 && follow.binding.bannerLayout.visibility == View.VISIBLE }
        val titles = rows(list).map { it.findViewById<TextView>(R.id.tv_course_title).text.toString() }
        assertEquals(listOf("腹直肌修复计划", "盆底肌激活训练", "产后燃脂塑形"), titles)
        // The banner pager holds two pages, and bannerPosition's sum matches them.
        assertEquals(2, follow.binding.xbanner.viewPager.adapter!!.count)
        assertEquals(2, follow.binding.bannerPosition.sum)

        // Pull to refresh loads the list again into a new adapter.
        val before = list.adapter
        // A refresh keeps the count at 3, so the wait tests the adapter's identity instead.
        follow.binding.refreshLayout.autoRefresh()
        waitFor { list.adapter !== before && list.adapter?.itemCount == 3 }
        assertNotSame(before, list.adapter)

        // Signed out: the tap opens the login page over the Course tab.
        rows(list)[1].performClick()
        // The login panel is a child fragment of the one CourseFragment; single() fails if there
        // is none or several.
        val course = main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single()
        waitFor { course.childFragmentManager.fragments.any { it is LoginKeyHelp.LoginKeyPanel } }
        // A signed-out tap opens no activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // Signed in: the same tap opens the course; the first banner opens its course too.
        signIn()
        rows(list)[1].performClick()
        // Row 1 opens course 2 and banner page 0 opens course 1, both through the courseId extra.
        assertEquals(2, started(main, details).getIntExtra("courseId", 0))
        follow.binding.xbanner.viewPager.getChildAt(0).performClick()
        assertEquals(1, started(main, details).getIntExtra("courseId", 0))
        assertTrue(follow.binding.xbanner.isShown)
    }
}
