package app.request

import com.google.gson.annotations.SerializedName

/**
 * dayOff is the number of training days to take off.
 */
data class AskForLeaveRequest(
        @SerializedName("lesson_id") val lessonId: Int,
        @SerializedName("day_off") val dayOff: Int) : BaseRequest()
