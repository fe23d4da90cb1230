package app.request

import com.google.gson.annotations.SerializedName

/**
 * One watched unit of a video lesson.
 */
data class CalendarEntryRequest(
        @SerializedName("lesson_id") val courseId: Int,
        @SerializedName("unit_id") val unitId: Int) : BaseRequest()
