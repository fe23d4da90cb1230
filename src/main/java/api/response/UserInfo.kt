/*
 * Gson model of a user profile that maps server JSON keys to Kotlin names, several of them
 * renamed, such as pid to referrer, jifen to score and push_token to push. Only nickname, photo,
 * score and addTime are var, so they can change on an existing instance, and photo is the only
 * nullable field.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * vipBeginTime, vipFinishTime, lastLoginTime and addTime keep the raw Long from JSON with no unit
 * conversion.
 */
data class UserInfo(
    @SerializedName("id") val id: Int,
    @SerializedName("level_id") val level: Int,
    @SerializedName("pid") val referrer: Int,
    @SerializedName("invited_code") val invited: String,
    @SerializedName("username") val username: String,
    @SerializedName("mobile") val mobile: String,
    @SerializedName("nickname") var nickname: String,
    @SerializedName("sex") val sex: Int,
    @SerializedName("photo") var photo: String?,
    @SerializedName("birthday") val birthday: String,
    @SerializedName("is_vip") val isVip: Boolean,
    @SerializedName("vip_stime") val vipBeginTime: Long,
    @SerializedName("vip_etime") val vipFinishTime: Long,
    @SerializedName("vip_pay_num") val vipPayNum: Int,
    @SerializedName("channelcode") val channelCode: String,
    @SerializedName("origin_channel") val originChannel: String,
    @SerializedName("login_time") val lastLoginTime: Long,
    @SerializedName("login_ip") val lastLoginIp: String,
    @SerializedName("push_token") val push: String,
    @SerializedName("last_pay_type") val lastPayType: String,
    @SerializedName("jifen") var score: Int,
    @SerializedName("add_time") var addTime: Long
) {
    /**
     * These are the values expected in sex, but sex is a plain Int that is never checked against
     * them.
     */
    companion object {
        const val SEX_UNKNOWN = 0
        const val SEX_MALE = 1
        const val SEX_FEMALE = 2
    }
}
