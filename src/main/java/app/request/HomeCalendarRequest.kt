/*
 * Date-range request whose camelCase properties map to the keys start_date and end_date.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class HomeCalendarRequest(
        @SerializedName("start_date") val startDate: String,
        @SerializedName("end_date") val endDate: String) : BaseRequest()
