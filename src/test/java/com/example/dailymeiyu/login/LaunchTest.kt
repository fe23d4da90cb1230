package com.example.dailymeiyu.login

import android.text.Spanned
import android.text.style.ClickableSpan
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport
import com.example.dailymeiyu.login.LoginTestSupport.consent
import com.example.dailymeiyu.login.LoginTestSupport.entryPanel
import com.example.dailymeiyu.login.LoginTestSupport.launch
import com.example.dailymeiyu.login.LoginTestSupport.panel
import com.example.dailymeiyu.mine.MineTestSupport
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.LoginActivity
import com.example.dailymeiyu.ui.activity.LoginCodeActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.AppState

/** Privacy consent at launch, then the login entry. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun disagreeClosesTheAppAndAsksAgainNextTime() {
        val first = launch()
        val text = consent(first)!!.binding.content.text as Spanned
        // The consent text must carry exactly two tappable links.
        assertEquals(2, text.getSpans(0, text.length, ClickableSpan::class.java).size)
        consent(first)!!.binding.disagree.performClick()
        assertTrue(first.isFinishing)
        assertFalse(AppState.isAgreed())
        // A fresh launch shows the dialog again, because no agreement was stored.
        assertNotNull(consent(launch()))
    }

    @Test
    fun agreeStoresConsentLoadsTheConfigAndOpensTheLoginEntry() {
        val first = launch()
        consent(first)!!.binding.agreeWith.performClick()
        assertTrue(AppState.isAgreed())
        // After agreeing, the launch loads the config into AppState and shows the login panel, and
        // the test waits for both.
        waitFor { AppState.personInfo != null && panel(first) != null }
        assertNotNull(AppState.getShareText())
        // Consent is now remembered, so a second launch skips the dialog.
        assertNull(consent(launch()))
    }

    @Test
    fun notLoggedInTheEntryHandsOnToTheCodeLoginPage() {
        val (launch, panel) = entryPanel()
        panel.binding.otherLogin.performClick()
        val next = shadowOf(launch).nextStartedActivity
        assertEquals(LoginCodeActivity::class.java.name, next.component?.className)
        // The code page is told that the agreement was already ticked on the panel.
        assertTrue(next.getBooleanExtra("checkAgreement", false))
        // The static callback is left set so the code page can report a login back to the waiting
        // launch.
        assertNotNull(LoginCodeActivity.loginCallback)

        // The one-click choice: its page says the carrier sign-in is unavailable.
        panel.binding.allView.performClick()
        // It arrives ticked, as the panel was.
        val oneClick = TestSupport.opened(launch, LoginActivity::class.java)
        oneClick.binding.phoneLogin.performClick()
        // The toast is matched by a substring only.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不可用"))
    }

    @Test
    fun loggedInWithTheGuideDoneOpensMain() {
        // Consent and the guide are stored as done, and the user is signed in before launch, so
        // only the route to the main screen is left.
        AppState.setAgreed(true)
        AppState.setGuideDone(true)
        MineTestSupport.signIn()
        val launch = launch()
        // The launch screen finishes once it has routed.
        waitFor { launch.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component?.className)
    }
}
