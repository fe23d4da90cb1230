package app.request

import com.google.gson.annotations.SerializedName

/**
 * birthday is "yyyy-MM-dd HH:mm:ss".
 */
data class BirthdayRequest(
        @SerializedName("birthday") val birthday: String) : BaseRequest()
