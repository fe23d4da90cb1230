/*
 * Checks the follow-record page reached from the Mine tab. One test submits a workout directly
 * through NetworkRepository, with a start time five minutes ago. It then expects the list's first
 * row to show the plan title, today's training time, the completed days and the next day to train.
 * The other test, for a new user with no records, expects the empty layout and a button that opens
 * MainActivity on tab index 1.
 */
package com.example.dailymeiyu.mine

import android.view.View
import android.widget.TextView
import app.api.NetworkRepository
import app.request.SubmitWorkRequest
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.FollowRecordActivity
import com.example.dailymeiyu.ui.activity.MainActivity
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

/** Follow records from the server, or the empty state leading to the courses. */
@RunWith(RobolectricTestRunner::class)
class FollowRecordTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * Opened only after the test has prepared the server state, so the page loads that state.
     */
    private fun records(): FollowRecordActivity {
        val main = mineTab()
        main.findViewById<View>(R.id.my_record).performClick()
        return opened(main, FollowRecordActivity::class.java)
    }

    @Test
    fun recordShowsProgressTodaysTimeAndState() {
        signIn()
        // Five minutes before now, so the row is expected to show 5min as today's training time.
        // SimpleDateFormat here uses the JVM's default time zone.
        val fiveMinutesAgo = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis() - 5 * 60_000))
        // One submitted workout is expected to give 1 completed day and to offer DAY2 next.
        runBlocking { NetworkRepository.submitWorkout(SubmitWorkRequest(1, 1, 1, fiveMinutesAgo)) }
        val page = records()
        waitFor { page.binding.rvRecord.findViewHolderForAdapterPosition(0) != null }
        val row = page.binding.rvRecord.findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals("腹直肌修复计划", text(R.id.title_record))
        assertEquals("今日训练时长：5min", text(R.id.record_time))
        assertEquals("1", text(R.id.complete_day))
        assertEquals("开启DAY2跟练", text(R.id.day_of_plan))
        assertEquals(View.GONE, page.binding.noDataLayout.visibility)
    }

    @Test
    fun userWithoutRecordsSeesEmptyStateAndGoesToCourses() {
        signIn()
        val page = records()
        // No row will ever appear for this user, so the test waits for the adapter instead of a
        // view holder.
        waitFor { page.binding.rvRecord.adapter != null }
        assertEquals(View.VISIBLE, page.binding.noDataLayout.visibility)
        assertEquals(View.GONE, page.binding.smartRefresh.visibility)
        page.binding.lookCourseCenter.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // SELECT_ITEM chooses the tab that MainActivity opens on, as mineTab does with 2. The
        // default of 0 makes a missing extra fail the check.
        assertEquals(1, next.getIntExtra("SELECT_ITEM", 0))
    }
}
