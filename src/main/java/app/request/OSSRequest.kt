/*
 * Request with a single string, where the property content is written under the JSON key sign.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class OSSRequest(
        @SerializedName("sign")
        val content: String
) : BaseRequest()
