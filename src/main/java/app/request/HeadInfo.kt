/*
 * Header info written by Gson under the given key names, where clientType defaults to "android"
 * and oaid, imei, androidId, idfa, userId and ua default to null.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * Every caller must pass version, channel, model, deviceId, mac, timestamp and appid, since those
 * have no defaults.
 */
data class HeadInfo(
        @SerializedName("version")
        val version: Int,
        @SerializedName("clientType")
        val clientType: String = "android",
        @SerializedName("channel")
        val channel: String,
        @SerializedName("model")
        val model: String,
        @SerializedName("deviceId")
        val deviceId: String,
        @SerializedName("mac")
        val mac: String,
        @SerializedName("timestamp")
        val timestamp: Long,
        @SerializedName("oaid")
        val oaid: String? = null,
        @SerializedName("imei")
        val imei: String? = null,
        @SerializedName("androidId")
        val androidId: String? = null,
        @SerializedName("idfa")
        val idfa: String? = null,
        @SerializedName("userId")
        val userId: Int? = null,
        @SerializedName("appid")
        val appid: String,
        @SerializedName("ua")
        val ua: String? = null
)
