package api.response

import com.google.gson.annotations.SerializedName

/**
 * JSON keys here are capitalised, unlike the lowercase keys of the other responses; code reads
 * "StatusCode".
 */
data class OSSDataResponse(
    @SerializedName("StatusCode")
    val code: Int,
    @SerializedName("AccessKeyId")
    val AccessKeyId: String,
    @SerializedName("AccessKeySecret")
    val AccessKeySecret: String,
    @SerializedName("SecurityToken")
    val SecurityToken: String,
    @SerializedName("Expiration")
    val Expiration: String
) : SealedBase()
