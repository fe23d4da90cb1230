/*
 * Generic Gson envelope holding a code and msg plus an optional payload of type Data.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ReturnValues<out Data>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: Data?,
    @SerializedName("msg")
    val msg: String
) {
    /**
     * Both 0 and 200 are defined here, and nothing in this class checks code against them.
     */
    companion object {
        const val CODE_SUCCESS = 0
        const val CODE_OK = 200
        const val CODE_BAD_REQUEST = 400
        const val CODE_FORBIDDEN = 403
        const val CODE_UNKNOWN_ERROR = 555
    }
}
