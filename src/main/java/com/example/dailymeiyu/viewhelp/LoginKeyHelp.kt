/*
 * Shows the login choices as a dialog panel over the current screen and routes each tap. The
 * one-click and code-login buttons start activities that carry the agreement tick, while the guest
 * button logs in by device directly. accelerateLoginPage wraps the caller's callback so that a
 * success first tears the panel down. That wrapper is held both here and in LoginCodeActivity's
 * static loginCallback, so a login finished on that page reaches the same caller. release undoes
 * all of this; it runs before every new show, on success, and when the lifecycle owner is
 * destroyed.
 */
package com.example.dailymeiyu.viewhelp

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventTracker
import app.analytics.LoginCallback
import app.ui.binding.LoginKeyBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment
import com.example.dailymeiyu.ui.activity.LoginActivity
import com.example.dailymeiyu.ui.activity.LoginCodeActivity
import com.example.dailymeiyu.ui.dialog.dismissSafely
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.UserUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The login page (activity_login_key) shown as a full-screen panel over the screen that needs a
 * login. The carrier's one-click sign-in is not available, so that choice opens the one-click page
 * (LoginActivity), which says so; the other choices hand on to the code-login page.
 */
class LoginKeyHelp(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner
) {
    /**
     * The panel now on screen, or null after release; there is at most one, because
     * accelerateLoginPage releases first.
     */
    private var panel: LoginKeyPanel? = null
    /**
     * The wrapped callback of the current show; release compares the static slot against it.
     */
    private var waiting: LoginCallback? = null

    init {
        // Tears down on ON_DESTROY so the panel and the static callback slot do not outlive the
        // owner.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) release()
        })
    }

    /**
     * Shows the login choices. [timeout] was the carrier's wait for a one-click token and is
     * unused. [callback] runs once a login started from here succeeds; [checkAgreement] pre-ticks
     * the agreement (the user has just agreed to it on the consent dialog).
     */
    fun accelerateLoginPage(timeout: Int, callback: LoginCallback, checkAgreement: Boolean = false) {
        // Drops any earlier panel and callback, so calling twice leaves one panel and only the
        // latest callback live.
        release()
        // release runs before the caller's callback, so the caller finds the panel gone and may
        // show a new one from inside onLoginSuccess.
        val done = LoginCallback {
            release()
            callback.onLoginSuccess()
        }
        waiting = done
        // Through this static slot, a login completed in LoginCodeActivity calls the same wrapper;
        // the guest path reaches it through waiting.
        LoginCodeActivity.loginCallback = done
        panel = LoginKeyPanel().also {
            // The panel reads helper in onViewCreated and closes itself if it is null, so it must
            // be set before showing.
            it.helper = this
            it.agreed = checkAgreement
            it.showSafely(fragmentManager)
        }
    }

    /** Closes the page once a login has happened elsewhere. */
    fun refreshLoginHelp() {
        // While logged out this does nothing and the panel stays open.
        if (UserUtil.isLoggedIn()) release()
    }

    fun release() {
        panel?.dismissSafely()
        panel = null
        // Identity check: a newer helper may have put its own callback in the slot, and that one
        // must survive.
        if (LoginCodeActivity.loginCallback === waiting) LoginCodeActivity.loginCallback = null
        waiting = null
    }

    private fun open(page: Class<out Activity>, agreed: Boolean) {
        // checkAgreement carries the panel's tick to the target page; showBack is always true from
        // here.
        activity.startActivity(Intent(activity, page)
            .putExtra("checkAgreement", agreed).putExtra("showBack", true))
    }

    /**
     * A full-screen white dialog whose buttons delegate to helper; its only own state is the
     * agreement tick.
     */
    class LoginKeyPanel : BaseDialogFragment<LoginKeyBinding>(LoginKeyBinding::inflate, backgroundColor = Color.WHITE) {
        var helper: LoginKeyHelp? = null
        var agreed = false

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Fields are not restored when the system recreates a fragment, so a panel without a
            // helper has nowhere to route taps and closes.
            val help = helper ?: return dismissSafely()
            showAgreement()
            // Each tap flips the tick and redraws it, which also hides the agreement warning.
            binding.llAgreement.setOnClickListener {
                agreed = !agreed
                showAgreement()
            }
            binding.allView.setOnClickListener { help.open(LoginActivity::class.java, agreed) }
            // The code-login button and the three alternative buttons all open the code-login
            // page.
            val toCode = View.OnClickListener { help.open(LoginCodeActivity::class.java, agreed) }
            binding.otherLogin.setOnClickListener(toCode)
            binding.codeLogin.setOnClickListener(toCode)
            binding.qqLogin.setOnClickListener(toCode)
            binding.wechatLogin.setOnClickListener(toCode)
            binding.look.setOnClickListener {
                // Guest login: the agreement comes before the server call.
                if (!agreed) {
                    // Shows the warning instead of logging in; the next toggle of the tick hides
                    // it again.
                    binding.agreementToast.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                UserUtil.loginDevice(help.scope) {
                    // Reports success only if the device login stored a session. waiting is read
                    // at completion, so a panel released meanwhile reports nothing.
                    if (UserUtil.isLoggedIn()) help.waiting?.onLoginSuccess()
                }
            }
            val text = getString(R.string.login_agreement)
            val span = SpannableString(text)
            // Each title becomes a tappable span that opens its document through EventTracker.
            link(span, text, "《用户协议》") { EventTracker.openUserAgreement(it) }
            link(span, text, "《隐私政策》") { EventTracker.openPrivacyPolicy(it) }
            // Without LinkMovementMethod the ClickableSpans get no taps.
            binding.textAgreement.movementMethod = LinkMovementMethod.getInstance()
            binding.textAgreement.text = span
        }

        private fun showAgreement() {
            // Every change of the tick also clears the warning.
            binding.checkAgreement.setImageResource(if (agreed) R.drawable.checked_login else R.drawable.unchecked_login)
            binding.agreementToast.visibility = View.GONE
        }

        private fun link(span: SpannableString, text: String, title: String, open: (android.content.Context) -> Unit) {
            // The title must appear in the resource text; only its first occurrence is linked.
            val start = text.indexOf(title)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = open(widget.context)
            }, start, start + title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}
