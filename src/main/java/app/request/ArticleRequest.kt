/*
 * Gson request body for one article page: page number, page size and the view module name.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ArticleRequest(
        @SerializedName("page") val page: Int,
        @SerializedName("page_size") val pageSize: Int,
        @SerializedName("view_module") val viewModule: String) : BaseRequest()
