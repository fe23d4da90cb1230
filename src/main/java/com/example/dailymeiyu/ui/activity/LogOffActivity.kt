/*
 * Account-deletion screen: on creation it reports an analytics event, disables the logOff button
 * and runs a 6-second countdown that writes the remaining seconds into that button's label, then
 * enables it with a new label. Tapping the enabled button opens a LogoffDialog. Its confirm action
 * calls userCancel on the IO dispatcher and, only on a CODE_OK result, clears the login and
 * privacy flags and the user session, then restarts at LaunchActivity in a fresh task. The timer
 * lives in a field so onDestroy can cancel it.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.Toast
import app.api.NetworkRepository
import app.api.UserPrefs
import com.example.dailymeiyu.R
import app.ui.binding.LogOffActivityBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.LogoffDialog
import com.example.dailymeiyu.ui.dialog.showSafely
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.AppState

class LogOffActivity : BaseActivity<LogOffActivityBinding>(LogOffActivityBinding::inflate) {
    /**
     * Built once by startCountDown, then cancelled and nulled in onDestroy so no tick or finish
     * callback writes to the views of a destroyed screen.
     */
    private var countDownTimer: CountDownTimer? = null


    private fun showLogoffDialog(v: View?) {
        Log.e("LogOffActivity", "注销账号")
        val dialog = LogoffDialog()
        dialog.confirmAction = {
            // 确认注销
            launch(Dispatchers.Main) {
                // A null result makes the comparison below false, so failure and null leave every
                // flag and the session untouched and show nothing.
                val result = withContext(Dispatchers.IO) {
                    NetworkRepository.userCancel()
                }
                if (result?.code == ReturnValues.CODE_OK) {
                    AppState.isLoggedIn = false
                    AppState.isPrivacyAgreed = false
                    NetworkRepository.clearUserSession()
                    Toast.makeText(
                        this@LogOffActivity,
                        "注销成功",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Reuses this activity's own launch intent, keeping its extras, and retargets
                    // it; NEW_TASK with CLEAR_TASK drops this screen and the back stack behind the
                    // new start.
                    intent.setClass(this@LogOffActivity, LaunchActivity::class.java)
                    intent.putExtra("isDelay", false)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }
        dialog.showSafely(supportFragmentManager, null)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun startCountDown() {
        // A second call reuses the existing timer, and start() runs it again from the full 6
        // seconds.
        if (countDownTimer == null) {
            // 总时长 6秒，每秒回调一次
            countDownTimer = object : CountDownTimer(6000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, e.g. 4300 ms left shows "(4s)".
                    val secondsRemaining = millisUntilFinished / 1000
                    binding.logOff.text =
                        getString(R.string.Please_read_the_cancellation_details_carefully) + "(${secondsRemaining}s)"
                }

                override fun onFinish() {
                    binding.logOff.isEnabled = true
                    binding.logOff.text =
                        getString(R.string.I_am_aware_of_the_risk_of_deregistration)
                }
            }
        }
        countDownTimer?.start()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportCancelAccountIm()
        // Stays disabled until onFinish, so the dialog cannot be opened during the first 6
        // seconds.
        binding.logOff.isEnabled = false
        startCountDown()

        binding.logOff.setOnClickListener {
            showLogoffDialog(it)
        }
        binding.userId.text = UserPrefs.userId.toString()
        binding.back.setOnClickListener {
            onBackClick(it)
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}
