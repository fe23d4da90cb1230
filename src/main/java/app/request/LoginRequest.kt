/*
 * Login request where type picks the login method from the companion constants, and the other four
 * strings default to empty so a caller passes only what that method needs.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * Gson still writes empty-string defaults as empty strings rather than leaving them out.
 */
data class LoginRequest(
        @SerializedName("type")
        val type: String,
        @SerializedName("token")
        val token: String = "",
        @SerializedName("extra")
        val extra: String = "",
        @SerializedName("nickname")
        val nickname: String = "",
        @SerializedName("avatar")
        val avatar: String = ""
) : BaseRequest() {

    /**
     * Values for the type field, each a short lowercase string key.
     */
    companion object {
        /**
         * 微信登录
         */
        const val WECHAT = "wx"

        /**
         * QQ登录
         */
        const val QQ = "qq"

        /**
         * 新浪微博登录
         */
        const val WEIBO = "weibo"

        /**
         * 苹果登录
         */
        const val APPLE = "apple"

        /**
         * 手机号短信登录
         */
        const val PHONE_SMS = "phone_sms"

        /**
         * 一键登录
         */
        const val PHONE_VERIFY = "phone_verify"

        /***
         * 直接登录 设备id
         */
        const val DEVICE ="device"
    }
}
