package app.request

import com.google.gson.annotations.SerializedName

/**
 * courseIds holds one lesson id; dateList holds the training weekdays, 1 = Monday ... 7 = Sunday.
 */
data class AddCalendarRequest(
        @SerializedName("lesson_id") val courseIds: Int,
        @SerializedName("days_of_week") val dateList: Array<Int>) : BaseRequest()
