/*
 * Shows the stored user's profile (name, id, masked phone, avatar, QQ and WeChat bind state,
 * birthday) and lets the user bind accounts, bind a phone, change the birthday and copy the id.
 * refreshUserInfo reads UserPrefs, fills the rows and sets the bound flags and birthdayTimestamp
 * that onCreate and the birthday dialog then read. A third-party sign-in goes through the
 * UMShareAPI listener into login or bindLogin, which run on the IO dispatcher and redraw on the
 * main thread. Coming back from BindPhoneActivity also redraws through onActivityResult.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.api.NetworkRepository
import app.api.UserPrefs
import app.ui.binding.ActivityUserInfoBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.UpdateBirthdayDialog
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.DateUtils
import com.example.dailymeiyu.util.UserUtil
import com.google.gson.Gson
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import app.analytics.AnalyticsTracker
import app.analytics.AvatarLoader
import app.analytics.ClickTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.request.BirthdayRequest
import app.request.LoginRequest

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>(ActivityUserInfoBinding::inflate) {

    /**
     * These flags are written only by refreshUserInfo and read in onCreate to decide which rows
     * get a click listener.
     */
    private var qqBound = false
    private var weixinBound = false
    private var phoneBound = false
    /**
     * The birthday in epoch milliseconds, 0 until one is parsed; the birthday dialog opens with
     * this value.
     */
    private var birthdayTimestamp: Long = 0

    /**
     * The row only redraws when the response is non-null and its code equals CODE_OK; any other
     * outcome leaves the screen as it was.
     */
    private fun bindLogin(request: LoginRequest) {
        launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) { NetworkRepository.bindLogin(request) }
            Log.e("_KG_NW_", "bindLogin: $response")
            if (response != null) {
                if (response.code == ReturnValues.CODE_OK) {
                    refreshUserInfo()
                    return@launch
                }
            }
        }
    }

    /**
     * Unlike bindLogin, any non-null result counts as success, with no code check.
     */
    private fun login(request: LoginRequest) {
        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) { NetworkRepository.login(request) }
            if (result != null) {
                refreshUserInfo()
                return@launch
            }
        }
    }

    /**
     * The share config asks for authorization when user info is fetched; the platform profile then
     * arrives asynchronously in the listener below.
     */
    private fun authorize(thirdType: SHARE_MEDIA) {
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        UMShareAPI.get(this).getPlatformInfo(this, thirdType, object : UMAuthListener {
            override fun onStart(share_media: SHARE_MEDIA) {
                Log.e("TAG", "onStart: ")
            }

            override fun onComplete(
                share_media: SHARE_MEDIA, i: Int, map: Map<String, String>
            ) {
                // The map is turned into a JSONObject, so getString throws JSONException if the
                // openid, iconurl or name key is missing.
                val json = Gson().toJson(map)
                val string = JSONObject(json)
                // Any platform other than WEIXIN is sent as "qq".
                val type = if (thirdType == SHARE_MEDIA.WEIXIN) "wx" else "qq"
                val token = string.getString("openid")
                val headImgUrl = string.getString("iconurl")
                val nickname = string.getString("name")
                val loginReq = LoginRequest(type, token, nickname = nickname, avatar = headImgUrl)
                // Members go through login and others through bindLogin. Both
                // refresh the screen only on success.
                if (UserUtil.isMember()) {
                    login(loginReq)
                } else {
                    bindLogin(loginReq)
                }
            }

            override fun onError(
                share_media: SHARE_MEDIA, i: Int, throwable: Throwable
            ) {
                Log.e("TAG", "onError: $throwable")
            }

            override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                Log.e("TAG", "onCancel: ")
            }
        })
    }

    private fun refreshUserInfo() {
        // This is reset first so a user without birthdayValue shows "--"; if no user is stored,
        // only this row changes and the other rows keep their earlier text.
        binding.birthday.setRightText("--")
        UserPrefs.getUser()?.let { userInfoBean ->
            binding.userName.setRightText(userInfoBean.nicknameText)
            binding.userId.setRightText(userInfoBean.userIdValue.toString())
            // The length check keeps substring(7) in range, e.g. "13812345678" gives "138" and
            // "5678" and shows "138****5678".
            if (!TextUtils.isEmpty(userInfoBean.phoneNumber) && userInfoBean.phoneNumber.length > 7) {
                // Mask the middle digits of the phone number
                val prefix = userInfoBean.phoneNumber.substring(0, 3)
                val suffix = userInfoBean.phoneNumber.substring(7)
                binding.userPhone.setRightText("$prefix****$suffix")
            } else {
                binding.userPhone.setRightText("立即绑定")
            }
            AvatarLoader.loadImage(this, userInfoBean.avatarUrl, binding.userHead)
            // A bound phone needs only a non-empty number, independent of the length check above.
            phoneBound = !TextUtils.isEmpty(userInfoBean.phoneNumber)
            qqBound = userInfoBean.isBindQqFlag
            weixinBound = userInfoBean.isBindWxFlag
            binding.userQq.setRightText(if (userInfoBean.isBindQqFlag) "已绑定" else "立即绑定")
            binding.userWechat.setRightText(if (userInfoBean.isBindWxFlag) "已绑定" else "立即绑定")
            // setRightNext gets true only for the rows that are still unbound.
            binding.userQq.setRightNext(!userInfoBean.isBindQqFlag)
            binding.userWechat.setRightNext(!userInfoBean.isBindWxFlag)
            binding.userPhone.setRightNext(!phoneBound)
            userInfoBean.birthdayValue?.let {
                // The stored value is parsed as "yyyy-MM-dd HH:mm:ss" and shown as year, month and
                // day.
                birthdayTimestamp = DateUtils.parseToMillis(userInfoBean.birthdayValue, "yyyy-MM-dd HH:mm:ss")
                binding.birthday.setRightText(DateUtils.stampToDate(birthdayTimestamp, "yyyy年MM月dd日"))
            }
        }
    }

    /**
     * The timestamp and row change only when the response, its data and data's birthdayValue are
     * all non-null; the timestamp is parsed from the string that was sent, not the returned one.
     */
    private fun updateBirthday(birthday: String) {
        launch(Dispatchers.Main) {
            val request = withContext(Dispatchers.IO) { NetworkRepository.updateBirthday(BirthdayRequest(birthday)) }
            request?.let {
                it.data?.let { user ->
                    user.birthdayValue?.let { birth ->
                        birthdayTimestamp = DateUtils.parseToMillis(birthday, "yyyy-MM-dd HH:mm:ss")
                        binding.birthday.setRightText(DateUtils.stampToDate(birthdayTimestamp, "yyyy年MM月dd日"))
                    }
                }
            }
        }
    }

    /**
     * This redraws whatever the request code or result, so returning from BindPhoneActivity
     * (request 1001) updates the phone row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        refreshUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.back.setOnClickListener { finish() }
        AnalyticsTracker.reportPersonalIm()
        // This must run before the checks below, because the flags start false and only
        // refreshUserInfo sets them.
        refreshUserInfo()
        if (!qqBound) {
            binding.userQq.setOnClickListener { authorize(SHARE_MEDIA.QQ) }
        }
        if (!weixinBound) {
            binding.userWechat.setOnClickListener { authorize(SHARE_MEDIA.WEIXIN) }
        }
        if (!phoneBound) {
            binding.userPhone.setOnClickListener {
                if (UserUtil.isMember()) {
                    val intent = Intent(this, BindPhoneActivity::class.java)
                    intent.putExtra("showBack", true)
                    // The result comes back to onActivityResult, which redraws the screen.
                    startActivityForResult(intent,1001);

                } else {
                    val intent = Intent(this, BindPhoneActivity::class.java)
                    intent.putExtra("showBack", true)
                    startActivityForResult(intent,1001);
                }
            }
        }
        binding.birthday.setOnClickListener {
            // The dialog opens at the current birthdayTimestamp and passes the chosen string to
            // updateBirthday.
            UpdateBirthdayDialog(birthdayTimestamp) {
                updateBirthday(it)
            }.showSafely(supportFragmentManager, null)
        }
        binding.userId.setOnClickListener {
            ClickTracker.track(it)
            // This copies the text currently shown in the id row, which refreshUserInfo set from
            // userIdValue.
            UserUtil.copyText(this, binding.userId.getText())
        }
    }
}
