/*
 * Gson model for a bare code and msg pair with no payload.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ResponseCode(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String
)
