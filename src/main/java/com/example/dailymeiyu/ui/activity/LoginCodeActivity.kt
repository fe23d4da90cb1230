/*
 * Signs a user in with a phone number and SMS code, through QQ or WeChat via LoginHelp, or as a
 * guest, and each of these paths first requires the agreement box to be ticked. Both input fields
 * report to one TextWatcher, which restyles the get-code and login buttons. A code request runs on
 * the IO dispatcher and, on success, starts a 60-second countdown that keeps the button disabled.
 * After a successful phone login the user id is stored and an event is posted. Control then either
 * passes to the shared static loginCallback, which ends the screen, or moves on to the guide or
 * main screen.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Vibrator
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast


import app.analytics.AnalyticsTracker
import app.analytics.ClickTracker
import app.analytics.EventTracker
import app.analytics.LoginCallback
import app.api.NetworkRepository
import app.api.UserPrefs
import event.EventBus
import app.request.GetPhone
import app.request.LoginRequest
import state.AppState
import app.util.DimensionUtil

import com.example.dailymeiyu.R
import app.ui.binding.LoginCodeBinding as ActivityLoginCodeBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.viewhelp.LoginHelp
import com.google.gson.Gson
import com.tencent.tauth.Tencent
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import java.util.regex.Pattern

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginCodeActivity :
    TextWatcher, BaseActivity<ActivityLoginCodeBinding>(ActivityLoginCodeBinding::inflate) {
    /**
     * Nullable because the system service lookup is cast as nullable; vibratorToast checks both
     * null and hasVibrator before using it.
     */
    private var vibrator: Vibrator? = null

    //是否已经勾选同意协议
    private var isCheckAgreement = false

    /**
     * Held so onDestroy can cancel it; a new timer is assigned each time a code request succeeds.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Takes the loginCallback value at creation time and is later used for QQ and WeChat login, QQ
     * result delivery and the background video.
     */
    private var loginHelp: LoginHelp? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("loginSuccess", "onCreate: ${loginCallback?.hashCode() ?: 0}")
        AnalyticsTracker.reportLoginIm()
        // Receives binding.videoView and whatever loginCallback holds at this moment, so a
        // callback set after onCreate is not seen by LoginHelp.
        loginHelp = LoginHelp(this, this, binding.videoView, loginCallback)
        val intent = intent
        if (intent != null) {
            // The caller decides whether the agreement starts ticked; it defaults to unticked when
            // the extra is missing.
            isCheckAgreement = intent.getBooleanExtra("checkAgreement", false)
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        binding.phoneEt.addTextChangedListener(this)
        // Both fields share this activity as their watcher, so afterTextChanged re-reads both
        // fields whichever one changed.
        binding.codeEt.addTextChangedListener(this)
        // Dimmed until both fields have text; this is only visual, and the login click handler
        // repeats the emptiness check itself.
        binding.login.alpha = 0.390f
        initAgreementText()
        binding.look.setOnClickListener {
            // The agreement is checked before the guest login reaches the server.
            if (checkAgreement()) UserUtil.loginDevice(this) { openAfterGuestLogin(this) }
        }
        if (intent.getBooleanExtra(
                "showBack",
                false
            )
        ) {
            binding.back.visibility = View.VISIBLE
        } else {
            binding.back.visibility = View.GONE
        }
        binding.back.setOnClickListener { v -> onBackPressed() }
        // Sets the icon to the initial state before any tap.
        binding.checkAgreement.setImageResource(if (isCheckAgreement) R.drawable.checked_login else R.drawable.unchecked_login)
        binding.llAgreement.setOnClickListener { v ->
                isCheckAgreement = !isCheckAgreement
                binding.checkAgreement.setImageResource(if (isCheckAgreement) R.drawable.checked_login else R.drawable.unchecked_login)
                // Any tap hides the agreement prompt at once, whether the box was just ticked or
                // unticked.
                binding.agreementToast.visibility = View.GONE
        }
        binding.getCode.setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            // isValidPhone shows its own toast on a bad number, so this handler does nothing more
            // in that case.
            if (isValidPhone()) {
                val getPhone: GetPhone =
                    GetPhone(binding.phoneEt.text.toString())
                launch(Dispatchers.IO) {
                    // The request body is the GetPhone object serialized to JSON with Gson.
                    val md: String = Gson().toJson(getPhone)
                    val response = NetworkRepository.sendVerification(md)

                    Log.e("getCode=", "onCreate: " + response.toString())
                    withContext(Dispatchers.Main) {
                        // Only a non-null response with CODE_OK disables the button and starts the
                        // countdown, and every other outcome leaves the button enabled for another
                        // try.
                        if (response != null) {
                            if (response.code == ReturnValues.CODE_OK) {
                                binding.getCode.isEnabled = false
                                startCountDown()
                            }
                        }
                    }
                }
            }
        }
        binding.login.setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            // Checks only that both fields are non-empty; the number format is not validated here
            // as it is for the code request.
            if (binding.phoneEt.text.toString().length > 0 && binding.codeEt.text.toString().length > 0) {
                if (checkAgreement()) {
                    AnalyticsTracker.reportLoginCk("手机验证码")
                    val loginRequest: LoginRequest =
                        LoginRequest(
                            "phone_sms", binding.codeEt.text.toString().trim(),
                            binding.phoneEt.text.toString().trim()
                        )
                    // Runs on Main, switches to IO only for the network call, then returns to Main
                    // to touch views and start activities.
                    launch(Dispatchers.Main) {
                        val response =
                            withContext(
                                Dispatchers.IO
                            ) { NetworkRepository.login(loginRequest) }
                        // A failed login (wrong code) keeps the stored session as it was; the
                        // server's message has been shown by the network layer.
                        if (response != null) UserPrefs.userId = response.getUserIdValue()
                        // -1 is the value for no logged-in user; the branch below additionally
                        // requires a non-null response before acting.
                        if (UserPrefs.userId != -1) {
                            AnalyticsTracker.reportLoginSuccess("手机验证码")
                            if (response != null) {
                                EventBus.getDefault().with("first", String::class.java).post("登录成功")
                                // A registered callback receives the success and is then cleared
                                // so it fires only once, and the activity closes instead of
                                // navigating.
                                if (loginCallback != null) {
                                    loginCallback?.onLoginSuccess()
                                    loginCallback = null
                                    finish()
                                } else if (!response.answered && !AppState.isGuideDone()) {
                                    startActivity(
                                        Intent(
                                            this@LoginCodeActivity,
                                            StartGuideActivity::class.java
                                        )
                                    )
                                } else {
                                    startActivity(
                                        Intent(
                                            this@LoginCodeActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                }
                                finish()
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(this, "请输入正确的手机号和验证码", Toast.LENGTH_SHORT).show()
            }
        }
        binding.qqLogin.setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            // The install check comes before the agreement check, so the missing-app toast appears
            // even when the box is unticked.
            if (!UMShareAPI.get(this).isInstall(
                    this,
                    SHARE_MEDIA.QQ
                )
            ) {
                Toast.makeText(this, R.string.Install_qq_toast, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (checkAgreement()) {
                loginHelp?.qqLogin()
            }
        }
        binding.wechatLogin.setOnClickListener { v: View ->
            ClickTracker.trackClick(v)
            if (!UMShareAPI.get(this).isInstall(
                    this,
                    SHARE_MEDIA.WEIXIN
                )
            ) {
                Toast.makeText(this, R.string.Install_WeChat_toast, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (checkAgreement()) {
                loginHelp?.wxChatLogin()
            }
        }
    }

    /**
     * Returns true when ticked; otherwise it hides the keyboard, vibrates and shows the prompt,
     * which vibratorToast hides again two seconds later.
     */
    private fun checkAgreement(): Boolean {
        if (!isCheckAgreement) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.login.windowToken, 0)
            vibratorToast()
            binding.agreementToast.visibility = View.VISIBLE
            return false
        }
        return true
    }

    private fun initAgreementText() {
        val s = getString(R.string.login_agreement)
        // Case-sensitive search. Each marker is 6 characters including its brackets, so the span
        // below covers exactly the marker; for example, a marker at index 7 gets the span 7 to 13.
        val agreementIndex = s.indexOf("《用户协议》", 0, false)
        val privacyIndex = s.indexOf("《隐私政策》", 0, false)
        val span = SpannableString(s)
        val userAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                EventTracker.openUserAgreement(
                    this@LoginCodeActivity
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // White text with no background and no underline; on Q and above an underline
                // colour and thickness are also set, although the underline stays off.
                ds.color = Color.parseColor("#ffffff")
                ds.bgColor = 0
                ds.isUnderlineText = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ds.underlineColor = Color.parseColor("#3bffffff")
                    ds.underlineThickness = DimensionUtil.intDpToPx(1)
                }
            }
        }
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start boundary join the span, while text
        // inserted at the end does not.
        span.setSpan(
            userAgreement,
            agreementIndex,
            agreementIndex + 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val privacy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                EventTracker.openPrivacyPolicy(this@LoginCodeActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#ffffff")
                ds.bgColor = 0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ds.underlineColor = Color.parseColor("#3bffffff")
                    ds.underlineThickness = DimensionUtil.intDpToPx(1)
                }
                ds.isUnderlineText = false
            }
        }
        span.setSpan(
            privacy,
            privacyIndex,
            privacyIndex + 6,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A transparent highlight removes the coloured flash that LinkMovementMethod draws on a
        // tapped span.
        binding.textAgreement.highlightColor =
            resources.getColor(R.color.transparent)
        // Without LinkMovementMethod the TextView does not dispatch touches to
        // ClickableSpan.onClick.
        binding.textAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.textAgreement.text = span
    }

    private fun vibratorToast() {
        if (vibrator != null && vibrator!!.hasVibrator()) {
            // Under the Android pattern rules, this waits 200 ms and then vibrates for 400 ms; the
            // repeat index of -1 plays the pattern once.
            val pattern = longArrayOf(200, 400)
            if (vibrator != null) {
                vibrator!!.vibrate(pattern, -1)
            }
        }
        // 两秒后隐藏协议提示框内容
        launch(Dispatchers.IO) {

            // After 2000 ms the prompt is hidden on the Main dispatcher, because views must be
            // changed on the UI thread.
            delay((2 * 1000).toLong())
            withContext(Dispatchers.Main) {
                binding.agreementToast.visibility = View.GONE
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The get-code button gets its filled background as soon as the phone field has any text,
        // and turns transparent when the field is empty.
        if (binding.phoneEt.text != null) {
            if (binding.phoneEt.text!!.length > 0) {
                binding.getCode.setBackgroundResource(R.drawable.bg_af90ff_19)
            } else {
                binding.getCode.setBackgroundResource(R.color.transparent)
            }
        }
        // This is the same emptiness rule the login click handler applies, so the full opacity
        // matches when a tap will be accepted.
        if (binding.phoneEt.text.toString().length > 0 && binding.codeEt.text.toString().length > 0) {
            binding.login.alpha = 1f
        } else {
            binding.login.alpha = 0.390f
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // 倒计时为60秒，每1秒回调一次
        countDownTimer = object : CountDownTimer(60000, 1000) {

            // 每1秒回调
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 45 300 ms remaining is shown as "45s".
                binding.getCode.text = (millisUntilFinished / 1000).toString() + "s"
            }

            // 结束时回调
            override fun onFinish() {
                // Restores the label and re-enables the button so another code can be requested.
                binding.getCode.setText(R.string.rest_get_code)
                binding.getCode.isEnabled = true
            }
        }.start()
    }

    private fun isValidPhone(): Boolean {
        // The number must be 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        // After trimming, "13812345678" passes and "12812345678" fails.
        val matchFlag = Pattern.compile("^1[3456789]{1}\\d{9}$")
            .matcher(binding.phoneEt.text.toString().trim()).matches()
        if (!matchFlag) {
            Toast.makeText(this, "请输入正确的手机号码哦！", Toast.LENGTH_SHORT).show()
        }
        return matchFlag
    }

    companion object {
        //登录回调
        var loginCallback: LoginCallback? = null

        /** After the guest login: the guide for a user who has neither answered nor finished it, else the main screen. */
        fun openAfterGuestLogin(activity: Activity) {
            // When no stored user exists, nothing is started and the current screen stays.
            val info = UserPrefs.getUser()
            if (info != null) {
                    if (!info.answered && !AppState.isGuideDone()) {
                        val mainIntent =
                            Intent(
                                activity,
                                StartGuideActivity::class.java
                            )
                        // CLEAR_TASK together with NEW_TASK makes the new screen the root of a
                        // fresh task, so Back cannot return to the login screens.
                        mainIntent
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        activity.startActivity(mainIntent)
                    } else {
                        val mainIntent =
                            Intent(activity, MainActivity::class.java)
                        mainIntent
                            .setFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        activity.startActivity(mainIntent)
                    }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result to the Tencent SDK with LoginHelp's listener before super, so the QQ
        // authorization outcome reaches LoginHelp.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginHelp?.qqListener)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cancelling prevents later ticks from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground asks LoginHelp to play the login video again.
        loginHelp?.playLoginVideo()
    }
}
