/*
 * Checks the collect button of an explain course's details page, and the share dialog reached from
 * the player's share button. The collect test toggles twice and reads the server-side result
 * through the explain tab of MyCollectActivity after each toggle. The share test follows the
 * dialog's share tap to the intent the app hands to the system. Screens come from CourseSupport,
 * so closeAll ends them after each test.
 */
package com.example.dailymeiyu.course

import android.content.Intent
import android.widget.TextView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.course.CourseSupport.details
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.course.CourseSupport.settle
import com.example.dailymeiyu.course.CourseSupport.signIn
import com.example.dailymeiyu.course.CourseSupport.start
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.MyCollectActivity
import com.example.dailymeiyu.ui.dialog.ShareDialog
import com.example.dailymeiyu.ui.fragment.CollectCourseFragment
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Collect / uncollect an explain course, and share it. */
@RunWith(RobolectricTestRunner::class)
class CollectShareTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @After
    fun close() = CourseSupport.closeAll()

    /** Titles on the explain tab of "My collections". */
    private fun collectedExplainTitles(): List<String> {
        // A new collections page is built on every call, so the list shows what the server holds
        // right then. It is started through start, so closeAll ends it too.
        val page = start(MyCollectActivity::class.java, Intent(app, MyCollectActivity::class.java)).get()
        page.binding.tabExplain.performClick()
        var tab: CollectCourseFragment? = null
        waitFor {
            // Several CollectCourseFragment pages may exist. courseItem 2 picks the explain tab's
            // page, and a non-null view means it is on screen.
            tab = page.supportFragmentManager.fragments.filterIsInstance<CollectCourseFragment>().firstOrNull { it.courseItem == 2 && it.view != null }
            // Loading ends in one of two ways: the list gets an adapter, or the empty view shows.
            tab?.binding?.rvCollect?.adapter != null || tab?.binding?.noCollect?.isShown == true
        }
        return rows(tab!!.binding.rvCollect).map { it.findViewById<TextView>(R.id.tv_course_title).text.toString() }
    }

    @Test
    fun collectAndUncollect() {
        signIn()
        val page = details(52)
        val collect = page.binding.collect
        // The button is read only after the details have loaded, so it shows the server's collect
        // state.
        waitFor { page.binding.titleCourseVideo.text.toString() == "盆底肌科普课" }
        assertEquals("收藏", collect.text.toString())

        collect.performClick()
        waitFor { collect.text.toString() == "已收藏" }
        // Lets the toast post before it is read.
        settle()
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("盆底肌科普课"), collectedExplainTitles())

        collect.performClick()
        waitFor { collect.text.toString() == "收藏" }
        settle()
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), collectedExplainTitles())
    }

    @Test
    fun shareDialogHandsTheCourseLinkToTheShareService() {
        signIn()
        val page = details(51)
        waitFor { page.binding.titleCourseVideo.text.toString() == "产后身体变化全解" }
        // The player's own share button does what the header's does.
        page.binding.jzVideo.shareButton.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is ShareDialog } }
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().single()
        // The link is the server base URL plus the content type and course id, here id 51.
        assertEquals(TestServer.baseUrl() + "/share?type=video&id=51", dialog.shareUrl)
        assertEquals("产后身体变化全解", dialog.shareTitle)

        dialog.binding.wxShare.performClick()
        // The share button starts a chooser. The real share intent rides in its EXTRA_INTENT and
        // carries the title, a space, then the link.
        val shared = shadowOf(page).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("产后身体变化全解 " + TestServer.baseUrl() + "/share?type=video&id=51", shared.getStringExtra(Intent.EXTRA_TEXT))
        // The dialog dismisses itself after handing the link on.
        waitFor { !dialog.isAdded }
    }
}
