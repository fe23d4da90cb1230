/*
 * Models the JSON body for one course and the user's progress on it, for Gson to fill in. The
 * top-level class holds flags and counters. It also holds four nested sections: lesson metadata, a
 * workout detail, named groups of workout entries, and the playable workout with its per-action
 * media. Each property reads the JSON key named in its @SerializedName, not the Kotlin name.
 * Nested lists and maps are built element by element from the matching JSON arrays and objects.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Extends SealedBase. The properties dayOfPlan and daily read the keys day_of_lesson and
 * workout_detail. So a Kotlin property can be renamed freely, but editing an annotation string
 * changes which JSON key is read.
 */
data class CourseDetailResponse(
    @SerializedName("is_collected") val isCollected: Boolean,
    @SerializedName("is_in_calendar") val isInCalendar: Boolean,
    @SerializedName("is_missing") val isMissing: Boolean,
    @SerializedName("completed_days") val completedDays: Int,
    @SerializedName("workout_of_day") val workoutOfDay: Int,
    @SerializedName("day_of_lesson") val dayOfPlan: Int,
    @SerializedName("today_workout_times") val todayWorkoutTimes: Int,
    @SerializedName("today_workout_count") val todayWorkoutCount: Int,
    @SerializedName("status") val status: String,
    @SerializedName("lesson") val lesson: Lesson,
    @SerializedName("workout_detail") val daily: Daily,
    @SerializedName("group") val group: List<Group>,
    @SerializedName("workout") val workout: Workout
) : SealedBase(){
    /**
     * userCount, vipLimit and kind are held as strings, just as the JSON carries them. fitStage
     * and detailTags are filled from JSON arrays in the order they arrive.
     */
    data class Lesson(
        @SerializedName("id") val id: Int,
        @SerializedName("title") val title: String = "",
        @SerializedName("sub_title") val subTitle: String,
        @SerializedName("symbol") val symbol: String,
        @SerializedName("detail_video") val detailVideo: String,
        @SerializedName("detail_pic") val detailPic: String,
        @SerializedName("user_count") val userCount: String,
        @SerializedName("intro") val intro: String,
        @SerializedName("vip_limit") val vipLimit: String,
        @SerializedName("kind") val kind: String,
        @SerializedName("total_days") val totalDays: Int,
        @SerializedName("fit_stage") val fitStage: List<String>,
        @SerializedName("fit_people") val fitPeople: String,
        @SerializedName("note") val note: String,
        @SerializedName("share_url") val shareUrl: String,
        @SerializedName("display") val display: Boolean,
        @SerializedName("detail_tags") val detailTags: List<DetailTags>
    ){
        /**
         * Each tag pairs display text with a type string, and both are declared non-null.
         */
        data class DetailTags(
            @SerializedName("text") val text: String,
            @SerializedName("type") val type: String
        )
    }

    /**
     * tips is the only nullable field here, so callers must check it before reading its parts.
     * fullDuration is a Long, while workoutDuration is an Int.
     */
    data class Daily(
        @SerializedName("id") val id: Int,
        @SerializedName("workout_times") val workoutTimes: Int,
        @SerializedName("full_duration") val fullDuration: Long,
        @SerializedName("title") val title: String,
        @SerializedName("action_count") val actionCount: Int,
        @SerializedName("workout_duration") val workoutDuration: Int,
        @SerializedName("preparation") val preparation: List<String>,
        @SerializedName("equipments") val equipments: List<String>,
        @SerializedName("tips") val tips: Tips?,
        @SerializedName("actions") val actions: List<Actions>
    ) {
        /**
         * Every field is nullable, so one tips object may carry any subset of these values.
         */
        data class Tips(
            @SerializedName("title") val title: String?,
            @SerializedName("text") val text: String?,
            @SerializedName("pic") val pic: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("video") val video: String?,
            @SerializedName("type") val type: String?
        )

        /**
         * amount is declared as a String, so any numeric use needs parsing by the caller.
         */
        data class Actions(
            @SerializedName("id") val id: Int,
            @SerializedName("name") val name: String,
            @SerializedName("preview_video") val previewVideo: String,
            @SerializedName("preview_pic") val previewPic: String,
            @SerializedName("amount") val amount: String
        )
    }

    /**
     * Each group pairs a name with entries read from the JSON array under the key list.
     */
    data class Group(
        @SerializedName("group_name") val groupName: String,
        @SerializedName("list") val list: List<ListGroup>
    ) {
        /**
         * workoutDuration is a Long here, while the Int of the same name sits in Daily.
         */
        data class ListGroup(
            @SerializedName("id") val id: Int,
            @SerializedName("title") val title: String,
            @SerializedName("workout_duration") val workoutDuration: Long
        )
    }

    /**
     * finishTimePoint and finishItemPoint are the only nullable fields. actions comes from a JSON
     * object whose property names become the String keys of the map.
     */
    data class Workout(
        @SerializedName("id") val id: Int,
        @SerializedName("full_video") val fullVideo: String, // 完整的课程视频
        @SerializedName("full_time_points") val fullTimePoints: List<Long>,
        @SerializedName("finish_time_point") val finishTimePoint: Long?,
        @SerializedName("finish_item_point") val finishItemPoint: Int?,
        @SerializedName("actions") val actions: Map<String, ActionsVideo>,
        @SerializedName("workout_content") val workoutContent: List<WorkoutContent>
    ) {
        /**
         * Each entry pairs an id with a times count, both plain Ints.
         */
        data class WorkoutContent(
            @SerializedName("id") val id: Int,
            @SerializedName("times") val times: Int
        )

        /**
         * type, count and duration are Ints. timePoints and explanationText are read from JSON
         * arrays and keep their order.
         */
        data class ActionsVideo(
            @SerializedName("id") val id: Int,
            @SerializedName("name") val name: String,
            @SerializedName("symbol") val symbol: String,
            @SerializedName("name_sound") val nameSound: String, // 名字的语音
            @SerializedName("preview_video") val previewVideo: String,
            @SerializedName("preview_pic") val previewPic: String,
            @SerializedName("explanation_video") val explanationVideo: String,
            @SerializedName("workout_video") val workoutVideo: String,
            @SerializedName("type") val type: Int,
            @SerializedName("count") val count: Int,
            @SerializedName("duration") val duration: Int,
            @SerializedName("time_points") val timePoints: List<TimePoints>,
            @SerializedName("explanation_text") val explanationText: List<ExplanationText>
        ) {
            /**
             * start and end are Ints, while Workout.fullTimePoints holds Longs, so comparing the
             * two needs a conversion.
             */
            data class TimePoints(
                @SerializedName("start") val start: Int,
                @SerializedName("end") val end: Int
            )

            /**
             * Each entry pairs a title with its content text.
             */
            data class ExplanationText(
                @SerializedName("title") val title: String,
                @SerializedName("content") val content: String
            )
        }
    }
}
