/*
 * Shows the user's collected courses in a two-page ViewPager2, with each page a
 * CollectCourseFragment built with 1 or 2, and keeps the two tab views above it in sync. A tab
 * click only sets the pager's current item. The page-change callback then records currentPage and
 * rechecks the matching tab, so clicks and swipes both end in updateTabState. The callback is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.example.dailymeiyu.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import app.ui.binding.ActivityCollectBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.fragment.CollectCourseFragment

class MyCollectActivity : BaseActivity<ActivityCollectBinding>({
    ActivityCollectBinding.inflate(it)
}) {

    private var currentPage = 0

    // Filled in onCreate before the adapter is attached. The adapter reads this list by position,
    // so its order defines pages 0 and 1.
    private val childFragments = arrayListOf<Fragment>()

    private val fragmentAdapter: FragmentStateAdapter by lazy {
        object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return childFragments[position]
            }

            override fun getItemCount(): Int {
                return childFragments.size
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAllTabClick(v: View) {
        binding.viewPage.currentItem = 0
    }

    private fun onFavTabClick(v: View) {
        binding.viewPage.currentItem = 1

    }

    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPage = position
            updateTabState()
        }
    }

    // Unchecks both tabs and then checks the one matching currentPage; any value other than 0 or 1
    // leaves both unchecked.
    private fun updateTabState() {
        binding.tabFollow.setIsCheck(false)
        binding.tabExplain.setIsCheck(false)
        when (currentPage) {
            0 -> {
                binding.tabFollow.setIsCheck(true)
            }

            1 -> {
                binding.tabExplain.setIsCheck(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportMyCollectionIm()
        childFragments.add(CollectCourseFragment(1))
        childFragments.add(CollectCourseFragment(2))
        binding.viewPage.adapter = fragmentAdapter
        binding.viewPage.registerOnPageChangeCallback(pageChangeListener)
        updateTabState()
        binding.back.setOnClickListener(::onBackClick)
        binding.tabFollow.setOnClickListener(::onAllTabClick)
        binding.tabExplain.setOnClickListener(::onFavTabClick)
    }

    // Removes the callback registered in onCreate before the activity is torn down.
    override fun onDestroy() {
        binding.viewPage.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

}
