/*
 * Opens app screens for link, banner and course taps. Each helper builds an explicit Intent from
 * one package prefix plus a class name and starts it from the given context. Web pages open in
 * WebViewActivity with a url and a title; courses open in CourseDetailsActivity or
 * ExplainCourseDetailsActivity.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.util.Log
import app.api.NetworkSettings

/** Opens the pages that taps on links, banners and course cards lead to, noting where they came from. */
object EventTracker {
    private const val SCREENS = "com.example.dailymeiyu.ui.activity."

    /**
     * The class is resolved only when startActivity runs, so a renamed screen fails at that point,
     * not at compile time.
     */
    private fun screen(context: Context, name: String) = Intent().setClassName(context, SCREENS + name)

    private fun openWeb(context: Context, url: String, title: String) {
        context.startActivity(screen(context, "WebViewActivity")
            .putExtra("url", url).putExtra("title", title))
    }

    /**
     * The address is built from whatever base URL NetworkSettings returns at the moment of the
     * call.
     */
    fun openUserAgreement(context: Context) =
        openWeb(context, NetworkSettings.getBaseUrl() + "/agreement.html", "用户协议")

    fun openPrivacyPolicy(context: Context) =
        openWeb(context, NetworkSettings.getBaseUrl() + "/privacy.html", "隐私政策")

    fun openAgreement(context: Context) = openUserAgreement(context)

    fun openPrivacy(context: Context) = openPrivacyPolicy(context)

    fun openFeedback(context: Context) {
        context.startActivity(screen(context, "FeedBackActivity"))
    }

    // The feedback link on the course-complete card.
    fun trackProfile(context: Context) = openFeedback(context)

    /** Opens the follow course [courseId]; [pathView] names the list it was picked from. */
    fun trackEvent(context: Context, pathView: String, courseId: Int) {
        Log.i("Analytics", "open course $courseId from $pathView")
        // The extras "courseId" and "path_view" are the ones CourseDetailsActivity reads in its
        // onCreate.
        context.startActivity(screen(context, "CourseDetailsActivity")
            .putExtra("courseId", courseId).putExtra("path_view", pathView))
    }

    fun report(context: Context, pathView: String, courseId: Int) = trackEvent(context, pathView, courseId)

    fun trackClick(context: Context, pathView: String, courseId: Int) = trackEvent(context, pathView, courseId)

    fun trackItemClick(context: Context, pathView: String, courseId: Int) = trackEvent(context, pathView, courseId)

    /** Opens an explain course (video lessons) by id. */
    fun openExplainCourse(context: Context, pathView: String, courseId: Int) {
        // This screen takes the course under "id", not "courseId".
        context.startActivity(screen(context, "ExplainCourseDetailsActivity")
            .putExtra("id", courseId).putExtra("path_view", pathView))
    }

    /** A banner tap: "web" opens [content] as a page, "lesson" a follow course, "video_lesson" an explain course. */
    fun handleClick(context: Context?, clickType: String?, content: String?, title: String?) {
        // Nothing opens when the context is null or the content is empty. Unknown click types and
        // non-numeric ids are ignored. For example, ("lesson", "42") opens follow course 42 with
        // the path "banner".
        if (context == null || content.isNullOrEmpty()) return
        when (clickType) {
            "web" -> openWeb(context, content, title ?: "")
            "lesson" -> content.toIntOrNull()?.let { trackEvent(context, "banner", it) }
            "video_lesson" -> content.toIntOrNull()?.let { openExplainCourse(context, "banner", it) }
        }
    }
}
