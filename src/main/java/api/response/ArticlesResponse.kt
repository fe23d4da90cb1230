/*
 * Gson model of one article page: the page's items in JSON order plus the server's total, with
 * each item's content read according to its type.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class ArticlesResponse(
    @SerializedName("list") val listField: List<ListData>,
    @SerializedName("total") val total: Int
) : SealedBase() {
    /**
     * For type "video" the content holds the video URL.
     */
    data class ListData(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("type") val type: String,
        @SerializedName("content") val content: String,
        @SerializedName("list_pic") val listPic: String?
    )
}
