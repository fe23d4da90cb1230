package api.response

import com.google.gson.annotations.SerializedName

/**
 * The plan's training weekdays, 1 = Monday ... 7 = Sunday.
 */
data class WorkoutDayOfWeekResponse(
    @SerializedName("days_list") val daysList: List<Int>?
) : SealedBase()
