/*
 * Every event and property call funnels into log, which checks enabled first. Calls made before
 * consent are therefore dropped, not queued or replayed later. Each call takes any number of
 * arguments of any type, nulls included, and returns Unit, so callers can fire and forget.
 */
package app.analytics

import android.util.Log

/**
 * Event reporting. The analytics service itself is not available, so every event is written to
 * the log (tag "Analytics") once the user has agreed to the privacy terms (AppBootstrap.initialize).
 */
object AnalyticsTracker {
    /**
     * Names of the onboarding guide's steps, kept as string constants for callers to pass along;
     * nothing in this object reads them.
     */
    const val guideAge = "guide_age"
    const val guideHeight = "guide_height"
    const val guideWeight = "guide_weight"
    const val guideDeliveryTime = "guide_delivery_time"
    const val guideDeliveryType = "guide_delivery_type"
    const val guideIssue = "guide_issue"

    /**
     * AppBootstrap.initialize sets this to true. It is volatile, so a report made on any thread
     * sees that write instead of a stale false.
     */
    @Volatile
    var enabled = false

    /**
     * Builds one line from the event name and its arguments: reportQaCk with 3 and null gives
     * "reportQaCk (3, null)". With no arguments it still adds " ()", giving "reportQaCk ()".
     */
    private fun log(event: String, args: Array<out Any?>) {
        // The check comes before the string is built, so no text is formatted at all while
        // reporting is off.
        if (enabled) Log.i("Analytics", event + args.joinToString(", ", " (", ")"))
    }

    /**
     * The set calls log user or device values in the same format as events; nothing is stored
     * between calls.
     */
    fun setDeviceProperties(vararg a: Any?) = log("setDeviceProperties", a)
    fun setUserProperty(vararg a: Any?) = log("setUserProperty", a)
    fun setNickName(vararg a: Any?) = log("setNickName", a)
    fun setRegisterTime(vararg a: Any?) = log("setRegisterTime", a)
    fun setLoginTimes(vararg a: Any?) = log("setLoginTimes", a)
    fun setAccTrainingDays(vararg a: Any?) = log("setAccTrainingDays", a)
    /**
     * Each report call logs one event named after the function, with its arguments in the order
     * given.
     */
    fun reportLaunchApp(vararg a: Any?) = log("reportLaunchApp", a)
    fun reportStartIm(vararg a: Any?) = log("reportStartIm", a)
    fun reportExitApp(vararg a: Any?) = log("reportExitApp", a)
    fun reportAppQuit(vararg a: Any?) = log("reportAppQuit", a)
    fun reportNewbieLandingIm(vararg a: Any?) = log("reportNewbieLandingIm", a)
    fun reportGuideIm(vararg a: Any?) = log("reportGuideIm", a)
    fun reportGuideAnswer(vararg a: Any?) = log("reportGuideAnswer", a)
    fun reportGuideResultsIm(vararg a: Any?) = log("reportGuideResultsIm", a)
    fun reportProgressIm(vararg a: Any?) = log("reportProgressIm", a)
    fun reportLoginIm(vararg a: Any?) = log("reportLoginIm", a)
    fun reportLoginCk(vararg a: Any?) = log("reportLoginCk", a)
    fun reportLoginSuccess(vararg a: Any?) = log("reportLoginSuccess", a)
    fun reportMineIm(vararg a: Any?) = log("reportMineIm", a)
    fun reportPersonalIm(vararg a: Any?) = log("reportPersonalIm", a)
    fun reportAboutUsIm(vararg a: Any?) = log("reportAboutUsIm", a)
    fun reportFeedbackIm(vararg a: Any?) = log("reportFeedbackIm", a)
    fun reportCancelAccountIm(vararg a: Any?) = log("reportCancelAccountIm", a)
    fun reportQrCode(vararg a: Any?) = log("reportQrCode", a)
    /**
     * The course and lesson events below work the same way; which arguments each one carries is up
     * to the caller.
     */
    fun reportCourseCompletionIm(vararg a: Any?) = log("reportCourseCompletionIm", a)
    fun reportFollowTrainingAppraise(vararg a: Any?) = log("reportFollowTrainingAppraise", a)
    fun reportFollowTrainingStart(vararg a: Any?) = log("reportFollowTrainingStart", a)
    fun reportFollowTrainingExit(vararg a: Any?) = log("reportFollowTrainingExit", a)
    fun reportFollowTrainingSuccess(vararg a: Any?) = log("reportFollowTrainingSuccess", a)
    fun reportFollowHandoff(vararg a: Any?) = log("reportFollowHandoff", a)
    fun reportFollowClassIm(vararg a: Any?) = log("reportFollowClassIm", a)
    fun reportPreviewVideoIm(vararg a: Any?) = log("reportPreviewVideoIm", a)
    fun reportActionPreviewIm(vararg a: Any?) = log("reportActionPreviewIm", a)
    fun reportActionExplainShow(vararg a: Any?) = log("reportActionExplainShow", a)
    fun reportActionExplainQuit(vararg a: Any?) = log("reportActionExplainQuit", a)
    fun reportExplainIm(vararg a: Any?) = log("reportExplainIm", a)
    fun reportExplainDetailsIm(vararg a: Any?) = log("reportExplainDetailsIm", a)
    fun reportExplainShare(vararg a: Any?) = log("reportExplainShare", a)
    fun reportExplainPreview(vararg a: Any?) = log("reportExplainPreview", a)
    fun reportExplainCollect(vararg a: Any?) = log("reportExplainCollect", a)
    fun reportExplainTrainingGo(vararg a: Any?) = log("reportExplainTrainingGo", a)
    fun reportExplainClassDirectory(vararg a: Any?) = log("reportExplainClassDirectory", a)
    fun reportExplainPlayOver(vararg a: Any?) = log("reportExplainPlayOver", a)
    fun reportExplainAppraise(vararg a: Any?) = log("reportExplainAppraise", a)
    fun reportExplainUnitPlayExit(vararg a: Any?) = log("reportExplainUnitPlayExit", a)
    fun reportExplainUnitPlayOver(vararg a: Any?) = log("reportExplainUnitPlayOver", a)
    fun reportQaCk(vararg a: Any?) = log("reportQaCk", a)
    fun reportQaPlayOver(vararg a: Any?) = log("reportQaPlayOver", a)
    fun reportQaPlayExit(vararg a: Any?) = log("reportQaPlayExit", a)
    fun reportTrainingCalendarIm(vararg a: Any?) = log("reportTrainingCalendarIm", a)
    fun reportAdditionCompleteIm(vararg a: Any?) = log("reportAdditionCompleteIm", a)
    fun reportAdjustTrainingIm(vararg a: Any?) = log("reportAdjustTrainingIm", a)
    fun reportOrchestrateTrainingIm(vararg a: Any?) = log("reportOrchestrateTrainingIm", a)
    fun reportCalendarLeave(vararg a: Any?) = log("reportCalendarLeave", a)
    fun reportCalendarReset(vararg a: Any?) = log("reportCalendarReset", a)
    fun reportLeaveIm(vararg a: Any?) = log("reportLeaveIm", a)
    fun reportTrackRecordsIm(vararg a: Any?) = log("reportTrackRecordsIm", a)
    fun reportMyCollectionIm(vararg a: Any?) = log("reportMyCollectionIm", a)
    fun reportShareCardsIm(vararg a: Any?) = log("reportShareCardsIm", a)
    fun reportFirstIm(vararg a: Any?) = log("reportFirstIm", a)
    fun reportFirstOptionalClick(vararg a: Any?) = log("reportFirstOptionalClick", a)
    fun reportFirstCoursesClick(vararg a: Any?) = log("reportFirstCoursesClick", a)
    /**
     * Adding an event takes only one more forwarding line like these; log itself needs no change.
     */
    fun reportFirstCourseClick(vararg a: Any?) = log("reportFirstCourseClick", a)
}
