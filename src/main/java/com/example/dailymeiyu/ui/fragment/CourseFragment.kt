/*
 * Hosts two course tabs in a ViewPager2 and keeps a pair of title views in step with the page
 * shown. onViewCreated copies startIndex into currentIndex before setupViewPager, so the pager
 * opens on that page. Each page change writes currentIndex and restyles the titles, and title
 * clicks or selectTab move the pager, which then reports back through the same callback. Both tab
 * fragments receive a lambda that asks loginKeyHelp to open the login page, and loginKeyHelp is
 * refreshed on every onStart.
 */
package com.example.dailymeiyu.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.analytics.LoginCallback
import app.fragment.BaseBindingFragment
import app.ui.binding.FragmentCourseBinding
import com.example.dailymeiyu.viewhelp.LoginKeyHelp
import kotlin.properties.Delegates

class CourseFragment(val startIndex: Int = 0) : BaseBindingFragment<FragmentCourseBinding>(FragmentCourseBinding::inflate) {
    private var loginKeyHelp: LoginKeyHelp? = null

    private var adapter: ViewPagerAdapter by Delegates.notNull()
    private var currentIndex = 0

    /**
     * This is a getter, so every read builds new fragment instances; setupViewPager reads it once
     * and keeps only the second element of each pair as the page.
     */
    private val tabs get() = listOf(
        "跟练课程" to CourseFollowFragment { loginKeyHelp?.accelerateLoginPage(10 * 60 * 1000, object : LoginCallback {
            override fun onLoginSuccess() {

            }
        })},
        "讲解课程" to CourseExplainFragment { loginKeyHelp?.accelerateLoginPage(10 * 60 * 1000, object : LoginCallback {
            override fun onLoginSuccess() {

            }
        }) }
    )

    private fun setupViewPager() {
        // The fragment order here fixes the page indexes: 0 is the follow-along course and 1 is
        // the explanation course, which is what updateTabStyles and the title clicks rely on.
        val fragments = tabs.map { it.second }
        adapter = ViewPagerAdapter(this, ArrayList(fragments))
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentIndex = position
                updateTabStyles()
            }
        })
        binding.viewPager.setCurrentItem(currentIndex)
    }

    /**
     * Both titles are first reset to grey at 16f with icons hidden, then the one for currentIndex
     * is darkened, enlarged to 22f and given its icon. Any index other than 0 highlights title2.
     */
    private fun updateTabStyles() {
        val unselected = Color.parseColor("#666666")
        binding.title1.setTextColor(unselected)
        binding.title2.setTextColor(unselected)
        binding.title2.textSize = 16f
        binding.title1.textSize = 16f
        binding.icon1.visibility = View.GONE
        binding.icon2.visibility = View.GONE

        if (currentIndex == 0) {
            binding.title1.setTextColor(Color.parseColor("#393848"))
            binding.title1.textSize = 22f
            binding.icon1.visibility = View.VISIBLE
        } else {
            binding.title2.setTextColor(Color.parseColor("#393848"))
            binding.title2.textSize = 22f
            binding.icon2.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        loginKeyHelp?.refreshLoginHelp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
       super.onViewCreated(view, savedInstanceState)
        currentIndex = startIndex
        setupViewPager()
        // This is created after setupViewPager, but the tab lambdas read loginKeyHelp only when
        // they are invoked, so they see this instance rather than the null it held when the tabs
        // were built.
        loginKeyHelp = LoginKeyHelp(requireActivity(), childFragmentManager, this, this)
        binding.title1.setOnClickListener { binding.viewPager.setCurrentItem(0) }
        binding.title2.setOnClickListener { binding.viewPager.setCurrentItem(1) }
    }

    /**
     * This goes through binding, so the view must exist; a resulting page change then updates
     * currentIndex and the titles through the registered callback.
     */
    fun selectTab(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    /**
     * The adapter holds its own copy of the fragment list. createFragment and getFragment both
     * return the stored instance at a position, and a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    class ViewPagerAdapter(fragment:Fragment, data: List<Fragment> = emptyList()): FragmentStateAdapter(fragment) {
        private val fragments = mutableListOf<Fragment>()
        // 将传入的列表数据拷贝到 fragments 列表中
        init {
            fragments.clear()
            fragments.addAll(data)
        }
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        // 通过 position 获取 Fragment 实例
        fun getFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int = fragments.size
    }
}
