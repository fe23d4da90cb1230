/*
 * Shows the user's collected courses in a paged list, fetched from one of two endpoints chosen by
 * courseItem. loadCourses fetches the current page on the IO dispatcher, then on the main thread
 * appends it to a lazily built adapter and switches between the empty view and the data view. page
 * and adapter are shared state: load-more advances page before loading, and returning from a
 * details screen clears both so the list rebuilds from page one. Pull-to-refresh only ends its
 * animation.
 */
package com.example.dailymeiyu.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CourseAdapter2
import app.api.NetworkRepository
import app.fragment.BaseBindingFragment
import app.request.CourseListRequest
import app.ui.binding.FragmentCollectCourseBinding
import com.example.dailymeiyu.ui.activity.CourseDetailsActivity
import com.example.dailymeiyu.ui.activity.ExplainCourseDetailsActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * courseItem 1 selects collected lessons and CourseDetailsActivity; any other value selects video
 * lessons and ExplainCourseDetailsActivity.
 */
class CollectCourseFragment(val courseItem: Int) :
    BaseBindingFragment<FragmentCollectCourseBinding>(FragmentCollectCourseBinding::inflate) {
    private var adapter: CourseAdapter2? = null

    /**
     * Pages start at 1 and each request asks for 100 items.
     */
    private var page = 1
    /**
     * Dropping the adapter makes loadCourses build a new one. Page is reset, so the list is
     * requested again from the first page.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        adapter = null
        page = 1
        loadCourses()
    }

    private fun loadCourses() {
        launch(Dispatchers.Main) {
            // A null result leaves the adapter and both views unchanged.
            val list = withContext(Dispatchers.IO) {
                if (courseItem == 1) {
                    NetworkRepository.getCollectLessonsList(
                        CourseListRequest(page, 100)
                    )
                } else {
                    NetworkRepository.getCollectVideoLessons(
                        CourseListRequest(page, 100)
                    )
                }
            }

            binding.refreshLayout.setEnableLoadMore(false)

            if (list != null) {
                // Only a full page hints at more data: 100 items enable load-more, while 0 or 37
                // disable it.
                if (list.isNotEmpty() && list.size % 100 == 0) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }

                // Built once per reset. Its click callback gets a position and reads the id from
                // the adapter's own accumulated list.
                if (adapter == null) {
                    adapter = CourseAdapter2(requireContext()) {
                        if (courseItem == 1) {
                            val intent = Intent(context, CourseDetailsActivity::class.java).apply {
                                putExtra("courseId", adapter!!.courses[it].id)
                                putExtra("path_view","我的收藏")
                            }
                            // Launched for a result so that coming back triggers the reload in
                            // launcher.
                            launcher.launch(intent)
                        } else {
                            val intent = Intent(context, ExplainCourseDetailsActivity::class.java).apply {
                                putExtra("id", adapter!!.courses[it].id)
                                putExtra("path_view","我的收藏")
                            }
                            launcher.launch(intent)
                        }
                    }
                    binding.rvCollect.adapter = adapter
                }

                // Appends rather than replaces, so pages accumulate until a reset swaps in a fresh
                // adapter.
                adapter?.courses?.addAll(list)

                adapter?.notifyDataSetChanged()

                // Judged on all accumulated courses, not on this page alone.
                if (adapter?.courses!!.isEmpty()) {
                    binding.noCollect.visibility = View.VISIBLE
                    binding.dataShow.visibility = View.GONE
                } else {
                    binding.noCollect.visibility = View.GONE
                    binding.dataShow.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun openCourseDetails(view: View?) {
        val intent = Intent(context!!, MainActivity::class.java)
        intent.putExtra("SELECT_ITEM", 1)
        // courseItem is shifted down by one, e.g. 1 becomes 0; the flags clear the current task
        // before MainActivity starts.
        intent.putExtra("COURSE_ITEM", courseItem - 1)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    override fun onBindingReady(view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(view, savedInstanceState)

        binding.courseCenter.setOnClickListener {
            openCourseDetails(it)
        }
        binding.courseCenterData.setOnClickListener {
            openCourseDetails(it)
        }

        binding.rvCollect.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        loadCourses()

        initRefreshLayout()
    }


    /*************************下拉刷新相关*****************************************************************************/
    private fun initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener { refreshlayout: RefreshLayout -> onRefresh(refreshlayout) }
        binding.refreshLayout.setOnLoadMoreListener { refreshlayout: RefreshLayout ->
            onLoadMore(
                refreshlayout
            )
        }
    }

    private fun onRefresh(refreshlayout: RefreshLayout) {
        Log.e("_KG_NW_", "refresh: ${courseItem}")
        refreshlayout.finishRefresh()
    }

    private fun onLoadMore(refreshlayout: RefreshLayout) {
        // finishLoadMore runs right away, before the coroutine's result arrives.
        page += 1
        loadCourses()
        refreshlayout.finishLoadMore()
    }
}
