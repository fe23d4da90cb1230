package app.request

import com.google.gson.annotations.SerializedName

/**
 * viewModule names the page the banners belong to; the server filters on it.
 */
data class BannerRequest(
        @SerializedName("page") val page: Int,
        @SerializedName("page_size") val pageSize: Int,
        @SerializedName("view_module") val viewModule: String) : BaseRequest()
