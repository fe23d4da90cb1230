/*
 * Models a course list reply that Gson fills from the JSON keys named in each SerializedName, with
 * course entries and their tag nested inside the reply type.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * total is read as its own JSON field, so it need not equal list.size.
 */
data class CourseListResponse(
    @SerializedName("list") val list: List<CourseListData>,
    @SerializedName("total") val total: Int

) : SealedBase() {
    data class CourseListData(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("sub_title") val subTitle: String,
        @SerializedName("list_tags") val listTags: ListTags,
        @SerializedName("list_video") val listVideo: String,
        @SerializedName("vip_limit") val vipLimit: String,
        @SerializedName("list_pic") val list_pic: String
    ) {
        data class ListTags(
            @SerializedName("text") val text: String,
            @SerializedName("type") val type: String
        )
    }
}
