/*
 * Request body sent for a finished workout. The Kotlin names differ from the JSON keys; for
 * example, dayOfPlan goes out as day_of_lesson.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * One finished workout: the lesson, its day, the workout of that day and the start time
 * "yyyy-MM-dd HH:mm:ss".
 */
data class SubmitWorkRequest(
        @SerializedName("lesson_id") val lessonId: Int,
        @SerializedName("day_of_lesson") val dayOfPlan: Int,
        @SerializedName("workout_of_day") val workoutOfDay: Int,
        @SerializedName("start_time") val startTime: String) : BaseRequest()

typealias WorkoutRequest = SubmitWorkRequest
