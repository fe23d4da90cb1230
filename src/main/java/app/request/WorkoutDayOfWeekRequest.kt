/*
 * Asks for a lesson's training weekdays; courseIds carries a single lesson id.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class WorkoutDayOfWeekRequest(
        @SerializedName("lesson_id") val courseIds: Int) : BaseRequest()
