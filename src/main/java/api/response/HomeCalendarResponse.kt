/*
 * Models a JSON payload for one date, which Gson decodes through the SerializedName keys. Each
 * entry in logs pairs a lesson with its progress record and a flag for whether it sits in the
 * calendar. The nested types are plain data holders with no logic, so the only rules are the key
 * names and which fields may be null.
 */
package api.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection and does not check Kotlin nullability, so a key
 * missing from the JSON can leave a non-null property such as date holding null.
 */
data class HomeCalendarResponse(
        @SerializedName("date") val date: String,
        @SerializedName("logs") val logs: List<Logs>
) : SealedBase() {
    data class Logs(
            @SerializedName("lesson") val lesson: Lesson,
            @SerializedName("log") val log: LogBean,
            @SerializedName("is_in_calendar") val isInCalendar: Boolean
    ) {
        /**
         * Unlike the recommend list item, listVideo, listPic and recommendSort are nullable here,
         * so callers must handle their absence.
         */
        data class Lesson(
                @SerializedName("id") val id: Int,
                @SerializedName("title") val title: String,
                @SerializedName("sub_title") val subTitle: String,
                @SerializedName("list_video") val listVideo: String?,
                @SerializedName("list_pic") val listPic: String?,
                @SerializedName("user_count") val userCount: Int,
                @SerializedName("vip_limit") val vipLimit: String,
                @SerializedName("total_days") val totalDays: Int,
                @SerializedName("recommend_sort") val recommendSort: Int?,
                @SerializedName("list_tags") val listTags: ListTags,
                @SerializedName("share_url") val shareUrl: String
        ) {
            data class ListTags(
                    @SerializedName("type") val type: String,
                    @SerializedName("text") val text: String
            )
        }

        /**
         * holidayEndDate is the only nullable field here and stays a raw string, unparsed. isMissing
         * marks a past training day with no workout.
         */
        data class LogBean(
                @SerializedName("complete_day") val completeDay: Int,
                @SerializedName("day_of_lesson") val dayOfLesson: Int,
                @SerializedName("today_workout_duration") val todayWorkoutDuration: Long,
                @SerializedName("status") val status: String,
                @SerializedName("workout_of_day") val workoutOfDay: Int,
                @SerializedName("complete_today") val completeToday: Boolean,
                @SerializedName("holiday_end_date") val holidayEndDate: String?,
                @SerializedName("is_missing") val isMissing: Boolean
        )
    }
}
