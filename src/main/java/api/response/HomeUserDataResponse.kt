/*
 * Gson maps the snake_case JSON keys for a user's today and total duration, day counts and
 * calendar range into this immutable data class.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class HomeUserDataResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("today_duration") val todayDuration: Long,
    @SerializedName("last_day") val lastDay: String,
    @SerializedName("total_days") val totalDays: Int,
    @SerializedName("total_duration") val totalDuration: Long,
    @SerializedName("calendar_start") val calendarStart: String,
    @SerializedName("calendar_end") val calendarEnd: String
) : SealedBase.Success()
