package com.example.dailymeiyu.login

import android.content.Intent
import android.os.Looper
import android.view.View
import app.api.NetworkRepository
import app.request.LoginRequest
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.login.LoginTestSupport.codePage
import com.example.dailymeiyu.login.LoginTestSupport.entryPanel
import com.example.dailymeiyu.login.LoginTestSupport.requestCode
import com.example.dailymeiyu.login.LoginTestSupport.token
import com.example.dailymeiyu.login.LoginTestSupport.user
import com.example.dailymeiyu.mine.MineTestSupport.newPhone
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.BindPhoneActivity
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.activity.LoginActivity
import com.example.dailymeiyu.ui.activity.LoginCodeActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.activity.StartGuideActivity
import com.example.dailymeiyu.util.UserUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import state.AppState

/** SMS code, QQ/WeChat, guest login and binding a phone, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * Waits with peek, which leaves the intent in place, then takes it with nextStartedActivity
     * and returns its class name, or null when it has no component.
     */
    private fun routed(from: android.app.Activity): String? {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity.component?.className
    }

    @Test
    fun aPhoneNumberThatFailsTheRuleIsRefused() {
        val page = codePage(agreed = true)
        page.binding.phoneEt.setText("12812345678")
        page.binding.getCode.performClick()
        assertEquals("请输入正确的手机号码哦！", ShadowToast.getTextOfLatestToast())
        // The button stays enabled, so no countdown started.
        assertTrue(page.binding.getCode.isEnabled)
        // The server holds no code for this number.
        assertNull(StandInServer.smsCode("12812345678"))
    }

    @Test
    fun theRightCodeLogsInAndHandsBackToTheWaitingLaunch() {
        val (launch, panel) = entryPanel()
        panel.binding.codeLogin.performClick()
        val page = opened(launch, LoginCodeActivity::class.java)
        // The page was opened from the launch panel, so the login callback set there is live when
        // the login ends.
        val code = requestCode(page.binding.phoneEt, page.binding.getCode, newPhone())
        // A disabled button with a label ending in "s" shows the countdown is running.
        waitFor { !page.binding.getCode.isEnabled && page.binding.getCode.text.endsWith("s") }
        page.binding.codeEt.setText(code)
        page.binding.login.performClick()
        waitFor { page.isFinishing && launch.isFinishing }
        assertTrue(UserUtil.isLoggedIn())
        // A new phone user, not answered, guide not done: the guide.
        assertEquals(StartGuideActivity::class.java.name, shadowOf(launch).nextStartedActivity.component?.className)
    }

    @Test
    fun aWrongCodeShowsTheServerMessageAndKeepsTheSession() {
        // A device login first gives a stored token to compare against after the failed attempt.
        runBlocking { NetworkRepository.login(LoginRequest("device")) }
        val before = token()
        val page = codePage(agreed = true)
        val code = requestCode(page.binding.phoneEt, page.binding.getCode, newPhone())
        // Any code but the real one: "000000", or "111111" when the real code happens to be
        // "000000".
        page.binding.codeEt.setText(if (code == "000000") "111111" else "000000")
        page.binding.login.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误或已过期" }
        // The token is unchanged and the page stays open, so the failed login left the session as
        // it was.
        assertEquals(before, token())
        assertFalse(page.isFinishing)
    }

    @Test
    fun qqAndWechatLogInAfterTheAgreement() {
        val page = codePage(agreed = false)
        page.binding.qqLogin.performClick()
        // Tapping QQ with the agreement unticked shows the agreement prompt and logs no one in.
        assertEquals(View.VISIBLE, page.binding.agreementToast.visibility)
        assertFalse(UserUtil.isLoggedIn())
        page.binding.llAgreement.performClick()

        page.binding.qqLogin.performClick()
        val qqRoute = routed(page)
        assertEquals("QQ用户", user()!!.nicknameText)
        // The route follows the answered flag: the main screen for answered users, the guide for
        // the rest.
        assertEquals(if (user()!!.answered) MainActivity::class.java.name else StartGuideActivity::class.java.name, qqRoute)

        // The WeChat login replaces the QQ session while the same page stays open.
        page.binding.wechatLogin.performClick()
        routed(page)
        assertEquals("微信用户", user()!!.nicknameText)
    }

    @Test
    fun guestLoginAsksForTheAgreementBeforeTheServer() {
        val page = codePage(agreed = false)
        page.binding.look.performClick()
        // 300 ms of real time and an idle give any background request a chance to finish before
        // the test checks that no login happened.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserUtil.isLoggedIn())
        assertEquals(View.VISIBLE, page.binding.agreementToast.visibility)

        page.binding.llAgreement.performClick()
        page.binding.look.performClick()
        val route = routed(page)
        assertTrue(UserUtil.isMember())
        assertEquals(if (user()!!.answered) MainActivity::class.java.name else StartGuideActivity::class.java.name, route)
    }

    @Test
    fun theOneClickPageKeepsThePanelsTickAndLogsInAGuest() {
        val (launch, panel) = entryPanel()
        // The panel is ticked only if it is not ticked already, so the one-click page must show
        // the ticked drawable.
        if (!panel.agreed) panel.binding.llAgreement.performClick()
        panel.binding.allView.performClick()
        val page = opened(launch, LoginActivity::class.java)
        // createdFromResId names the drawable resource the checkbox image was set from.
        assertEquals(R.drawable.checked_login, shadowOf(page.binding.checkAgreement.drawable).createdFromResId)
        page.binding.look.performClick()
        val route = routed(page)
        assertTrue(UserUtil.isMember())
        assertEquals(if (user()!!.answered) MainActivity::class.java.name else StartGuideActivity::class.java.name, route)
    }

    @Test
    fun aGuestWithoutPhoneBindsOneAfterTheEntryAndThePageCloses() {
        val (launch, panel) = entryPanel()
        // A guest logs in from the panel; the launch finishes into the bind page and records the
        // phone bind as skipped.
        panel.binding.look.performClick()
        waitFor { launch.isFinishing }
        assertTrue(AppState.isPhoneBindSkipped())
        val bind = opened(launch, BindPhoneActivity::class.java)
        val phone = newPhone()
        bind.binding.codeEt.setText(requestCode(bind.binding.phoneEt, bind.binding.getCode, phone))
        bind.binding.login.performClick()
        waitFor { bind.isFinishing }
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(phone, user()!!.phoneNumber)
        // After binding, the bind page routes on just as a login does.
        assertEquals(if (user()!!.answered) MainActivity::class.java.name else StartGuideActivity::class.java.name,
            shadowOf(bind).nextStartedActivity.component?.className)
    }

    @Test
    fun aSignedInUserBindsAPhoneFromTheProfileRow() {
        // A WeChat login, with an id made unique from a fresh phone number, gives a signed-in user
        // with no phone.
        runBlocking { NetworkRepository.login(LoginRequest("wx", "wx_bind_" + newPhone(), nickname = "微信用户")) }
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity::class.java).putExtra("showBack", true)).setup().get()
        val phone = newPhone()
        bind.binding.codeEt.setText(requestCode(bind.binding.phoneEt, bind.binding.getCode, phone))
        bind.binding.login.performClick()
        waitFor { bind.isFinishing }
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast())
        // With showBack set, this page is checked for result code 1002 on finishing rather than
        // for a next screen.
        assertEquals(1002, shadowOf(bind).resultCode)
        assertEquals(phone, user()!!.phoneNumber)
    }
}
