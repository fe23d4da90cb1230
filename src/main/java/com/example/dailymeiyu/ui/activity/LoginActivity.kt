/*
 * Login screen that offers WeChat, QQ, code or SMS, and guest sign-in, each gated by an agreement
 * checkbox held in agreed. checkAgreement is the single gate: while unchecked it reveals a hint
 * view instead of proceeding, and toggling the checkbox hides it again. Third-party logins go
 * through LoginHelp, which is built in onCreate with the video view and the shared
 * LoginCodeActivity callback; onActivityResult hands QQ results to its listener, and onResume
 * plays its video. The agreement sentence carries two clickable spans that open the user agreement
 * and privacy policy through EventTracker.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import app.analytics.EventTracker
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.dailymeiyu.R
import app.ui.binding.LoginActivityBinding as ActivityLoginBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.viewhelp.LoginHelp
import com.tencent.tauth.Tencent
import jp.wasabeef.glide.transformations.BlurTransformation

class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    /**
     * Starts as the caller's "checkAgreement" extra (false without it) and is flipped by the checkbox
     * row; every entry that calls checkAgreement is blocked while it is false.
     */
    private var agreed = false
    /**
     * Every use goes through a safe call, so while it is null the login actions and the result
     * forwarding do nothing.
     */
    private var loginHelp: LoginHelp? = null

    /**
     * Bound to the wechatLogin view.
     */
    private fun onLoginButtonClick(view: View) {
        if (checkAgreement()) {
            loginHelp?.wxChatLogin()
        }
    }

    /**
     * Bound to the qqLogin view.
     */
    private fun onOneClickLoginClick(view: View) {
        if (checkAgreement()) {
            loginHelp?.qqLogin()
        }
    }

    private fun setupAgreementText() {
        val agreementText = "我已阅读并同意" +
                "《用户协议》" + " 和 " +
                "《隐私政策》"
        val spannable = SpannableString(agreementText)
        // Offsets in UTF-16 chars: the 7-char prefix puts the first title at 7 to 13 and, after
        // the 3-char " 和 ", the second at 16 to 22; the hard-coded 6 is each title's length and
        // must change with the titles.
        val userAgreementStart = agreementText.indexOf("《用户协议》")
        val privacyStart = agreementText.indexOf("《隐私政策》")
        spannable.setSpan(
            UserAgreementSpan(),
            userAgreementStart,
            userAgreementStart + 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            PrivacyPolicySpan(),
            privacyStart,
            privacyStart + 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.textAgreement.text = spannable
        // Without LinkMovementMethod, taps never reach the spans' onClick.
        binding.textAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns false and shows the hint; it stays visible until the next checkbox toggle hides it.
     */
    private fun checkAgreement(): Boolean {
        return if (!agreed) {
            binding.agreementToast.visibility = View.VISIBLE
            false
        } else {
            true
        }
    }

    private fun onAgreeCheckClick(view: View) {
        // The icon is redrawn from the new value so it always matches agreed.
        agreed = !agreed
        binding.checkAgreement.setImageResource(
            if (agreed)
                R.drawable.checked_login
            else
                R.drawable.unchecked_login
        )
        binding.agreementToast.visibility = View.GONE
    }

    private fun onAgreementHintClick(view: View) {
        // The carrier's one-click sign-in is not available in this build.
        if (checkAgreement()) {
            Toast.makeText(this, "本机号码一键登录暂不可用，请选择其他登录方式", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Passes the current choice on so the next screen starts with the same checkbox state, and
     * finishes so this screen leaves the back stack; onSmsLoginClick takes this same path.
     */
    private fun onCodeLoginClick(view: View) {
        startActivity(Intent(this@LoginActivity, LoginCodeActivity::class.java)
            .putExtra("checkAgreement", agreed).putExtra("showBack", true))
        finish()
    }

    private fun onSmsLoginClick(view: View) {
        onCodeLoginClick(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Tencent routes the result to LoginHelp's QQ listener; with no helper the listener passed
        // is null.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginHelp?.qqListener)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupAgreementText()
        // A screen waiting for the login (see LoginKeyHelp) is told through the shared callback.
        loginHelp = LoginHelp(this, this, binding.videoView, LoginCodeActivity.loginCallback)
        binding.phoneKeyCode.text = "本机号码一键登录暂不可用"
        // Runs after the helper is built, so the caller's choice replaces the false default before
        // any click can be handled.
        agreed = intent.getBooleanExtra("checkAgreement", false)
        binding.checkAgreement.setImageResource(if (agreed) R.drawable.checked_login else R.drawable.unchecked_login)

        // Loads the background image with a blur of radius 100 applied.
        Glide.with(this)
            .load(R.drawable.login_bg)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
            .into(binding.image)

        binding.llAgreement.setOnClickListener { onAgreeCheckClick(it) }
        binding.phoneLogin.setOnClickListener { onAgreementHintClick(it) }
        binding.codeLogin.setOnClickListener { onCodeLoginClick(it) }
        binding.otherLogin.setOnClickListener { onSmsLoginClick(it) }
        binding.wechatLogin.setOnClickListener { onLoginButtonClick(it) }
        binding.qqLogin.setOnClickListener { onOneClickLoginClick(it) }
        // The guest login, as on the code-login page.
        binding.look.setOnClickListener {
            // Guest login through UserUtil.loginDevice, whose callback opens the next screen via
            // LoginCodeActivity.openAfterGuestLogin.
            if (checkAgreement()) UserUtil.loginDevice(this) { LoginCodeActivity.openAfterGuestLogin(this) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only after creation.
        loginHelp?.playLoginVideo()
    }

    /**
     * Styles its text white and underlined on a transparent background and opens the user
     * agreement through EventTracker when tapped.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            EventTracker.openUserAgreement(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#ffffff")
            ds.bgColor = Color.TRANSPARENT
            ds.isUnderlineText = true
        }
    }

    /**
     * Same styling as UserAgreementSpan, but a tap opens the privacy policy.
     */
    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            EventTracker.openPrivacyPolicy(widget.context)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#ffffff")
            ds.bgColor = Color.TRANSPARENT
            ds.isUnderlineText = true
        }
    }
}
