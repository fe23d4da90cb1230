/*
 * Drives the login screen by looping a background video copied from the app assets into internal
 * storage, and by running QQ or WeChat sign-in through the Umeng share SDK. Both sign-in methods
 * follow one path. They fetch the platform profile and build a LoginRequest from its openid, name
 * and icon URL. They then call NetworkRepository.login on the IO dispatcher inside the caller's
 * scope. On a non-null response they report success, post to the "first" bus channel, and either
 * return through loginCallback or restart the task at the guide or main screen.
 */
package com.example.dailymeiyu.viewhelp

import app.analytics.AnalyticsTracker
import app.analytics.LoginCallback
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.VideoView
import app.api.NetworkRepository
import event.EventBus as MessageBus
import com.example.dailymeiyu.ui.activity.LoginCodeActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.activity.StartGuideActivity
import com.google.gson.Gson
import com.tencent.tauth.IUiListener
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.request.LoginRequest
import state.AppState

/**
 * The caller owns scope, so coroutines started here stop with it. videoView is used only by
 * playLoginVideo, and loginCallback decides whether a successful login returns to the caller or
 * replaces the whole task.
 */
class LoginHelp(
    val activity: Activity,
    private val scope: CoroutineScope,
    private var videoView: VideoView? = null,
    val loginCallback: LoginCallback? = null
) {
    var qqListener: IUiListener?=null

    /**
     * Returns true when dir/fileName already exists or the copy completed, and false on any
     * IOException. The directory is created on demand, and an existing file is never rewritten, so
     * the copy happens at most once per install.
     */
    private fun copyAssetIfMissing(dir:String, fileName: String, context: Context):Boolean {
        return try {
            val file = File("$dir/$fileName")
            if (!file.exists()){
                val inputStream = context.assets.open(fileName)
                val folder = File(dir)
                if (!folder.exists()) {
                    folder.mkdirs()
                }
                val fileOutputStream = FileOutputStream("$dir/$fileName")
                val buffer = ByteArray(1024)
                var byteCount = 0
                // Each pass reads up to 1024 bytes, and read returns -1 at end of stream, which
                // ends the loop. Only byteCount bytes are written, so a 2500-byte asset is copied
                // in chunks of 1024, 1024 and 452 without padding.
                while (inputStream.read(buffer).also { byteCount = it } > 0) {
                    fileOutputStream.write(buffer, 0, byteCount)
                }
                fileOutputStream.flush()
                fileOutputStream.close()
                inputStream.close()
            }
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }    /**
     * 播放忽悠视频
     */
    fun playLoginVideo() {
        //读取video 然后播放
        val dir = activity.filesDir.toString()+"/loginVideo"
        val fileName = "loginBg2.mp4"

        // The asset is copied out first because setVideoPath takes a filesystem path, and files
        // packed inside the app assets have none. The Boolean result is not checked here.
        copyAssetIfMissing(dir,fileName,activity)
        val uri = dir+"/"+fileName
        videoView?.setVideoPath(uri)
        videoView?.start()
        // Resetting the same path and restarting on every completion makes the video loop until
        // the view is released.
        videoView?.setOnCompletionListener {
            // 视频循环播放
            videoView!!.setVideoPath(uri)
            videoView!!.start()
        }
    }    /**
     * qq登录
     */
    fun qqLogin() {
        AnalyticsTracker.reportLoginCk("QQ登录")
        // 开启登陆时返回用户信息快关
        val config = UMShareConfig()
        // Authorising on getPlatformInfo makes the SDK deliver the user profile map to onComplete.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(config)
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {
                    Log.e("TAG", "onStart: ")
                }

                override fun onComplete(platform: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                    // The map goes through JSON only so the fields can be read. getString throws
                    // if openid, iconurl or name is absent, and nothing inside onComplete catches
                    // it.
                    val userInfoJson = Gson().toJson(map).toString()
                    val jsonObject = JSONObject(userInfoJson)
                    val openId=jsonObject.getString("openid")
                    val url=jsonObject.getString("iconurl")
                    val name=jsonObject.getString("name")



                    // "qq" tells the server which platform the openid comes from. The name and
                    // icon URL fill in the nickname and avatar.
                    val request= LoginRequest("qq",openId,nickname = name,avatar = url)

                    // The coroutine runs on Main so the bus post, finish and startActivity happen
                    // on the UI thread. Only the network call moves to IO through withContext.
                    scope.launch(Dispatchers.Main){
                        val userInfoResponse=withContext(Dispatchers.IO){
                            NetworkRepository.login(request)
                        }
                        // A null response ends the flow silently, with no message or navigation,
                        // so the user stays on the login screen.
                        if (userInfoResponse!=null){
                            AnalyticsTracker.reportLoginSuccess("QQ登录")
                            MessageBus.getInstance().with("first", String::class.java)
                                .postValue("登录成功")
                            // With a callback, the caller is notified and this activity closes.
                            // Then the static LoginCodeActivity.loginCallback is set to null.
                            if (loginCallback != null) {
                                loginCallback.onLoginSuccess()
                                activity.finish()
                                LoginCodeActivity.loginCallback = null
                            } else {
                                // Only a user whose response reports not answered, and who has not
                                // finished the guide in AppState, is sent to StartGuideActivity.
                                // Everyone else goes to MainActivity.
                                if (!userInfoResponse.isAnswered()&&!AppState.isGuideDone()) {
                                    val intent = Intent(activity, StartGuideActivity::class.java)
                                    // NEW_TASK combined with CLEAR_TASK drops the existing back
                                    // stack, so pressing Back on the next screen cannot return to
                                    // login.
                                    intent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    activity.startActivity(intent)
                                } else {
                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    activity.startActivity(intent)
                                }
                            }
                        }
                    }
                }

                // Errors and cancellations are only logged, and the user remains on the login
                // screen without feedback.
                override fun onError(platform: SHARE_MEDIA, i: Int, t: Throwable) {
                    Log.e("TAG", "onError: $t")
                }

                override fun onCancel(platform: SHARE_MEDIA, i: Int) {
                    Log.e("TAG", "onCancel: ")
                }
            })
    }



    /**
     * 微信登录
     */
    fun wxChatLogin() {
        // Mirrors qqLogin step for step, using SHARE_MEDIA.WEIXIN and the platform label "wx". Any
        // change to response handling has to be made in both methods.
        AnalyticsTracker.reportLoginCk("微信登录")
        // 开启登陆时返回用户信息快关
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(activity).setShareConfig(config)
        UMShareAPI.get(activity)
            .getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {
                override fun onStart(platform: SHARE_MEDIA) {
                    Log.e("TAG", "onStart: ")
                }

                override fun onComplete(platform: SHARE_MEDIA, i: Int, map: Map<String, String>) {
                    val userInfoJson = Gson().toJson(map).toString()     //将userinfo转化为json
                    val jsonObject = JSONObject(userInfoJson)
                    // the user info holds access tokens, so it is not logged
                    Log.e("TAG", "onComplete: ")
                    val openId=jsonObject.getString("openid")
                    val url=jsonObject.getString("iconurl")
                    val name=jsonObject.getString("name")



                    // "wx" marks the openid as coming from WeChat for the server.
                    val request= LoginRequest("wx",openId,nickname = name,avatar = url)

                    scope.launch(Dispatchers.Main){
                        val userInfoResponse=withContext(Dispatchers.IO){
                            NetworkRepository.login(request)
                        }
                        if (userInfoResponse!=null){
                            AnalyticsTracker.reportLoginSuccess("微信登录")
                            MessageBus.getInstance().with("first", String::class.java)
                                .postValue("登录成功")
                                 // Same branch as in qqLogin: the callback path returns control to
                                 // the caller, while the other path replaces the task.
                                 if (loginCallback != null) {
                                     loginCallback.onLoginSuccess()
                                activity.finish()
                                LoginCodeActivity.loginCallback = null

                                Log.e("accelerateLoginPage", "onComplete: ")
                            } else {
                                // The guide-or-main choice uses the same two conditions as the QQ
                                // flow.
                                if (!userInfoResponse.isAnswered()&&!AppState.isGuideDone()) {


                                    Log.e("accelerateLoginPage", "onComplete:${loginCallback} ")
                                    val intent = Intent(activity, StartGuideActivity::class.java)
                                    intent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    activity.startActivity(intent)
                                } else {
                                    Log.e("accelerateLoginPage", "onComplete:${loginCallback} ")

                                    val intent = Intent(activity, MainActivity::class.java)
                                    intent.setFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    )
                                    activity.startActivity(intent)
                                }
                            }

                        }
                    }

                }

                // As with QQ, failures leave no visible trace beyond the log.
                override fun onError(platform: SHARE_MEDIA, i: Int, t: Throwable) {
                    Log.e("TAG", "onError: $t")
                }

                override fun onCancel(platform: SHARE_MEDIA, i: Int) {
                    Log.e("TAG", "onCancel: ")
                }
            })
    }

}
