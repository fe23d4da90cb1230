/*
 * Models a JSON list of items, each with an id, titles, tags, a video, a picture and a vip limit,
 * which Gson decodes through the SerializedName keys into plain data holders.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class HomeRecommendResponse(
        @SerializedName("list") val list: List<ListBean>
) : SealedBase() {
    data class ListBean(
            @SerializedName("id") val id: Int,
            @SerializedName("title") val title: String,
            @SerializedName("sub_title") val subTitle: String,
            @SerializedName("list_tags") val listTags: ListTags,
            @SerializedName("list_video") val listVideo: String,
            @SerializedName("vip_limit") val vipLimit: String,
            @SerializedName("list_pic") val list_pic: String
    ) {
        /**
         * Uses the same keys as the calendar ListTags but declares text first, so destructuring
         * yields text and then type.
         */
        data class ListTags(
                @SerializedName("text") val text: String,
                @SerializedName("type") val type: String
        )
    }
}
