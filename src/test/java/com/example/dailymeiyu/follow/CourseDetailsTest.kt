/*
 * Walks the follow-course details page for lesson 1 after day 1 has been submitted. It checks the
 * header tags and today's workout. It checks the day catalog, which is a list of groups, each with
 * its own nested list of days, and that rebinding keeps each row's day. It then checks the
 * controls that start things. The day row and the start button open the workout screen, the action
 * link opens the all-actions dialog, and the collect button is confirmed through the server.
 */
package com.example.dailymeiyu.follow

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.follow.FollowSupport.details
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.follow.FollowSupport.settle
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.VideoLessonActivity
import com.example.dailymeiyu.ui.dialog.ActionAllDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The follow-course details page. */
@RunWith(RobolectricTestRunner::class)
class CourseDetailsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * Returns the text of the TextView with the given id inside v.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheCourseItsDaysAndStartsTodaysTraining() {
        FollowSupport.signIn()
        FollowSupport.submit(1, 1)
        val page = details(1)
        waitFor { page.binding.titleCourse.text == "腹直肌修复计划" }
        val b = page.binding
        assertEquals(View.VISIBLE, b.difficultyTag.visibility)
        assertEquals("入门", b.difficultyTag.text.toString())
        assertEquals(View.GONE, b.vipTag.visibility)
        assertEquals("DAY 1 呼吸与核心唤醒", b.todayTitle.text.toString())
        assertEquals(2, b.rvAction.adapter!!.itemCount)

        // Day 1 is done today and stays today's until the next training day; days 2 and 3 are locked.
        val groups = rows(b.rvCatalog)
        // The days sit in the nested lists of the first two groups, and joining the lists in group
        // order keeps the days in order.
        val days = rows(groups[0].findViewById(R.id.recycler)) + rows(groups[1].findViewById(R.id.recycler))
        // createdFromResId gives the drawable resource that each row's state icon was made from.
        val states = days.map { shadowOf((it.findViewById<ImageView>(R.id.state_video)).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.course_state_complete, R.drawable.course_state_lock, R.drawable.course_state_lock), states)
        assertEquals("呼吸与核心唤醒", text(days[0], R.id.title))

        // Rows bound again, as when notified or scrolled back into view, keep their days; today's day starts.
        b.rvCatalog.adapter!!.notifyDataSetChanged()
        // Rows are fetched again after the notify, because the earlier views may have been rebound
        // to other positions.
        val firstGroup = rows(b.rvCatalog)[0].findViewById<RecyclerView>(R.id.recycler)
        firstGroup.adapter!!.notifyDataSetChanged()
        val again = rows(firstGroup) + rows(rows(b.rvCatalog)[1].findViewById(R.id.recycler))
        assertEquals(listOf("DAY 1", "DAY 2", "DAY 3"), again.map { text(it, R.id.tv_num) })
        again[0].performClick()
        // Tapping the first day row starts the workout screen for plan day 1.
        assertEquals(1, started(page, VideoLessonActivity::class.java).getIntExtra("dayOfPlan", 0))

        b.actionPr.performClick()
        // The dialog is added through the fragment manager, so the test gives it time to attach
        // before looking it up.
        settle()
        val all = page.supportFragmentManager.fragments.filterIsInstance<ActionAllDialog>().single()
        assertEquals(2, all.binding.rvActionAll.adapter!!.itemCount)
        // The dialog is dismissed so that the clicks that follow reach the page.
        all.dismissAllowingStateLoss()

        b.collectLayout.performClick()
        // The label changes only after the server answers, and the server's detail is then read to
        // confirm the change.
        waitFor { b.collectText.text == "已收藏" }
        assertTrue(FollowSupport.detail(1).isCollected)
        // Collecting the course does not hide the add-to-plan button.
        assertEquals(View.VISIBLE, b.addCourse.visibility)

        b.startVideo.performClick()
        val intent = started(page, VideoLessonActivity::class.java)
        assertEquals(1, intent.getIntExtra("courseId", 0))
        assertEquals(1, intent.getIntExtra("dayOfPlan", 0))
        // mCompletedDays carries the single submitted day, and the workout JSON includes the
        // full_video field.
        assertEquals(1, intent.getIntExtra("mCompletedDays", -1))
        assertTrue(intent.getStringExtra("workout")!!.contains("\"full_video\""))
    }
}
