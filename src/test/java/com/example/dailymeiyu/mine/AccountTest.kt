/*
 * Covers leaving an account from the settings screen, both by logging out and by deleting it.
 * settings() reaches AppSetActivity from the Mine tab after storing consent, and callers sign in
 * first. Both paths must end in the same restart, which assertRestartsAtLaunchWithoutDelay checks
 * on the captured intent. The deletion test then launches that intent to see consent asked for
 * again.
 */
package com.example.dailymeiyu.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import app.api.UserPrefs
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.serverUser
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.AppSetActivity
import com.example.dailymeiyu.ui.activity.LaunchActivity
import com.example.dailymeiyu.ui.activity.LogOffActivity
import com.example.dailymeiyu.ui.dialog.AgreementLaunchDialog
import com.example.dailymeiyu.ui.dialog.LogoffDialog
import com.example.dailymeiyu.util.UserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.AppState
import java.time.Duration

/** Logging out in the settings, and deleting the account. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    private fun settings(): AppSetActivity {
        // Consent is stored here, so the consent dialog after deletion shows that deleting cleared
        // it.
        AppState.setAgreed(true)
        val main = mineTab()
        main.findViewById<View>(R.id.app_set).performClick()
        return opened(main, AppSetActivity::class.java)
    }

    private fun assertRestartsAtLaunchWithoutDelay(intent: Intent) {
        assertEquals(LaunchActivity::class.java.name, intent.component!!.className)
        // The default is true, so a missing extra fails just as a true one would.
        assertFalse(intent.getBooleanExtra("isDelay", true))
        // Only the two task flags are compared; any other flags on the intent are masked out.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags and
            (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    @Test
    fun logOutClearsTheSessionAndReturnsToLaunch() {
        signIn()
        val page = settings()
        page.binding.logOut.performClick()
        assertFalse(UserUtil.isLoggedIn())
        // The cached user is gone too, not just the login flag.
        assertNull(UserPrefs.getUser())
        assertRestartsAtLaunchWithoutDelay(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun deletingTheAccountAfterTheReadingTimeRestartsAtTheConsentDialog() {
        val user = signIn()
        val settings = settings()
        settings.binding.cancelButton.performClick()
        val page = opened(settings, LogOffActivity::class.java)
        // The delete button starts disabled and unlocks after a reading time, so six virtual
        // seconds are run to pass it.
        assertFalse(page.binding.logOff.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(page.binding.logOff.isEnabled)
        assertEquals("我已知晓注销风险", page.binding.logOff.text.toString())

        page.binding.logOff.performClick()
        lateinit var dialog: LogoffDialog
        // The confirmation dialog is looked up among the page's fragments until it attaches.
        waitFor { page.supportFragmentManager.fragments.filterIsInstance<LogoffDialog>().firstOrNull()?.also { dialog = it } != null }
        dialog.binding.logOff.performClick()
        lateinit var restart: Intent
        // The restart follows the server reply, so the test polls for the intent.
        waitFor { shadowOf(page).nextStartedActivity?.also { restart = it } != null }
        assertRestartsAtLaunchWithoutDelay(restart)
        assertTrue(ShadowToast.showedToast("注销成功"))
        // The server no longer holds the user.
        assertNull(serverUser(user.userIdValue))
        assertFalse(UserUtil.isLoggedIn())

        // Launching with the restart intent must show the consent dialog again, even though
        // settings() had stored consent.
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, restart).setup().get()
        waitFor { launch.supportFragmentManager.fragments.any { it is AgreementLaunchDialog } }
    }
}
