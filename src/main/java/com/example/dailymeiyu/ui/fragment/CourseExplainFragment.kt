/*
 * Fills a screen with a banner carousel, a vertical course list and a two-column article grid.
 * Each of the three is loaded by its own coroutine that fetches on the IO dispatcher and binds the
 * result on Main. onBindingReady hides the banner container and starts all three loads, and the
 * banner is shown only if a non-empty list arrives. Pull-to-refresh reloads the courses and
 * articles but not the banner. Course taps need a logged-in user and otherwise call loginCallback,
 * while video articles open a player with the whole video playlist.
 */
package com.example.dailymeiyu.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import api.response.BannerResponse
import api.response.CourseListResponse
import app.adapter2.ArticleAdapter
import app.adapter2.HomeCourseAdapter
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.api.NetworkRepository
import app.fragment.BaseBindingFragment
import app.request.ArticleRequest
import app.request.BannerRequest
import app.request.CourseListRequest
import app.ui.binding.FragmentExplainCourseBinding
import beans.BannerDataBean
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.activity.ExpertVideoActivity
import com.example.dailymeiyu.ui.activity.ExplainCourseDetailsActivity
import com.example.dailymeiyu.util.UserUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Called when a logged-out user taps a course; if it is null, that tap does nothing.
 */
class CourseExplainFragment(
    var loginCallback: (() -> Unit)? = null
) : BaseBindingFragment<FragmentExplainCourseBinding>(
    FragmentExplainCourseBinding::inflate
) {

    // ========= 生命周期 =========
    override fun onBindingReady(root: View, savedInstanceState: Bundle?) {
        super.onBindingReady(root, savedInstanceState)
        AnalyticsTracker.reportExplainIm()
        initRecyclerView()
        // The banner stays hidden until loadBanner gets at least one item, so a null or empty
        // response leaves no blank area.
        binding.bannerLayout.visibility = View.GONE
        initRefreshLayout()
        loadBanner()
        loadListData()
        loadArticle()
    }

    override fun onResume() {
        super.onResume()
        // Auto-play follows visibility: it starts on every resume and stops in onStop.
        binding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        binding.banner.stopAutoPlay()
    }

    // ========= 初始化 =========
    private fun initRecyclerView() {
        binding.rvExplain.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun initRefreshLayout() = with(binding) {
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setRefreshHeader(ClassicsHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        refreshLayout.setOnRefreshListener { onRefresh(it) }
    }

    private fun onRefresh(refreshlayout: RefreshLayout) {
        loadListData()
        loadArticle()
        // The refresh header closes right after the loads are launched, not when they finish, so
        // new data may arrive after the header is gone.
        refreshlayout.finishRefresh()
    }

    // ========= 数据加载 =========
    private fun loadBanner() {
        launch(Dispatchers.Main) {
            val res = withContext(Dispatchers.IO) {
                NetworkRepository.fetchBanners(
                    BannerRequest(
                        page = 1,
                        pageSize = 10,
                        viewModule = "lesson"
                    )
                )
            }
            Log.e("banner-->", "onCreateView: $res")
            // A null response is skipped, and the banner keeps the GONE state set in
            // onBindingReady.
            res?.let {

                if (it.list.isNotEmpty()) {
                    binding.bannerLayout.visibility = View.VISIBLE
                    applyBannerList(it.list)
                }

            }
        }
    }

    /**
     * The image loader, the click handler and the indicator count all index listBean, not list, so
     * they stay aligned after items are dropped.
     */
    private fun applyBannerList(list: List<BannerResponse.BeanData>) {
        val listBean = mutableListOf<BannerDataBean>()
        list.forEach {
            // Items without list_pic are dropped, so listBean can be shorter than list.
            listBean.add(BannerDataBean(it.list_pic ?: return@forEach, it.title, it.clickType, it.content))
        }
        binding.banner.setBannerData(listBean)
        binding.banner.loadImage { _, _, view, i ->
            Glide.with(requireContext())
                .load(listBean[i].imageUrl)
                .placeholder(R.drawable.a_banner_test)
                .error(R.drawable.a_banner_test)
                .into((view as ImageView))
            view.setOnClickListener {
                EventTracker.handleClick(
                    context,
                    listBean[i].clickType,
                    listBean[i].content,
                    listBean[i].title
                )
            }
        }

        // With 5 responses where one lacks list_pic, the indicator shows 4 dots, matching the
        // pages actually set.
        binding.bannerPosition.sum = listBean.size
        binding.banner.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                try {
                    // The indicator reads the banner's own current item instead of the listener's
                    // position argument, and any exception here is printed instead of thrown.
                    binding.bannerPosition.selectItem = binding.banner.bannerCurrentItem
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })
    }

    private fun loadListData() {
        //课程列表
        launch(Dispatchers.Main) {
            val res = withContext(Dispatchers.IO) {
                NetworkRepository.getVideoLessons(
                    CourseListRequest(
                        page = 1,
                        pageSize = 100
                    )
                )
            }
            // listData is captured by the click lambda and then set to the response list, so a
            // click position indexes the same items that were added to the adapter.
            var listData = listOf<CourseListResponse.CourseListData>()
            res?.let { it ->
                listData = it.list

                // Each load builds a new adapter, so a refresh replaces the whole list instead of
                // appending to it.
                val listAdapter = HomeCourseAdapter(
                    context = requireContext()
                ) { position ->
                    if (UserUtil.isLoggedIn()) {
                        val intent = Intent(context, ExplainCourseDetailsActivity::class.java)
                        // Only the course id and a fixed source label are passed, and the details
                        // screen loads the rest itself.
                        intent.putExtra("id", listData[position].id)
                        intent.putExtra("path_view", "讲解课程列表")
                        startActivity(intent)
                    } else {
                        loginCallback?.invoke()
                    }
                }
                listAdapter.items.addAll(it.list)
                binding.rvExplain.adapter = listAdapter
            }
        }
    }

    private fun loadArticle() {
        // 文章
        launch(Dispatchers.Main) {
            val resArticle = withContext(Dispatchers.IO) {
                NetworkRepository.fetchArticles(
                    ArticleRequest(
                        page = 1,
                        pageSize = 100,
                        viewModule = "专家问答"
                    )
                )
            }
            resArticle?.let {
                // The grid layout manager is set on every load, including each refresh, together
                // with a new adapter.
                binding.rvArticle.layoutManager =
                    GridLayoutManager(requireContext(), 2)
                binding.rvArticle.adapter = ArticleAdapter(
                    context = requireContext(),
                    list = it.listField
                ) { item ->
                    if (item.type == "video") {
                        // The playlist holds only video items in their original order. For items
                        // [article, video A, video B], tapping B gives listUrl [A, B] and
                        // itemVideo 1.
                        val videoList = it.listField.filter { e -> e.type == "video" }
                        val listUrl = videoList.map { it2 -> it2.content }
                        val listTitle = videoList.map { it2 -> it2.title }
                        // indexOf matches by content, so if two videos share the same content the
                        // first one's index is sent.
                        val itemVideo = listUrl.indexOf(item.content)
                        val intentVideo = Intent(
                            context,
                            ExpertVideoActivity::class.java
                        )
                        intentVideo.putStringArrayListExtra("listUrl", ArrayList(listUrl))
                        intentVideo.putStringArrayListExtra("listTitle", ArrayList(listTitle))
                        // The tapped item's id goes with its playlist index, letting the player
                        // identify the question as well as the starting video.
                        intentVideo.putExtra("quId", item.id)
                        intentVideo.putExtra("itemVideo", itemVideo)
                        startActivity(intentVideo)
                    }
                }
            }
        }
    }
}
