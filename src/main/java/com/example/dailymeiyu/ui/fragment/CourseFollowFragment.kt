/*
 * Shows a vertical list of follow-along courses above a banner carousel that stays hidden unless
 * banners arrive. When the binding is ready it reports an impression, sets up pull-to-refresh,
 * then starts the banner fetch and the course fetch on the main dispatcher. Each fetch runs its
 * network call on IO and touches views only after returning to Main. Tapping a course records an
 * event for a logged-in user, or invokes loginAction otherwise. Banner autoplay runs between
 * onResume and onStop.
 */
package com.example.dailymeiyu.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.response.BannerResponse
import app.adapter2.HomeCourseAdapter
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.api.NetworkRepository
import app.fragment.BaseBindingFragment
import app.request.BannerRequest
import app.request.CourseListRequest
import app.ui.binding.FragmentFollowCourseBinding
import beans.BannerDataBean
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.util.UserUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 跟练课程
 */
class CourseFollowFragment(var loginAction: (() -> Unit)? = null) : BaseBindingFragment<FragmentFollowCourseBinding>(
    FragmentFollowCourseBinding::inflate) {

    override fun onBindingReady(view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(view, savedInstanceState)

        AnalyticsTracker.reportFollowClassIm()

        binding.rvFollow.layoutManager= LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        // The banner stays hidden until getBannerData gets a non-null response with at least one
        // item, so a failed or empty fetch never shows it.
        binding.bannerLayout.visibility = View.GONE

        setupRefresh()

        // The banner coroutine and the course load are started independently, so neither waits for
        // the other.
        launch(Dispatchers.Main) {
            getBannerData()
        }
        loadCourseList()
    }

    private fun setupRefresh() {
        // Only pull-down refresh is enabled, because loadCourseList asks for a single page of up
        // to 100 courses.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        binding.refreshLayout.setOnRefreshListener { refreshlayout ->
            loadCourseList()
            refreshlayout.finishRefresh()
        }
    }

    private fun loadCourseList() {
        launch(Dispatchers.Main) {
            val response=withContext(Dispatchers.IO) {
                NetworkRepository.getLessons(CourseListRequest(1, 100))
            }
            // A null response leaves whatever adapter is already attached unchanged.
            response?.let {
                // Each successful load attaches a fresh adapter, so a refresh replaces the list
                // instead of appending to it.
                binding.rvFollow.adapter= HomeCourseAdapter(requireContext()).apply {
                    items.addAll(response.list)
                    onSelected={ position->
                        if (UserUtil.isLoggedIn()) {
                            // The position indexes response.list, the same items added to
                            // this adapter.
                            EventTracker.trackEvent(context!!, "跟练课程列表", response.list[position].id)
                        } else {
                            // If no loginAction was passed in, a tap by a logged-out user does
                            // nothing.
                            loginAction?.invoke()
                        }
                    }
                }
            }
        }

    }

    private suspend fun getBannerData() {

        // Requests page 1 with up to 10 banners of type "video_lesson".
        val response: BannerResponse? =withContext(Dispatchers.IO){
            NetworkRepository.fetchBanners(BannerRequest(1,10,"video_lesson"))
        }
        Log.e("banner-->", "onCreateView: "+response )
        response?.let {
            // An empty list keeps the banner hidden, the same as a null response.
            if (it.list.isNotEmpty()) {
                binding.bannerLayout.visibility = View.VISIBLE
                showBanners(it.list)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        binding.xbanner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        binding.xbanner.stopAutoPlay()
    }

    private fun showBanners(list: List<BannerResponse.BeanData>) {
        val bannerList = ArrayList<BannerDataBean>().apply {
            for (item in list) {
                // Items without list_pic are skipped, so bannerList can be shorter than list:
                // three items where the second lacks a picture give two banners.
                val url = item.list_pic?:continue
                add(BannerDataBean(url, item.title, item.clickType, item.content))
            }
        }

        binding.xbanner.setBannerData(bannerList)
        // The loader's position indexes bannerList, the same filtered list passed to
        // setBannerData, so images and clicks stay aligned.
        binding.xbanner.loadImage{ banner, item, view, position ->
            Glide.with(requireContext()).load(bannerList[position].imageUrl).placeholder(
                R.drawable.a_banner_test).error(R.drawable.a_banner_test)
                .into(view as ImageView)
            view.setOnClickListener {
                EventTracker.handleClick(context, bannerList[position].clickType, bannerList[position].content, bannerList[position].title)
            }
        }

        // The position indicator counts only the banners that were kept.
        binding.bannerPosition.sum = bannerList.size
    }
}
