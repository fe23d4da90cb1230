/*
 * Request body with just lesson_id; the two aliases below are this same class under other names.
 */
package app.request

import com.google.gson.annotations.SerializedName

/**
 * A lesson id alone, for removing a lesson from the calendar or ending its leave.
 */
data class LessonIdRequest(
        @SerializedName("lesson_id") val lessonId: Int) : BaseRequest()

typealias RemoveLessonRequest = LessonIdRequest
typealias CalendarDateRequest = LessonIdRequest
