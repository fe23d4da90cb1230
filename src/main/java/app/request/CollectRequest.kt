package app.request

import com.google.gson.annotations.SerializedName

/**
 * A lesson id, for detail and collect calls.
 */
data class CollectRequest(
        @SerializedName("id") val id: Int) : BaseRequest()
