/*
 * Gson model of a video course's detail page: course text, share link, collect flag, tags and a
 * list of named groups of video lessons. Gson sets fields reflectively and ignores Kotlin
 * nullability, so the non-null fields hold a value only while the server sends their keys.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Only detailVideo and watchedIds are declared nullable, so callers must handle null for just
 * those two fields.
 */
data class CourseVideoDetailResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("sub_title") val subTitle: String,
    @SerializedName("share_url") val shareUrl: String,
    @SerializedName("intro") val intro: String,
    @SerializedName("is_collected") val isCollected: Boolean,
    @SerializedName("detail_video") val detailVideo: String?,
    @SerializedName("watched_ids") val watchedIds: String?,
    @SerializedName("detail_pic") val detailPic: String,
    @SerializedName("detail_tags") val detailTags: List<DetailTags>,
    @SerializedName("group") val group: List<Group>
) : SealedBase() {
    /**
     * Items keep the order they have in the JSON list under their group name.
     */
    data class Group(
        @SerializedName("group_name") val groupName: String,
        @SerializedName("list") val list: List<ListBean>
    ) {
        /**
         * One lesson of a group, carrying its own id, title, duration and the url to play; items
         * are matched by id, not by their position.
         */
        data class ListBean(
            @SerializedName("id") val id: Int,
            @SerializedName("title") val title: String,
            @SerializedName("duration") val duration: Long,
            @SerializedName("url") val url: String
        )
    }

    data class DetailTags(
        @SerializedName("text") val text: String,
        @SerializedName("type") val type: String
    )
}
