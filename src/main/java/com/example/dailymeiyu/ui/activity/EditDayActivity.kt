/*
 * Lets the user pick the weekdays on which a course is trained, then sends them to the server to
 * create, adjust or reset that course's schedule. onCreate reads courseId and type from the
 * launching intent, works out today's index and sets up the DayWeekAdapter grid. It preselects
 * days: indices 0 to 4 for create and reset, or the server's stored days for edit. onSaveClick
 * turns the adapter's zero-based selection into the server's one-based days and routes to one of
 * three request methods by type. Each request runs on the IO dispatcher; on an OK code the methods
 * fire the refresh events, open EditDayEndActivity and finish this screen.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import app.adapter2.DayWeekAdapter
import app.analytics.AnalyticsTracker
import app.analytics.SdkInitializer
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import app.api.NetworkRepository
import com.example.dailymeiyu.R
import app.ui.binding.EditDayBinding as ActivityEditDayBinding
import com.example.dailymeiyu.ui.BaseActivity
import event.CalendarRefreshEvent
import event.ExtraKeys
import event.PlanRefreshEvent
import event.RefreshEvent
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import api.response.ResponseCode
import app.request.AddCalendarRequest
import app.request.RemoveLessonRequest
import app.request.WorkoutDayOfWeekRequest

/**
 * <pre>
 *
 *     desc  : 日历设置
 *
 * </pre>
 */
class EditDayActivity : BaseActivity<ActivityEditDayBinding>(ActivityEditDayBinding::inflate) {
    /**
     * Read from the "courseId" extra in onCreate, defaulting to 0 when the extra is absent, and
     * sent as courseIds in every request.
     */
    private var courseId = 0

    private var type = 0 // 0 是创建  1是编辑  2重置

    private var weekAdapter: DayWeekAdapter? = null

    /**
     * Zero-based index of today with Monday as 0 and Sunday as 6, handed to the adapter.
     */
    private var weekdayIndex = 0

    /**
     * 重置
     */
    private fun restCourse(daysOfWeek: Array<Int>) {
        // Launched on the main dispatcher so the result handling can start activities; only the
        // network call moves to IO. A null or non-OK response leaves the screen open with no
        // message.
        launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                NetworkRepository.resetLesson(AddCalendarRequest(courseIds = courseId, daysOfWeek))
            }
            // Only a non-null response with code 200 is treated as success.
            if (null != response && response.code == ReturnValues.CODE_OK) {
                PlanRefreshEvent.instance?.refresh()
                RefreshEvent.instance?.refresh()
                CalendarRefreshEvent.getInstance()?.refresh()

                val jumpIntent = Intent(this@EditDayActivity, EditDayEndActivity::class.java)
                // restCourse is only reached with type 2, so the reset wording is the one chosen
                // here.
                jumpIntent.putExtra(
                    "title_text",
                    if (type == 0) "课程已添加到我的训练计划" else "课程安排已重置"
                )
                // Forwards the launching intent's ExtraKeys.key() value so the end screen receives
                // the same value.
                jumpIntent.putExtra(ExtraKeys.key(), intent.getStringExtra(ExtraKeys.key()))
                startActivity(jumpIntent)
                finish()
            }
        }
    }

    /**
     * 添加日历
     */
    private fun addCourseCalendar(daysOfWeek: Array<Int>) {
        launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                NetworkRepository.addCalendar(
                    AddCalendarRequest(
                        courseIds = courseId,
                        dateList = daysOfWeek
                    )
                )
            }
            if (null != response) {
                if (response.code == ReturnValues.CODE_OK) {
                    // The toast and analytics report happen only when creating; the refreshes and
                    // navigation below run for any type that reaches this method.
                    if (type == 0) {
                        SdkInitializer.showToast(getString(R.string.add_training_course))
                        AnalyticsTracker.reportAdditionCompleteIm()
                    }
                    PlanRefreshEvent.instance?.refresh()
                    RefreshEvent.instance?.refresh()
                    CalendarRefreshEvent.getInstance()?.refresh()

                    val jumpIntent =
                        Intent(this@EditDayActivity, EditDayEndActivity::class.java)
                    jumpIntent.putExtra(
                        "title_text",
                        if (type == 0) "课程已添加到我的训练计划" else "课程安排已重置"
                    )
                    jumpIntent.putExtra(ExtraKeys.key(), intent.getStringExtra(ExtraKeys.key()))
                    startActivity(jumpIntent)
                    finish()
                }
            }
        }
    }

    /**
     * 编辑日历
     */
    private fun editCourseCalendar(daysOfWeek: Array<Int>) {
        launch(Dispatchers.Main) {
            val response: ResponseCode? = withContext(Dispatchers.IO) {
                NetworkRepository.updateCalendar(
                    AddCalendarRequest(courseIds = courseId, dateList = daysOfWeek)
                )
            }
            // Unlike the create and reset paths, the refresh events fire for any non-null
            // response, even when the code is not OK; only the navigation waits for success.
            if (null != response) {
                RefreshEvent.instance?.refresh()
                if (intent.getStringExtra(ExtraKeys.key()) == ExtraKeys.comparedValue()) {
                    CalendarRefreshEvent.getInstance()?.refresh()
                }
                PlanRefreshEvent.instance?.refresh()
                RefreshEvent.instance?.refresh()
                CalendarRefreshEvent.getInstance()?.refresh()
                if (response.code == ReturnValues.CODE_OK) {
                    val jumpIntent =
                        Intent(this@EditDayActivity, EditDayEndActivity::class.java)
                    jumpIntent.putExtra("title_text", "课程安排已调整")
                    jumpIntent.putExtra(ExtraKeys.key(), intent.getStringExtra(ExtraKeys.key()))
                    startActivity(jumpIntent)
                    finish()
                }
            }
        }
    }

    /**
     * 获取选中的周日
     */
    private fun getWeekday() {
        launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                NetworkRepository.queryWorkoutDay(WorkoutDayOfWeekRequest(courseIds = courseId))
            }

            Log.e("_KG_NW_", "getWeekday: ${response?.daysList}")
            if (null != response) {
                // 服务端的星期从 1 开始，适配器从 0 开始
                response.daysList?.map {
                    it - 1
                }?.let { weekdays ->
                    Log.e("_KG_NW_", "getWeekday: $weekdays")
                    weekAdapter?.addSelectedDays(weekdays)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backImage.setOnClickListener(this::onBackClick)
        courseId = intent.getIntExtra("courseId", 0)
        type = intent.getIntExtra("type", 0)
        // Lays the day cells out five per row.
        binding.rvDays.layoutManager = GridLayoutManager(this, 5)

        // Calendar numbers days from Sunday as 1, so this when remaps them to a Monday-first
        // index; for example Calendar.SUNDAY gives 6 and Calendar.MONDAY gives 0.
        when (Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> weekdayIndex = 0
            Calendar.TUESDAY -> weekdayIndex = 1
            Calendar.WEDNESDAY -> weekdayIndex = 2
            Calendar.THURSDAY -> weekdayIndex = 3
            Calendar.FRIDAY -> weekdayIndex = 4
            Calendar.SATURDAY -> weekdayIndex = 5
            Calendar.SUNDAY -> weekdayIndex = 6
        }
        weekAdapter = DayWeekAdapter(this, weekdayIndex)
        binding.rvDays.adapter = weekAdapter

        // Edit loads the stored days asynchronously, so the selection fills in only when the
        // response arrives. Reset and create, and any other type value, start with indices 0 to 4
        // selected.
        if (type == 1) {
            getWeekday()
            binding.title.text = "调整训练日"
            AnalyticsTracker.reportAdjustTrainingIm()
        } else if (type == 2) {
            weekAdapter?.selectedDays?.addAll(listOf(0, 1, 2, 3, 4))
            binding.title.text = "重置训练日"
            AnalyticsTracker.reportAdjustTrainingIm()
        } else {
            AnalyticsTracker.reportOrchestrateTrainingIm()
            weekAdapter?.selectedDays?.addAll(listOf(0, 1, 2, 3, 4))
        }

        binding.submit.setOnClickListener(this::onSaveClick)

    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onSaveClick(view: View?) {
        // An empty selection shows a toast and sends no request.
        if (weekAdapter?.selectedDays!!.size == 0) {
            Toast.makeText(this, "每周至少选择一天为训练日", Toast.LENGTH_SHORT).show()
        } else {
            // Converts back to the server's one-based days, keeping the selection's order; for
            // example selected {0, 2, 4} sends [1, 3, 5].
            val dateList = weekAdapter?.selectedDays!!.map { day -> day + 1 }

            // A type other than 0, 1 or 2 sends nothing and leaves the screen open.
            if (type == 0) {
                addCourseCalendar(dateList.toTypedArray()) // 创建
            } else if (type == 1) {
                editCourseCalendar(dateList.toTypedArray()) // 编辑
            } else if (type == 2) {
                restCourse(dateList.toTypedArray())
            }
        }


    }

    /**
     * Sends the remove request and ignores its result; no refresh or navigation follows.
     */
    private fun removeLesson() {
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                NetworkRepository.removeCalendar(RemoveLessonRequest(courseId))
            }
        }
    }
}
