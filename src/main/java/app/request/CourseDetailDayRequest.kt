/*
 * Request body for one lesson day; CourseDetailsActivity.replayDay uses it to fetch that day's
 * workout.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class CourseDetailDayRequest(
        @SerializedName("lesson_id") val lessonId: Int,
        @SerializedName("day") val day: Int) : BaseRequest()
