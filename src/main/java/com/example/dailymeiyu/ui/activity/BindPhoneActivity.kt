/*
 * Runs the screen that binds a phone number to the account with an SMS code. getCode checks the
 * number against a mainland mobile pattern and posts it as JSON off the main thread. On an OK
 * reply it starts a 60-second countdown that keeps the code button disabled. bindPhone sends a
 * phone_sms LoginRequest through login or bindLogin, depending on membership, and on success
 * either goes on through the look button's handler or returns result 1002. The intent extras
 * "type", "showBack" and "checkAgreement" set which controls are visible and the starting checkbox
 * state, while afterTextChanged restyles the buttons on every edit.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import android.content.Intent
import android.graphics.Color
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
import android.widget.Toast
import app.analytics.ClickTracker
import app.analytics.EventTracker
import app.analytics.LoginCallback
import utils.ToastUtil
import app.api.NetworkRepository
import app.api.UserPrefs
import app.request.GetPhone
import app.request.LoginRequest
import state.AppState
import com.example.dailymeiyu.R
import app.ui.binding.LoginCodeBinding as ActivityLoginCodeBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.viewhelp.LoginHelp
import com.google.gson.Gson
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registers itself as the TextWatcher of both input fields, so a single afterTextChanged handles
 * edits to either one.
 */
class BindPhoneActivity : BaseActivity<ActivityLoginCodeBinding>(ActivityLoginCodeBinding::inflate),
    TextWatcher {

    /**
     * Built in onCreate around the layout's video view; onResume uses it to restart playback.
     */
    private var loginHelp: LoginHelp? = null
    /**
     * Starts as true, but onCreate always overwrites it from the intent, so the real default is
     * false.
     */
    private var isChecked = true
    /**
     * Set by startCountdown after each OK code request. onDestroy cancels it and clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    private var vibrator: Vibrator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("loginSuccess", "onCreate: " + pendingCallback.hashCode())
        // LoginHelp is given the video view here, and every onResume calls playLoginVideo on it.
        loginHelp = LoginHelp(this, this, binding.videoView, LoginCodeActivity.loginCallback)
        intent?.let {
            // A missing "checkAgreement" extra gives false, which replaces the field's true
            // default.
            isChecked = it.getBooleanExtra("checkAgreement", false)
        }
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        binding.phoneEt.addTextChangedListener(this)
        binding.codeEt.addTextChangedListener(this)
        binding.login.setAlpha(0.39f)
        setupAgreementLinks()

        // Only the "bindOne" flow shows the look button; bindPhone later reuses that button's
        // click for navigation.
        if (intent.getStringExtra("type") == "bindOne") {
            binding.look.visibility = View.VISIBLE
        } else {
            binding.look.visibility = View.GONE
        }
        val showBack = intent.getBooleanExtra("showBack", false)
        binding.back.visibility = if (showBack) View.VISIBLE else View.GONE
        binding.desText.setText("绑定手机号便于账号找回,有利于账号安全")
        binding.back.setOnClickListener {
            finish()
        }
        binding.threeLogin.visibility = View.GONE
        // The agreement row is hidden here, so its toggle and checkbox image below are set up but
        // cannot be seen or tapped.
        binding.llAgreement.visibility = View.GONE
        binding.login.setText("绑定手机号码")
        binding.titleText.setText("绑定手机号")
        binding.look.setOnClickListener {
            // With no stored user the click does nothing and the screen stays open. Otherwise it
            // opens the guide for a user who has not answered and has not finished the guide, or
            // the main screen for anyone else, then finishes.
            UserPrefs.getUser()?.let { user ->
                if (!user.answered && !AppState.hasCompletedGuide()) {
                    startActivity(Intent(this, StartGuideActivity::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
        }
        binding.checkAgreement.setImageResource(if (isChecked) R.drawable.checked_login else R.drawable.unchecked_login)
        binding.llAgreement.setOnClickListener {
            isChecked = !isChecked
            binding.checkAgreement.setImageResource(if (isChecked) R.drawable.checked_login else R.drawable.unchecked_login)
            binding.agreementToast.visibility = View.GONE
        }
        binding.getCode.setOnClickListener { getCode(it) }
        binding.login.setOnClickListener { bindPhone(it) }
    }

    private fun setupAgreementLinks() {
        val fullText = getString(R.string.login_agreement)
        val userAgreementText = "《用户协议》"
        val privacyPolicyText = "《隐私政策》"
        // Both bracketed titles must appear in login_agreement. indexOf returns -1 for a missing
        // one, and setSpan rejects a negative start.
        val agreementStart = fullText.indexOf(userAgreementText)
        val privacyStart = fullText.indexOf(privacyPolicyText)
        val spannableString = SpannableString(fullText)
        val userAgreementClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                EventTracker.openUserAgreement(this@BindPhoneActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // White text with no underline or background, so each link looks like the text
                // around it but can still be tapped.
                ds.color = Color.parseColor("#ffffff")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            userAgreementClickableSpan,
            agreementStart,
            agreementStart + userAgreementText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val privacyPolicyClickableSpan = object : ClickableSpan() {

            override fun onClick(widget: View) {
                EventTracker.openPrivacyPolicy(this@BindPhoneActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#ffffff")
                ds.bgColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(
            privacyPolicyClickableSpan,
            privacyStart,
            privacyStart + privacyPolicyText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.textAgreement.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        binding.textAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getCode(view: View) {
        ClickTracker.track(view)
        if (!isPhoneValid()) {
            return
        }
        // The text is not trimmed here, although isPhoneValid checked a trimmed copy.
        val phoneEt = GetPhone(binding.phoneEt.text.toString())
        // The request runs on IO, and the button changes switch back to Main because views must be
        // touched on the UI thread.
        launch(Dispatchers.IO) {
            val response = NetworkRepository.sendVerification(Gson().toJson(phoneEt))
            Log.e("getCode=", "onCreate: ${response}")
            withContext(Dispatchers.Main) {

                // A null reply or any code other than OK leaves the button enabled and shows
                // nothing, so the user can tap again.
                if (response?.code == ReturnValues.CODE_OK) {
                    binding.getCode.isEnabled = false // 禁用按钮
                    startCountdown()
                }
            }
        }
    }


    private fun vibrateDevice() {
        if (vibrator != null && vibrator!!.hasVibrator()) {
            val pattern = longArrayOf(200, 400)
            vibrator?.vibrate(pattern, -1)
        }
    }

    private fun startCountdown() {
        val totalMillis = 60 * 1000L // 总时长 60 秒
        val intervalMillis = 1000L // 每 1 秒触发一次 onTick

        // A fresh timer is made on each call. The button stays disabled until onFinish, so
        // normally only one timer runs at a time.
        countDownTimer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // 计算剩余秒数并更新按钮文本
                val seconds = millisUntilFinished / 1000
                // Integer division rounds down: 59,400 ms left shows "59s".
                binding.getCode.text = seconds.toString() + "s"
            }

            override fun onFinish() {
                // 倒计时结束，恢复按钮状态
                binding.getCode.setText(R.string.rest_get_code)
                binding.getCode.isEnabled = true // 恢复按钮状态
            }
        }
        countDownTimer?.start()
    }

    private fun isPhoneValid(): Boolean {
        // Needs exactly 11 digits: a 1, then one of 3 to 9, then nine more digits. "13812345678"
        // matches; "12812345678" fails on its second digit.
        val pattern = "^1[3456789]{1}\\d{9}$"
        val isMatch = Pattern.compile(pattern)
            .matcher(binding.phoneEt.text.toString().trim()).matches()

        if (!isMatch) {
            val string: String = "请输入正确的手机号码哦！"
            // 使用LENGTH_SHORT显示时间较短
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
        }
        return isMatch
    }

    // 绑定手机号
    private fun bindPhone(view: View) {
        ClickTracker.track(view)
        // Only checks that both fields are non-empty. The number pattern is not applied again
        // here.
        if (binding.phoneEt.text.toString().isNotEmpty() && binding.codeEt.text.toString()
                .isNotEmpty()
        ) {
            // The arguments go in this order: the type tag, the trimmed code, then the trimmed
            // phone.
            val loginRequest = LoginRequest(
                "phone_sms",
                binding.codeEt.text.toString().trim(),
                binding.phoneEt.text.toString().trim()
            )
            // Members bind through login and count any non-null response as success;
            // others bind through bindLogin and also need non-null data and code 200. A
            // failed bind shows nothing and keeps the screen open.
            if (UserUtil.isMember()) {
                launch(Dispatchers.Main) {
                    val response = withContext(Dispatchers.IO) {
                        NetworkRepository.login(loginRequest)
                    }
                    if (response != null) {
                        ToastUtil.showToast("绑定成功！")
                        if (intent.getStringExtra("type") == "bindOne") {
                            // Reuses the look button's handler, so after binding the user goes to
                            // the guide or the main screen, the same as tapping it.
                            binding.look.performClick()
                        } else {
                            // Result code 1002 tells the calling screen the bind succeeded; the
                            // non-member branch below uses the same code.
                            setResult(1002)
                            finish()
                        }
                    }
                }
            } else {
                launch(Dispatchers.Main) {
                    val response = withContext(Dispatchers.IO) {
                        NetworkRepository.bindLogin(loginRequest)
                    }
                    if (response?.data != null) {
                        if (response.code == ReturnValues.CODE_OK) {
                            ToastUtil.showToast("绑定成功！")
                            if (intent.getStringExtra("type") == "bindOne") {
                                binding.look.performClick()
                            } else {
                                setResult(1002)
                                finish()
                            }
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, "请输入正确的手机号和验证码", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, so playback picks up again after returning
        // to this screen.
        loginHelp?.playLoginVideo()
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Reads the fields directly instead of the argument, because the same watcher serves both
        // fields and s may belong to either one.
        binding.phoneEt.text?.let {
            if (it.isNotEmpty()) {
                binding.getCode.setBackgroundResource(R.drawable.bg_af90ff_19)
            } else {
                binding.getCode.setBackgroundResource(R.color.transparent)
            }
        }
        if (binding.phoneEt.text.toString().isNotEmpty() && binding.codeEt.text.toString()
                .isNotEmpty()
        ) {
            // Only the opacity changes. The button stays clickable, which is why bindPhone repeats
            // the empty-field check.
            binding.login.setAlpha(1f)
        } else {
            binding.login.setAlpha(0.39f)
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    override fun onDestroy() {
        // Cancelling stops any later onTick or onFinish calls from writing to the button after the
        // activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null // 停止计时器并释放资源
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    companion object {

        /**
         * Lives in the companion object, so one value is shared by every instance. In this class
         * it is only read, to log its hash in onCreate.
         */
        var pendingCallback: LoginCallback? = null
    }
}
