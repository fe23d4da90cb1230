/*
 * Robolectric tests for MainActivity's three bottom tabs. Clicking a tab layout switches which one
 * of the Home, Course and Mine fragments is unhidden, and it swaps that tab's static icon for its
 * animation view. Launch extras pick the starting tab and the course pager page. A status-bar
 * inset becomes top padding on the root view. Start-up stores the signed-in user and the person
 * counts.
 */
package com.example.dailymeiyu.calendar

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import app.api.UserPrefs
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.calendar.CalendarTestSupport.main
import com.example.dailymeiyu.calendar.CalendarTestSupport.settle
import com.example.dailymeiyu.calendar.CalendarTestSupport.waitFor
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.fragment.CourseFragment
import com.example.dailymeiyu.ui.fragment.HomeFragment
import com.example.dailymeiyu.ui.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.AppState

/** The three tabs, the extras that pick one, and what Main fetches on start. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * The shared test server is started once, before any test in this class runs.
     */
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * single() throws if none, or more than one, of the three tab fragments is unhidden, so every
     * call also asserts that exactly one tab is showing.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.fragments
        .filter { (it is HomeFragment || it is CourseFragment || it is MineFragment) && !it.isHidden }.single()

    /**
     * A selected tab hides its static icon and shows its animation view in its place.
     */
    private fun assertTab(main: MainActivity, type: Class<*>, icon: Int, animation: Int) {
        settle(10)
        assertEquals(type, shown(main).javaClass)
        assertEquals(View.GONE, main.findViewById<View>(icon).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(animation).visibility)
    }

    @Test
    fun tabsSwitchAndStartStoresUserAndCounts() {
        val user = signIn()
        // Clearing the stored user info means the later wait can only pass once start-up has
        // stored the user again.
        UserPrefs.userInfo = ""
        val main = main()
        assertTab(main, HomeFragment::class.java, R.id.home_iv, R.id.home_json)
        main.findViewById<View>(R.id.course_layout).performClick()
        assertTab(main, CourseFragment::class.java, R.id.course_iv, R.id.course_json)
        // The tab that was left shows its static icon again.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.home_iv).visibility)
        main.findViewById<View>(R.id.mine_layout).performClick()
        assertTab(main, MineFragment::class.java, R.id.mine_iv, R.id.mine_json)
        main.findViewById<View>(R.id.home_layout).performClick()
        assertTab(main, HomeFragment::class.java, R.id.home_iv, R.id.home_json)

        // The wait ends once the stored user info contains the signed-in nickname and the
        // person-count JSON contains an "l_1" key.
        waitFor { UserPrefs.userInfo.contains(user.nicknameText) && AppState.getPersonNumJson()?.contains("\"l_1\"") == true }
    }

    @Test
    fun contentStaysBelowTheStatusBar() {
        signIn()
        val main = main()
        // A top system-window inset of 63 pixels models a status bar, and the root view's top
        // padding must equal it.
        val statusBar = WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 63, 0, 0)).build()
        ViewCompat.dispatchApplyWindowInsets(main.window.decorView, statusBar)
        assertEquals(63, main.binding.root.paddingTop)
    }

    @Test
    fun extrasOpenTheTabTheyName() {
        signIn()
        // As these assertions show, tab = 2 opens Mine and tab = 1 opens Course, and courseItem =
        // 1 selects page 1 of the Course fragment's ViewPager2.
        assertTab(main(tab = 2), MineFragment::class.java, R.id.mine_iv, R.id.mine_json)
        val main = main(tab = 1, courseItem = 1)
        assertTab(main, CourseFragment::class.java, R.id.course_iv, R.id.course_json)
        assertEquals(1, shown(main).requireView().findViewById<ViewPager2>(R.id.view_page).currentItem)
    }
}
