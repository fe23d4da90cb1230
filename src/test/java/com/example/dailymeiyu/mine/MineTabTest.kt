/*
 * Tests the Mine tab's header and rows. When signed in, the header should show the user's nickname
 * and ID, and each row should start its own activity. When signed out, a row starts no activity
 * but shows a LoginKeyPanel inside the Mine fragment. A guest login there should refresh the
 * header with the new user's ID, which is read back from UserPrefs.
 */
package com.example.dailymeiyu.mine

import android.widget.TextView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.AboutUsActivity
import com.example.dailymeiyu.ui.activity.AppSetActivity
import com.example.dailymeiyu.ui.activity.FeedBackActivity
import com.example.dailymeiyu.ui.activity.FollowRecordActivity
import com.example.dailymeiyu.ui.activity.MyCollectActivity
import com.example.dailymeiyu.ui.activity.UserInfoActivity
import com.example.dailymeiyu.ui.activity.WebViewActivity
import com.example.dailymeiyu.ui.fragment.MineFragment
import com.example.dailymeiyu.viewhelp.LoginKeyHelp
import app.api.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Mine page shows the signed-in user and each row opens its page. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun headerShowsUserAndRowsOpenTheirPages() {
        val user = signIn()
        val main = mineTab()
        // The header may not be filled at once, so the test waits for the nickname before reading
        // the ID.
        waitFor { main.findViewById<TextView>(R.id.user_name).text == user.nicknameText }
        assertEquals("ID: ${user.userIdValue}", main.findViewById<TextView>(R.id.user_id).text.toString())

        // Pairs each row's view ID with the activity class it must start. Privacy and agreement
        // both open WebViewActivity, so only the class is checked here, not the page.
        val rows = listOf(
            R.id.user_view to UserInfoActivity::class.java, R.id.my_record to FollowRecordActivity::class.java,
            R.id.my_collect to MyCollectActivity::class.java, R.id.user_feedback to FeedBackActivity::class.java,
            R.id.about_us to AboutUsActivity::class.java, R.id.app_set to AppSetActivity::class.java,
            R.id.privacy to WebViewActivity::class.java, R.id.agreement to WebViewActivity::class.java
        )
        // nextStartedActivity takes the record off Robolectric's queue, so each check sees only
        // the activity started by that click.
        for ((row, page) in rows) {
            main.findViewById<android.view.View>(row).performClick()
            assertEquals(page.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun signedOutRowOpensTheLoginPageAndTheHeaderRefreshesAfterLogin() {
        val main = mineTab()
        // This test never signs in, so the header must show the login prompt.
        waitFor { main.findViewById<TextView>(R.id.user_name).text == "点击登录" }
        main.findViewById<android.view.View>(R.id.my_record).performClick()
        // Signed out, the row must start nothing, and null means no activity was started at all.
        assertNull(shadowOf(main).nextStartedActivity)
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        lateinit var panel: LoginKeyHelp.LoginKeyPanel
        // The panel is a child fragment of MineFragment and can appear after the click, so it is
        // awaited and captured.
        waitFor { mine.childFragmentManager.fragments.filterIsInstance<LoginKeyHelp.LoginKeyPanel>().firstOrNull()?.also { panel = it } != null }

        // Guest login on the login page (after ticking the agreement).
        panel.binding.llAgreement.performClick()
        panel.binding.look.performClick()
        // The header is expected to switch to a nickname beginning with 游客 once the guest login
        // completes.
        waitFor { main.findViewById<TextView>(R.id.user_name).text.startsWith("游客") }
        // The expected ID is read from the user that the login stored, since a guest's ID is only
        // known after login.
        assertEquals("ID: ${UserPrefs.getUser()!!.userIdValue}", main.findViewById<TextView>(R.id.user_id).text.toString())
    }
}
