/*
 * Shared steps for the login tests: each builds a screen the way the app would, or reads state
 * back afterwards. consent() and panel() search the launch screen's fragments, and entryPanel()
 * and requestCode() poll through MineTestSupport.waitFor. token() and user() read back the session
 * the app stored. Callers set AppState before launch() when consent should be skipped.
 */
package com.example.dailymeiyu.login

import android.content.Intent
import app.api.NetworkRepository
import com.example.dailymeiyu.mine.MineTestSupport
import com.example.dailymeiyu.ui.activity.LaunchActivity
import com.example.dailymeiyu.ui.activity.LoginCodeActivity
import com.example.dailymeiyu.ui.dialog.AgreementLaunchDialog
import com.example.dailymeiyu.viewhelp.LoginKeyHelp
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/** Steps of the launch and login tests: start the app's screens as the app does, read the stored session. */
object LoginTestSupport {
    /**
     * setup() runs create, start and resume and makes the activity visible, as a real launch
     * would.
     */
    fun launch(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /**
     * Returns null when no consent dialog is attached.
     */
    fun consent(launch: LaunchActivity) =
        launch.supportFragmentManager.fragments.filterIsInstance<AgreementLaunchDialog>().firstOrNull()

    fun panel(launch: LaunchActivity) =
        launch.supportFragmentManager.fragments.filterIsInstance<LoginKeyHelp.LoginKeyPanel>().firstOrNull()

    /** LaunchActivity with consent given, once its login panel shows (after the 800 ms splash). */
    fun entryPanel(): Pair<LaunchActivity, LoginKeyHelp.LoginKeyPanel> {
        // Consent is stored first so the launch goes straight to the panel.
        state.AppState.setAgreed(true)
        val launch = launch()
        // Waits for the panel's view, not just the fragment, so that its binding can be used.
        MineTestSupport.waitFor { panel(launch)?.view != null }
        return launch to panel(launch)!!
    }

    /** The code-login page with the extras LoginKeyHelp gives it, no screen waiting for the login. */
    fun codePage(agreed: Boolean): LoginCodeActivity {
        // Cleared so that no screen from an earlier test receives this login.
        LoginCodeActivity.loginCallback = null
        return Robolectric.buildActivity(
            LoginCodeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity::class.java)
                .putExtra("checkAgreement", agreed).putExtra("showBack", true)
        ).setup().get()
    }

    /** Types [phone], asks for a code and waits until the server has sent one. */
    fun requestCode(phoneEt: android.widget.EditText, getCode: android.view.View, phone: String): String {
        phoneEt.setText(phone)
        getCode.performClick()
        // The code arrives asynchronously, so the server is polled until it holds one for this
        // number.
        MineTestSupport.waitFor { StandInServer.smsCode(phone) != null }
        return StandInServer.smsCode(phone)!!
    }

    /**
     * Reads the session token from the "Network" preferences, or an empty string when none is
     * stored.
     */
    fun token(): String? = RuntimeEnvironment.getApplication()
        .getSharedPreferences("Network", 0).getString("TOKEN", "")

    /** The stored user (GetUserInfo from the cache, as the screens read it). */
    fun user() = runBlocking { NetworkRepository.getUserInfo(true) }?.data
}
