/*
 * Builds an options dialog for one calendar entry and wires each button to a follow-up: a share
 * sheet, a confirmation dialog or an activity launch. Choices that remove or reset progress ask
 * through a CourseToastDialog first. On confirm, the private helpers run any network call on the
 * IO dispatcher. Back on Main, they dismiss the stored options dialog, and the remove helpers also
 * fire the global refresh event and invoke afterAction. The dialog field is the state shared
 * between showCourseEditDialog and those helpers, so they dismiss whichever dialog was shown last.
 */
package com.example.dailymeiyu.viewhelp

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import app.api.NetworkRepository
import app.request.LessonIdRequest
import api.response.HomeCalendarResponse
import com.example.dailymeiyu.ui.activity.AskForLeaveActivity
import com.example.dailymeiyu.ui.activity.EditDayActivity
import com.example.dailymeiyu.ui.dialog.CourseOptDialog
import com.example.dailymeiyu.ui.dialog.CourseToastDialog
import com.example.dailymeiyu.ui.dialog.ShareDialog
import com.example.dailymeiyu.ui.dialog.dismissSafely
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.DateUtils
import event.ExtraKeys
import event.RefreshEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CourseEditHelp(
    private val context: Context,
    private val childFragmentManager: FragmentManager,
    private val scope: CoroutineScope
) {
    /**
     * Holds the most recently shown options dialog so the coroutine helpers can dismiss it when
     * their work ends; each showCourseEditDialog call replaces it.
     */
    var dialog: CourseOptDialog? = null
    /**
     * Optional callback run on the main thread after removeCourse or removeHoliday completes,
     * right after the refresh event.
     */
    var afterAction: (() -> Unit)? = null

    // 显示课程编辑对话框（分享、请假、编辑、重置、移除）
    fun showCourseEditDialog(
        it: HomeCalendarResponse.Logs,
        type: String = ExtraKeys.defaultType()
    ) {
        // Every callback below captures it, so each button acts on this entry's lesson id and
        // progress values.
        dialog = CourseOptDialog(it.log)
        dialog?.onFourthClick = {
            ShareDialog(it.lesson.shareUrl, it.lesson.title).showSafely(childFragmentManager, null)
        }
        // A set holidayEndDate means a leave is active, so confirm offers to cancel it instead of
        // opening the leave screen.
        dialog?.onConfirmClick = {
            if (it.log.holidayEndDate != null) {
                // holidayEndDate must match "yyyy-MM-dd HH:mm:ss" to be shown as a Chinese-style date.
                val longDate =
                    DateUtils.parseToMillis(it.log.holidayEndDate, "yyyy-MM-dd HH:mm:ss")
                // The parsed millis are reformatted into the year-month-day pattern that is
                // inserted into the cancel-leave prompt.
                val date = DateUtils.formatMillis(longDate, "yyyy年MM月dd日")

                CourseToastDialog().apply {
                    title = "取消请假？"
                    content = "当前已请假至" + date + "取消请假将恢复原课程安排"
                    cancelText = "暂不取消"
                    onCancelCallback = {}
                    onConfirmCallback = {
                        removeHoliday(it.lesson.id)
                    }
                }.show(childFragmentManager, null)
            } else {
                // Only this branch dismisses the options dialog before navigating; the
                // cancel-leave branch leaves it open until removeHoliday finishes.
                dialog?.dismissSafely()
                context.startActivity(Intent(context, AskForLeaveActivity::class.java).apply {
                    putExtra("lessonId", it.lesson.id)
                    putExtra(ExtraKeys.typeKey(), type)
                })
            }
        }
        dialog?.onPrimaryClick = {
            context.startActivity(Intent(context, EditDayActivity::class.java).apply {
                putExtra("courseId", it.lesson.id)
                // Type 1 opens EditDayActivity for editing, while resetLesson passes 2 to the same
                // screen.
                putExtra("type", 1)
                putExtra(ExtraKeys.typeKey(), type)
            })
        }
        dialog?.onSecondaryClick = {
            Log.e("remakeCourse-->", "courseEditDialog: $it")
            CourseToastDialog().apply {
                title = "重置课程?"
                content =
                    "当前课程进度 " + it.log.completeDay + "/" + it.lesson.totalDays + " day\n重制课程将清空课程进度"
                cancelText = "暂不重置"
                onCancelCallback = {}
                onConfirmCallback = {
                    AnalyticsTracker.reportCalendarReset(it.lesson.id.toString())
                    resetLesson(it.lesson.id, type)
                }
            }.show(childFragmentManager, null)
        }
        dialog?.onThirdClick = {
            CourseToastDialog().apply {
                title = "移除课程？"
                content =
                    "当前课程进度 " + it.log.completeDay + "/" + it.lesson.totalDays + " day\n移除此课程将不再出现在计划训练中"
                cancelText = "暂不移除"
                onCancelCallback = {}
                onConfirmCallback = {
                    removeCourse(it.lesson.id)
                }
            }.show(childFragmentManager, null)
        }
        dialog?.show(childFragmentManager, null)
    }

    private fun removeCourse(lessonId: Int) {
        // Launched on Main so the UI steps after withContext run on the main thread, while the
        // network call itself moves to IO.
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                NetworkRepository.removeCalendar(LessonIdRequest(lessonId))
            }.let {
                dialog?.dismissSafely()
                RefreshEvent.getInstance()?.refresh()
                afterAction?.invoke()
            }
        }
    }

    private fun removeHoliday(lessonId: Int) {
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                NetworkRepository.removeHoliday(LessonIdRequest(lessonId))
            }.let {
                dialog?.dismissSafely()
                RefreshEvent.getInstance()?.refresh()
                afterAction?.invoke()
            }
        }
    }

    /**
     * Unlike the other helpers, this one fires no refresh event and no afterAction; it dismisses
     * the dialog and reopens EditDayActivity with type 2 for the same lesson.
     */
    private fun resetLesson(lessonId: Int, type: String = ExtraKeys.defaultType()) {
        scope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
            }.let {
                dialog?.dismissSafely()
                context.startActivity(Intent(context, EditDayActivity::class.java).apply {
                    putExtra("courseId", lessonId)
                    putExtra("type", 2)
                    putExtra(ExtraKeys.typeKey(), type)
                })
            }
        }
    }
}
