/*
 * Tests the collections page, which hosts one CollectCourseFragment per tab, told apart by
 * courseItem: 1 for follow lessons and 2 for explain lessons. The main test collects one lesson of
 * each kind through NetworkRepository. It then expects each tab's first row to show the course
 * title and today's date, and a tap to start the course page with that lesson's ID. The other test
 * expects the empty view for a user with no collections.
 */
package com.example.dailymeiyu.mine

import android.view.View
import android.widget.TextView
import app.api.NetworkRepository
import app.request.CollectRequest
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.MyCollectActivity
import com.example.dailymeiyu.ui.fragment.CollectCourseFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The follow and explain tabs list the user's collections; a tap opens the course. */
@RunWith(RobolectricTestRunner::class)
class MyCollectTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    private fun collections(): MyCollectActivity {
        val main = mineTab()
        main.findViewById<View>(R.id.my_collect).performClick()
        return opened(main, MyCollectActivity::class.java)
    }

    /**
     * A fragment is taken only once its view exists, because its rows are later read through its
     * binding. Matching on courseItem keeps the two tabs apart.
     */
    private fun tab(page: MyCollectActivity, courseItem: Int): CollectCourseFragment {
        lateinit var tab: CollectCourseFragment
        waitFor {
            page.supportFragmentManager.fragments.filterIsInstance<CollectCourseFragment>()
                .firstOrNull { it.courseItem == courseItem && it.view != null }?.also { tab = it } != null
        }
        return tab
    }

    private fun firstRow(tab: CollectCourseFragment): View {
        // The list may not be bound when the tab first shows, so the first row's holder is awaited
        // before its item view is returned.
        waitFor { tab.binding.rvCollect.findViewHolderForAdapterPosition(0) != null }
        return tab.binding.rvCollect.findViewHolderForAdapterPosition(0)!!.itemView
    }

    @Test
    fun bothTabsListCollectionsWithDatesAndOpenTheCourse() {
        signIn()
        runBlocking {
            NetworkRepository.collectLesson(CollectRequest(2)) // follow lesson
            NetworkRepository.collectVideoLesson(CollectRequest(51))  // explain (video) lesson
        }
        val page = collections()
        // The lessons were collected moments ago, so the date column is expected to show today's
        // date in this pattern.
        val today = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(Date())

        val follow = firstRow(tab(page, 1))
        assertEquals("盆底肌激活训练", follow.findViewById<TextView>(R.id.tv_course_title).text.toString())
        assertEquals(today, follow.findViewById<TextView>(R.id.collect_time).text.toString())
        follow.performClick()
        val course = shadowOf(page).nextStartedActivity
        assertEquals("com.example.dailymeiyu.ui.activity.CourseDetailsActivity", course.component!!.className)
        // courseId must equal the follow lesson collected above. The default of 0 makes a missing
        // extra fail the check.
        assertEquals(2, course.getIntExtra("courseId", 0))

        // Tapping the explain tab should bring up the fragment with courseItem 2, and tab() waits
        // until its view exists.
        page.binding.tabExplain.performClick()
        val explain = firstRow(tab(page, 2))
        assertEquals("产后身体变化全解", explain.findViewById<TextView>(R.id.tv_course_title).text.toString())
        explain.performClick()
        // Explain lessons are expected to pass their ID under the extra id rather than courseId.
        assertEquals(51, shadowOf(page).nextStartedActivity.getIntExtra("id", 0))
    }

    @Test
    fun userWithoutCollectionsSeesEmptyState() {
        signIn()
        val follow = tab(collections(), 1)
        // The empty view turning visible shows that the load has finished, and dataShow must be
        // hidden at that point.
        waitFor { follow.binding.noCollect.visibility == View.VISIBLE }
        assertEquals(View.GONE, follow.binding.dataShow.visibility)
    }
}
