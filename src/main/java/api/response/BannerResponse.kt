/*
 * Holds a page of banner entries that Gson fills from JSON, binding each backing field to its key
 * through the aliased SerializedName annotation, with total returned beside the list.
 */
package api.response

import com.google.gson.annotations.SerializedName as c_2

data class BannerResponse(
    @field:c_2("list")
    val list: List<BeanData>,
    @field:c_2("total")
    val total: Int
) : SealedBase() {
    /**
     * Only list_pic is declared nullable, so a banner without a picture is allowed by its type.
     */
    data class BeanData(
        @field:c_2("id")
        val id: Int,
        @field:c_2("title")
        val title: String,
        @field:c_2("sub_title")
        val subTitle: String,
        @field:c_2("tag")
        val tag: String,
        @field:c_2("click_type")
        val clickType: String,
        @field:c_2("content")
        val content: String,
        @field:c_2("position")
        val position: String,
        @field:c_2("list_pic")
        val list_pic: String?
    )
}
