/*
 * Holds a JSON reply's data field as a flat string-to-string map.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class MapResponse(
    @SerializedName("data") val data: Map<String, String>
) : SealedBase()
