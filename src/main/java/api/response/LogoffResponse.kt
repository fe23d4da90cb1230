/*
 * Gson reads the server_time JSON value into timestamp, a Long.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class LogoffResponse(
    @SerializedName("server_time") val timestamp: Long
) : SealedBase.Success()
