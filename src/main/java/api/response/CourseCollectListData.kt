/*
 * Describes one collected course that Gson parses from JSON, with its tags nested as a ListTags
 * object rather than a string; every field is declared non-null.
 */
package api.response

import com.google.gson.annotations.SerializedName as c_2

data class CourseCollectListData(
    @field:c_2("id")
    val id:Int,
    @field:c_2("title")
    val title:String,
    @field:c_2("sub_title")
    val subTitle:String,
    @field:c_2("list_tags")
    val listTags:ListTags,
    @field:c_2("list_video")
    val listVideo:String,
    @field:c_2("vip_limit")
    val vipLimit:String,
    @field:c_2("list_pic")
    val list_pic:String,
    @field:c_2("collect_time")
    val collectTime:String
): SealedBase() {
    /**
     * Matches the JSON object under list_tags, read from its text and type keys.
     */
    data class ListTags(
        @field:c_2("text")
        val text:String,
        @field:c_2("type")
        val type:String
        )
}
