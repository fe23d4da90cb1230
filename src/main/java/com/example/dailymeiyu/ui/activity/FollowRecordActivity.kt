/*
 * Shows the user's practice records in a vertical list, with an empty-state layout when there are
 * none. onStart and pull-to-refresh both call loadMyLessonLog, which fetches on the IO dispatcher
 * and then swaps the visible layout and installs a new adapter on the main flow. The back button
 * finishes the screen. The two course buttons restart MainActivity with SELECT_ITEM set to 1.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.adapter2.RecordAdapter
import app.api.NetworkRepository
import app.request.CourseListRequest
import app.ui.binding.ActivityMineRecordBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 我的跟练记录
 */
class FollowRecordActivity :
    BaseActivity<ActivityMineRecordBinding>(ActivityMineRecordBinding::inflate) {

    private fun loadMyLessonLog() {
        val activity: FollowRecordActivity = this;
        launch {
            var options = withContext(Dispatchers.IO) {
                NetworkRepository.queryPracticeRecords(CourseListRequest(1, 100))
            }
            // The empty state is set first, so a null result or an empty list leaves the no-data
            // layout showing and hides the list.
            binding.noDataLayout.visibility = View.VISIBLE
            binding.smartRefresh.visibility = View.GONE

            options?.let {
                if (it.isNotEmpty()) {
                    binding.noDataLayout.visibility = View.GONE
                    binding.smartRefresh.visibility = View.VISIBLE
                }
                // A new adapter replaces the old one on every load, even for an empty list.
                // Tapping an item reports its position under the "跟练记录" label.
                val recordAdapter =
                    RecordAdapter(
                        this@FollowRecordActivity,
                        it,
                    ) { position ->
                        EventTracker.trackItemClick(activity, "跟练记录", position)
                    }
                binding.rvRecord.adapter = recordAdapter
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportTrackRecordsIm()
        binding.backRecord.setOnClickListener { onBackClick(this, it) }
        binding.rvRecord.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        initRefreshLayout()
        binding.courseCenter.setOnClickListener { returnToHome(this, it) }
        binding.lookCourseCenter.setOnClickListener { returnToHomeFromEmpty(this, it) }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart rather than onCreate, so the list reloads every time the screen
        // becomes visible again, for example after returning from another activity.
        loadMyLessonLog()
    }

    private fun onBackClick(activity: BaseActivity<*>, view: View) {
        activity.finish()
    }

    /** 返回主界面 */
    private fun returnToHome(activity: BaseActivity<*>, view: View) {
        var intent: Intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("SELECT_ITEM", 1)
        // NEW_TASK with CLEAR_TASK discards the current task, including this screen, so Back from
        // MainActivity cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    /** 返回主界面 */
    private fun returnToHomeFromEmpty(activity: BaseActivity<*>, view: View) {
        var intent: Intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("SELECT_ITEM", 1)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }

    private fun initRefreshLayout() {
        binding.smartRefresh.setRefreshHeader(ClassicsHeader(this))
        binding.smartRefresh.setRefreshFooter(ClassicsFooter(this))
        binding.smartRefresh.setOnRefreshListener { refreshlayout ->
            refreshlayout.finishRefresh()
            loadMyLessonLog()
        }
        // Only one request is ever made, so load-more stays off.
        binding.smartRefresh.setEnableLoadMore(false)
    }
}
