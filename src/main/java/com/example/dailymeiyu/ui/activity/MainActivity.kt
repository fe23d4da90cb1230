/*
 * Hosts three tab fragments in one container and switches between them by index. onCreate reads
 * the starting tab and course index from the intent extras, creates and adds all three fragments
 * with only home visible, wires the three tab layouts, then calls updateTabs to show the chosen
 * one. selectedTab is the shared state: every tab click, and the home fragment's callback, sets it
 * and then calls updateTabs. A background coroutine also fetches user info and a user count,
 * storing the count's data as JSON in AppState.
 */
package com.example.dailymeiyu.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.api.NetworkRepository
import state.AppState
import app.ui.binding.ActivityMainBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.fragment.CourseFragment
import com.example.dailymeiyu.ui.fragment.HomeFragment
import com.example.dailymeiyu.ui.fragment.MineFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<ActivityMainBinding>({
    ActivityMainBinding.inflate(it)
}) {
    // Passed to HomeFragment as its callback; switches to the course tab (index 1) and sets
    // CourseFragment to its inner tab 0.
    private fun show2CourseFragment() {
        selectedTab = 1
        updateTabs()
        courseFragment.selectTab(0)
    }

    private lateinit var homeFragment: HomeFragment
    private lateinit var courseFragment: CourseFragment
    private lateinit var mineFragment: MineFragment
    // Must run before updateTabs, which reads these lateinit fragments. All three are added to the
    // same container at once and two are hidden, so switching tabs later only toggles visibility
    // rather than recreating fragments. courseItemIndex must already hold the intent value,
    // because it is passed to CourseFragment here.
    private fun initFragments() {
        homeFragment =   HomeFragment {
            show2CourseFragment()
        }
        courseFragment = CourseFragment(courseItemIndex)
        mineFragment = MineFragment()
        supportFragmentManager
            .beginTransaction()
            .add(binding.fragments.id, homeFragment)
            .add(binding.fragments.id, mineFragment)
            .add(binding.fragments.id, courseFragment)
            .hide(mineFragment)
            .hide(courseFragment)
            .commit()
    }

    private fun onHomeTabClick(view: View) {
        selectedTab = 0
        updateTabs()
    }

    private fun onCourseTabClick(v: View) {
        selectedTab = 1
        updateTabs()
    }

    private fun onMineTabClick(v: View) {
        selectedTab = 2
        updateTabs()
    }

    // Tab index: 0 is home, 1 is course, 2 is mine. Any other value, for example from an intent
    // extra, leaves every fragment hidden and every tab unchecked after updateTabs.
    private var selectedTab = 0
    private var courseItemIndex = 0


    // Resets all three tabs to grey text and unchecked icons with their animations hidden. The
    // matching branch then shows the selected fragment, colors its label, and swaps its static
    // icon for the playing animation. The transaction is committed only inside a branch, so an
    // out-of-range selectedTab commits nothing.
    private fun updateTabs() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(homeFragment)
        transaction.hide(mineFragment)
        transaction.hide(courseFragment)
        val uncheckedColor = Color.parseColor("#6C6C6C")
        binding.homeText.setTextColor(uncheckedColor)
        binding.courseText.setTextColor(uncheckedColor)
        binding.mineText.setTextColor(uncheckedColor)

        binding.homeIv.setImageResource(R.drawable.home_index_uncheck)
        binding.courseIv.setImageResource(R.drawable.home_course_uncheck)
        binding.mineIv.setImageResource(R.drawable.home_mine_uncheck)

        binding.homeIv.visibility = View.VISIBLE
        binding.courseIv.visibility = View.VISIBLE
        binding.mineIv.visibility = View.VISIBLE

        binding.homeJson.visibility = View.GONE
        binding.courseJson.visibility = View.GONE
        binding.mineJson.visibility = View.GONE

        when (selectedTab) {
            0 -> {
                binding.homeText.setTextColor(
                    Color.parseColor("#A590FF")
                )
                transaction.show(homeFragment)
                transaction.commit()
                binding.homeIv.visibility = View.GONE
                binding.homeJson.visibility = View.VISIBLE
                binding.homeJson.playAnimation()
            }

            1 -> {
                binding.courseText.setTextColor(
                    Color.parseColor("#A590FF")
                )
                transaction.show(courseFragment)
                transaction.commit()
                binding.courseIv.visibility = View.GONE
                binding.courseJson.visibility = View.VISIBLE
                binding.courseJson.playAnimation()

            }

            2 -> {
                binding.mineText.setTextColor(
                    Color.parseColor("#A590FF")
                )
                transaction.show(mineFragment)
                transaction.commit()
                binding.mineIv.visibility = View.GONE
                binding.mineJson.visibility = View.VISIBLE
                binding.mineJson.playAnimation()
            }
        }
    }

    // Reports the exit events before the default back handling runs.
    override fun onBackPressed() {
        AnalyticsTracker.reportExitApp()
        AnalyticsTracker.reportAppQuit(true)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras default to tab 0 and course index 0. These are read before initFragments
        // because courseItemIndex is consumed there.
        intent?.let {
            selectedTab = it.getIntExtra(SELECT_ITEM_EXTRA, 0)
            courseItemIndex = it.getIntExtra(COURSE_ITEM_EXTRA, 0)
        }

        initFragments()
        binding.homeLayout.setOnClickListener(::onHomeTabClick)
        binding.courseLayout.setOnClickListener(::onCourseTabClick)
        binding.mineLayout.setOnClickListener(::onMineTabClick)
        updateTabs()

        // Runs on the IO dispatcher. The user-count response's data is serialized with Gson and
        // saved through AppState; a null response skips the save.
        launch(Dispatchers.IO) {
            NetworkRepository.getUserInfo(false)

            NetworkRepository.getUserCount()?.let {
                val json = Gson().toJson(it.data)
                Log.e("fuckPerson--->", "onCreate: ${json}")
                AppState.instance.saveConfigJson(json)
            }
        }
    }

    // State is intentionally not saved; super is not called.
    override fun onSaveInstanceState(outState: Bundle) {
    }

    companion object {
        const val SELECT_ITEM_EXTRA = "SELECT_ITEM"
        const val COURSE_ITEM_EXTRA = "COURSE_ITEM"
    }

}
