/*
 * Gson model for temporary credentials. Each property maps to a capitalized JSON key, such as
 * AccessKeyId.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Expiration stays a raw String, and no date parsing happens here.
 */
data class OssStsCredentials(
    @SerializedName("StatusCode")
    val statusCode: Int,
    @SerializedName("AccessKeyId")
    val accessKeyId: String,
    @SerializedName("AccessKeySecret")
    val accessKeySecret: String,
    @SerializedName("SecurityToken")
    val securityToken: String,
    @SerializedName("Expiration")
    val expiration: String
) : SealedBase()
