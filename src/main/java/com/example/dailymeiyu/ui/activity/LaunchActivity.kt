/*
 * Decides where the app goes at startup. On first run an agreement dialog is shown, and the
 * analytics reports, config fetch and AppBootstrap.initialize run only after it is confirmed; on
 * later runs they run at once, followed by an 800 ms wait unless the "isDelay" extra is false.
 * routeFromLaunch then sends a logged-in user to the guide or main screen, or hands a logged-out
 * user to loginKeyHelp, whose success callback picks phone binding, the guide or the main screen.
 * loginKeyHelp is built in onCreate and refreshed in every onStart.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.LoginCallback
import app.api.NetworkRepository
import app.api.UserPrefs
import app.AppBootstrap
import state.AppState
import app.ui.binding.LaunchBinding as ActivityLaunchBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.AgreementLaunchDialog
import com.example.dailymeiyu.ui.dialog.dismissSafely
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.viewhelp.LoginKeyHelp
import com.umeng.socialize.UMShareAPI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchActivity : BaseActivity<ActivityLaunchBinding>(ActivityLaunchBinding::inflate) {
    /**
     * Set in onCreate before any code reads it; later uses go through safe calls.
     */
    var loginKeyHelp: LoginKeyHelp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loginKeyHelp = LoginKeyHelp(this, supportFragmentManager, this, this)

        // Defaults to true, so a plain launch keeps the splash visible and waits; passing false
        // hides the root view and routes without the wait.
        val isDelay = intent.getBooleanExtra("isDelay", true)
        if (!isDelay) {
            binding.root.visibility = View.INVISIBLE
        }


        // The same startup calls are repeated in confirmCallback, so keep the two lists in step
        // when changing either.
        if (AppState.isAgreed()) { //已经同意
            AnalyticsTracker.reportLaunchApp()
            AnalyticsTracker.reportStartIm()
            AnalyticsTracker.setDeviceProperties(this)
            loadConfig()
            AppBootstrap.initialize()
            launch(Dispatchers.Main) {
                if (isDelay) {
                    // Suspends without blocking; routeFromLaunch then runs back on Main.
                    withContext(Dispatchers.Default) {
                        delay(800)
                    }
                }
                routeFromLaunch()
            }
        } else {
            val fragment = AgreementLaunchDialog()
            // Cancelling closes the activity without ever calling setAgreed.
            fragment.cancelCallback = {
                fragment.dismissSafely()
                finish()
            }
            // The agreement path routes straight away, with no 800 ms wait.
            fragment.confirmCallback = {
                AnalyticsTracker.reportLaunchApp()
                AnalyticsTracker.reportStartIm()
                AnalyticsTracker.setDeviceProperties(this)
                loadConfig()
                AppBootstrap.initialize()
                AppState.setAgreed(true)
                fragment.dismissSafely()
                routeFromLaunch()
            }
            fragment.showSafely(supportFragmentManager, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("TAG", "onActivityResult: ")
        // Hands every activity result to UMShareAPI before the base handling, so results from its
        // screens reach it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    private fun loadConfig() {
        // Not awaited by routing, so the share and WeChat values may still be unset when the next
        // screen opens; a null result leaves the stored values unchanged.
        launch(Dispatchers.Main) {
            val result = NetworkRepository.fetchConfigs()
            if (result != null) {
                AppState.setShareTxt(result.shareTxt)
                AppState.setSharePic(result.sharePic)
                AppState.setWechatTeacher(result.wechatTeacher)
                AppState.setWechatGroup(result.wechatGroup)
                Log.e("_KG_NW_", "start----->" + result.wechatTeacher)

            }
        }
    }


    private fun routeFromLaunch() {
        if (UserUtil.isLoggedIn()) { // 已经登录过
            //判断 是否来过 start guide 页面
            UserPrefs.getUser()?.let { user ->
                if (!user.isAnswered && !AppState.isGuideDone()) {
                    startActivity(Intent(this, StartGuideActivity::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            }
            if (UserPrefs.getUser() == null) {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        } else { //还没有登录的情况
            // 600000 ms is ten minutes. Nothing below runs until onLoginSuccess fires.
            loginKeyHelp?.accelerateLoginPage(600000, object : LoginCallback {
                override fun onLoginSuccess() {
                    launch(Dispatchers.Main) {
                        val user = UserPrefs.getUser()
                        if (user != null) {
                            Log.e("accelerateLoginPage", "onLogSuccess: " + user.phoneNumber)
                            // An empty phone number and the literal string "null" both count as
                            // unbound unless binding was skipped; for example phoneNumber "null"
                            // with the skip flag false opens BindPhoneActivity with type
                            // "bindOne".
                            if ((TextUtils.isEmpty(user.phoneNumber) && !AppState.isPhoneBindSkipped())
                                || (user.phoneNumber == "null" && !AppState.isPhoneBindSkipped())
                            ) {//如果没有绑定过手机号登录就进入绑定页面
                                startActivity(
                                    Intent(
                                        this@LaunchActivity,
                                        BindPhoneActivity::class.java
                                    ).also {
                                        it.putExtra("type", "bindOne")
                                    })
                                AppState.setPhoneBindPrompted(true)
                            } else { //绑定过的就进入到首页
                                // The guide opens only when the user has not answered and the
                                // guide is not done, the same rule as the logged-in branch.
                                if (user.isAnswered || AppState.isGuideDone()) {
                                    startActivity(
                                        Intent(
                                            this@LaunchActivity,
                                            MainActivity::class.java
                                        )
                                    )
                                } else {
                                    startActivity(Intent(this@LaunchActivity, StartGuideActivity::class.java))
                                }
                            }
                            // Release and finish happen only when a user is stored; with a null
                            // user the launch screen stays open.
                            loginKeyHelp?.release()
                            finish()
                        }
                    }
                }
            }, true)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity returns to the foreground, including after the login page
        // closes.
        loginKeyHelp?.refreshLoginHelp()
    }
}
