/*
 * Gson reads one login binding; the JSON key status becomes isBound and create_time becomes time.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class LoginMethod(
    @SerializedName("type")
    val type: String,
    @SerializedName("status")
    val isBound: Boolean,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("create_time")
    val time: Long
)
