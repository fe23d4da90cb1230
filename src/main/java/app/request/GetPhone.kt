/*
 * Gson payload holding one phone string, and unlike the others it is not a BaseRequest.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class GetPhone(
    @SerializedName("phone")
    val phone: String
)
