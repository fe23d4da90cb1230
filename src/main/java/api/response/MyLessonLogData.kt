/*
 * Gson parses a JSON object with a lesson part and a log part into nested data classes: the lesson
 * holds its descriptive fields and tags, and the log holds the day's progress counters.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class MyLessonLogData(
    @SerializedName("lesson")
    val lesson: Lesson,
    @SerializedName("log")
    val log: Log
) : SealedBase.Success() {
    /**
     * The descriptive lesson fields are plain strings, but listTags is read from a nested JSON
     * object rather than a string.
     */
    data class Lesson(
        @SerializedName("id")
        val id: Int,
        @SerializedName("total_days")
        val totalDays: Int,
        @SerializedName("user_count")
        val userCount: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("sub_title")
        val subTitle: String,
        @SerializedName("list_video")
        val listVideo: String,
        @SerializedName("vip_limit")
        val vipLimit: String,
        @SerializedName("list_pic")
        val listPic: String,
        @SerializedName("list_tags")
        val listTags: ListTags
    ) {
        /**
         * Gson fills this from the text and type keys of the nested list_tags object.
         */
        data class ListTags(
            @SerializedName("text")
            val text: String,
            @SerializedName("type")
            val type: String
        )
    }

    /**
     * todayWorkoutDuration is a Long while the day and times counters are Int, and status stays a
     * raw String.
     */
    data class Log(
        @SerializedName("complete_day") //完成天数
        val completeDay: Int,
        @SerializedName("day_of_lesson") //第几天
        val dayOfLesson: Int,
        @SerializedName("today_workout_duration") //今日练习时间
        val todayWorkoutDuration: Long,
        @SerializedName("today_total_workout_times") //总练习次数
        val todayTotalWorkoutTimes: Int,
        @SerializedName("today_workout_times") //今天练习次数
        val todayWorkoutTimes: Int,
        @SerializedName("status") //课程状态
        val status: String,
        @SerializedName("complete_today") //今日是否完成
        val completeToday: Boolean
    )
}
