/*
 * Feedback request whose content, pics and type fields go out under the JSON keys given by the
 * Gson names, with type taking one of the four companion codes.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
        @SerializedName("content")
        val content: String,
        @SerializedName("pics")
        val pics: String,
        @SerializedName("type")
        val type: Int
) : BaseRequest() {

    /**
     * Codes for the type field, numbered 1 to 4.
     */
    companion object {

        /**
         * 建议反馈
         */
        const val TYPE_SUGGESTION = 1

        /**
         * 举报内容
         */
        const val TYPE_REPORT = 2

        /**
         * 启动投诉
         */
        const val TYPE_STARTUP_COMPLAINT = 3

        /**
         * 其它
         */
        const val TYPE_OTHER = 4
    }
}
