/*
 * Gson fills this data class from a JSON object of contact, sharing and app download strings, each
 * read from the key named in its @SerializedName.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are nullable String, so callers must check each one before use.
 */
data class IndexResponse(
    @SerializedName("wechat_customer_ma")
    val wechatCustomerMa: String?,
    @SerializedName("wechat_customer_url")
    val wechatCustomerUrl: String?,
    @SerializedName("wechat_teacher")
    val wechatTeacher: String?,
    @SerializedName("wechat_group")
    val wechatGroup: String?,
    @SerializedName("problems")
    val problems: String?,
    @SerializedName("share_txt")
    val shareTxt: String?,
    @SerializedName("share_pic")
    val sharePic: String?,
    @SerializedName("app_download_qr")
    val appDownloadQr: String?
) : SealedBase.Success()
