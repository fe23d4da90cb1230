/*
 * Request body for one page of courses, given by page number and page size.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class CourseListRequest(
        @SerializedName("page") val page: Int,
        @SerializedName("page_size") val pageSize: Int) : BaseRequest()
