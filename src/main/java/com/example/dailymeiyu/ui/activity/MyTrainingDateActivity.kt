/*
 * Shows a month calendar with the training courses of the selected day in a list below it, and a
 * badge telling whether that day's logs are all finished. The screen listens to the shared
 * CalendarManager. Each date change either refilters the month already held in courseList or, when
 * the date falls outside startTime..endTime, recomputes the month range and fetches it again
 * through NetworkRepository. Responses fill courseList and drive the adapter and the marked days
 * of dateView, and a generation counter drops replies from superseded loads. Listeners registered
 * in onCreate are removed in onDestroy, which also resets the shared calendar to today.
 */
package com.example.dailymeiyu.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.TrainingAdapter
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.api.NetworkRepository
import app.calendar.CalendarStyle
import app.calendar.ValueListener
import event.CalendarEvent
import event.ExtraKeys as CourseEditSource
import app.request.HomeCalendarRequest
import app.ui.binding.ActivityTraningDateBinding
import app.util.CalendarManager
import app.util.CalendarUtil
import app.util.DimensionUtil as DimenUtil
import api.response.HomeCalendarResponse
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.util.DateUtils
import com.example.dailymeiyu.viewhelp.CourseEditHelp
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyTrainingDateActivity :
    BaseActivity<ActivityTraningDateBinding>(ActivityTraningDateBinding::inflate), ValueListener,
    CalendarManager.CalendarListener {
    /**
     * startTime and endTime bound, in milliseconds, the month whose courses courseList currently
     * holds. Both start at the creation time and are replaced by updateDateRange before the first
     * load.
     */
    private var startTime = System.currentTimeMillis()
    private var endTime = System.currentTimeMillis()
    private val completedStatus = "completed"
    /**
     * Selected day in milliseconds, kept as CalendarUtil.toSeconds times 1000 so it can be
     * compared for equality with parsed course dates.
     */
    private var selectedDateMillis = CalendarUtil.toSeconds(Calendar.getInstance()) * 1000
    private var adapter: TrainingAdapter? = null
    private val courseList = mutableListOf<HomeCalendarResponse>()
    /**
     * Incremented by every loadCalendarData call; a response is applied only if the value it
     * captured still matches.
     */
    private var loadGeneration = 0
    /**
     * When the shown time is not today's, all seven headers show weekday names. Otherwise today's
     * header is replaced by "今" and highlighted. The index is getDayOfWeek() minus one, so 0 maps
     * to week7 (the "日" column) and 1 to 6 map to week1 to week6.
     */
    override fun onShowCalendar() {
        val isShow = CalendarManager.getShowMillis() == CalendarManager.getCurrentMillis()
        slideIndicator(isShow)
        binding.selectDate.text = DateUtils.formatMillis(CalendarManager.getShowMillis() * 1000, "yyyy-MM")
        val time = CalendarManager.getShowMillis()
        if (time != CalendarUtil.toSeconds(Calendar.getInstance())) {
            binding.week7.text = "日"
            binding.week1.text = "一"
            binding.week2.text = "二"
            binding.week3.text = "三"
            binding.week4.text = "四"
            binding.week5.text = "五"
            binding.week6.text = "六"
            return
        } else {
            val weekIndex = CalendarManager.getDayOfWeek() - 1
            highlightWeekTab(weekIndex)
            when (weekIndex) {
                0 -> binding.week7.text = "今"
                1 -> binding.week1.text = "今"
                2 -> binding.week2.text = "今"
                3 -> binding.week3.text = "今"
                4 -> binding.week4.text = "今"
                5 -> binding.week5.text = "今"
                6 -> binding.week6.text = "今"
            }
        }
    }

    /**
     * Runs after the shared calendar moves to another date. Headers are relabelled as in
     * onShowCalendar but judged by getStartOfDayMillis, and the month label is rebuilt. The
     * selected day is then converted from seconds to milliseconds before choosing between a local
     * refilter and a new month load.
     */
    override fun onCalendarChanged(millis: Boolean, isForced: Boolean) {
        Log.e(completedStatus,"onCalendarChanged---------> ${CalendarManager.getStartOfDayMillis()}")
        val time = CalendarManager.getStartOfDayMillis() / 1000
        if (time != CalendarUtil.toSeconds(Calendar.getInstance())) {
            binding.week7.text = "日"
            binding.week1.text = "一"
            binding.week2.text = "二"
            binding.week3.text = "三"
            binding.week4.text = "四"
            binding.week5.text = "五"
            binding.week6.text = "六"
        } else {
            val weekIndex = CalendarManager.getDayOfWeek() - 1
            highlightWeekTab(weekIndex)
            when (weekIndex) {
                0 -> binding.week7.text = "今"
                1 -> binding.week1.text = "今"
                2 -> binding.week2.text = "今"
                3 -> binding.week3.text = "今"
                4 -> binding.week4.text = "今"
                5 -> binding.week5.text = "今"
                6 -> binding.week6.text = "今"
            }
        }
        val selectDate = (CalendarManager.getMonth() + 1).toString()
        // The month is zero-based, so index 8 becomes "9" and is padded to "09".
        val selectMoth = CalendarManager.getYear().toString() + "-" + if (selectDate.length == 1) "0$selectDate" else selectDate
        binding.selectDate.text = selectMoth
        val showCalendar = CalendarManager.getCurrentCalendar()
        showCalendar.timeInMillis = Calendar.getInstance().timeInMillis
        val isShow = CalendarManager.getCurrentMillis() == CalendarUtil.toSeconds(showCalendar)
        slideIndicator(isShow)
        selectedDateMillis = 1000 * CalendarManager.getCurrentMillis()
        Log.e(completedStatus,"onCalendarChanged: $selectedDateMillis")
        Log.e(completedStatus,"onCalendarChanged: $startTime")
        Log.e(completedStatus,"onCalendarChanged: $endTime")
        // Inside the loaded month no request is made. Outside it, for example after paging to the
        // next month, the range moves and the data is fetched again.
        if (selectedDateMillis in startTime..endTime) {
            filterCoursesByDay(selectedDateMillis)
        } else {
            updateDateRange(selectedDateMillis)
        }
    }

    /**
     * Request dates are formatted from the current startTime and endTime, so updateDateRange must
     * set them before this runs.
     */
    private fun loadCalendarData() {
        val startDate = DateUtils.formatMillis(startTime,"yyyy-MM-dd HH:mm:ss")
        val endDate = DateUtils.formatMillis(endTime,"yyyy-MM-dd HH:mm:ss")
        val generation = ++loadGeneration
        launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                NetworkRepository.queryLessonLogs(HomeCalendarRequest(startDate, endDate))
            }
            // Only the most recently started load may update the list and views.
            if (generation != loadGeneration) return@launch
            // A null response changes nothing. A response with null data keeps the previous list
            // but still refilters and remarks the days.
            response?.let { result ->
                result.data?.let {
                    courseList.apply {
                        clear()
                        addAll(it)
                    }
                }
                filterCoursesByDay(selectedDateMillis)
                // Only days with at least one log are marked, and their dates are converted back
                // to seconds for dateView.
                binding.dateView.markedDays = courseList.filter { it.logs.isNotEmpty() }
                    .map { DateUtils.parseToMillis(it.date, "yyyy-MM-dd HH:mm:ss") / 1000 }.toSet()
            }
        }
    }

    /**
     * Matching is exact: a course belongs to the day only when its date string parses to exactly
     * day milliseconds.
     */
    private fun filterCoursesByDay(day: Long) {

        Log.e(completedStatus,"getDayCalendar $day")
        val dayCalendar = courseList.filter {
            val cal = DateUtils.parseToMillis(it.date,"yyyy-MM-dd HH:mm:ss")
            Log.e(completedStatus,"getDayCalendar: $cal")
            it.date.let {
                cal == day
            }
        }
        adapter?.setData(dayCalendar)
        // An empty day shows the placeholder and hides both completion badges; later steps cannot
        // show them again, because updateCompletionViews ignores an empty list.
        if (dayCalendar.isEmpty()) {
            binding.noTraningDataLayout.visibility = View.VISIBLE
            binding.todayCompletedNo.visibility = View.GONE
            binding.todayCompleted.visibility = View.GONE
        } else {
            binding.noTraningDataLayout.visibility = View.GONE
        }
        // Badges appear only for today or earlier. The check uses selectedDateMillis rather than
        // day, and the two are equal on every call shown.
        if (selectedDateMillis <= CalendarUtil.toSeconds(Calendar.getInstance()) * 1000) {
            updateCompletionViews(dayCalendar)
        } else {
            binding.todayCompleted.visibility = View.GONE
            binding.todayCompletedNo.visibility = View.GONE
        }
    }

    private fun setupCourseList() {
        binding.rvCourse.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Tapping an item opens the course edit dialog for it. Once the dialog's action finishes,
        // the month is reloaded so the list and marks reflect the change.
        adapter = TrainingAdapter(this) {
            CourseEditHelp(this,supportFragmentManager,this).apply {
                afterAction = {
                    loadCalendarData()
                }
                showCourseEditDialog(
                    it,
                    CourseEditSource.source()
                )
            }
        }.apply {
            onEditClick = {
                EventTracker.trackClick(this@MyTrainingDateActivity, "日历日程卡片", it.lesson.id)
            }
        }
        binding.rvCourse.adapter = adapter
    }

    /**
     * Only the first entry of the day is inspected, and each of its logs must have one of the five
     * listed statuses. The loop stops at the first other status. For statuses done then late the
     * completed badge shows; for done followed by any other status the not-completed badge shows.
     */
    private fun updateCompletionViews(dayCalendar: List<HomeCalendarResponse>) {
        if (dayCalendar.isNotEmpty()) {
            // Stays false when the day has no logs
            var isAllCompleted = false
            for (index in 0 until dayCalendar[0].logs.size) {
                Log.e(completedStatus,"fuckToDayCompleted: ${dayCalendar[0].logs}")
                val log = dayCalendar[0].logs[index].log
                isAllCompleted = log.status == "done" ||
                        log.status == "completed" ||
                        log.status == "holiday" ||
                        log.status == "resubmit" ||
                        log.status == "late"
                if (!isAllCompleted) {
                    break
                }
            }
            if (isAllCompleted) {
                binding.todayCompleted.visibility = View.VISIBLE
                binding.todayCompletedNo.visibility = View.GONE
            } else {
                binding.todayCompleted.visibility = View.GONE
                binding.todayCompletedNo.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Progress of 0 or below hides the overlay. Otherwise the overlay is visible with alpha equal
     * to progress, so 0.5 gives half transparency.
     */
    override fun onProgress(progress: Float) {
        binding.black.visibility = if (progress <= 0f) View.GONE else View.VISIBLE
        binding.black.alpha = progress
        Log.e("TAG", "onBlackChanged: $progress")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportTrainingCalendarIm()
        binding.dragContainer.mBlackChangeListeners = this
        // The first load starts before setupCourseList creates the adapter. filterCoursesByDay
        // uses a safe call on adapter, so a missing adapter only skips the list update.
        updateDateRange(selectedDateMillis)
        CalendarManager.addCalendarListener(this)
        CalendarManager.addCalendarListener(binding.dateView)

        // 日历左右键
        binding.dateUp.setOnClickListener {
            binding.dateView.turnLeft()
        }
        binding.dateNext.setOnClickListener {
            binding.dateView.turnRight()
        }
        binding.newToday.setOnClickListener {
            CalendarManager.setCurrentTimeSeconds(
                CalendarUtil.toSeconds(
                    Calendar.getInstance()
                ),
                false
            )
        }
        binding.back.setOnClickListener {
            finish()
        }
        // Tapping the overlay shrinks the calendar to CalendarStyle.cellSize height, and drop
        // expands it to CalendarStyle.maxHeight.
        binding.black.setOnClickListener {
            binding.dragContainer.setDateViewToSpecifiedHeight(CalendarStyle.cellSize)
        }
        binding.drop.setOnClickListener {
            binding.dragContainer.setDateViewToSpecifiedHeight(CalendarStyle.maxHeight)
        }
        setupCourseList()
        // Any emission from CalendarEvent reloads the current month range.
        CalendarEvent.liveData()?.observe(this) {
            loadCalendarData()
        }
        val selectDate = (CalendarManager.getMonth() + 1).toString()
        val selectMoth = CalendarManager.getYear().toString() + "-" + if (selectDate.length == 1) "0$selectDate" else selectDate
        binding.selectDate.text = selectMoth
        // Calendar.DAY_OF_WEEK is 1 for Sunday, so Sunday gives 0 and the week7 header, while
        // Saturday (7) gives 6 and week6.
        val todayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        Log.e(completedStatus,"onCreate: $todayIndex")
        when (todayIndex) {
            0 -> binding.week7.text = "今"
            1 -> binding.week1.text = "今"
            2 -> binding.week2.text = "今"
            3 -> binding.week3.text = "今"
            4 -> binding.week4.text = "今"
            5 -> binding.week5.text = "今"
            6 -> binding.week6.text = "今"
        }
        highlightWeekTab(todayIndex)
        // Called with a size value from dateView and acts only when the selected day is today. At
        // cellSize, today's header shows "今" and is highlighted; at any other value its weekday
        // name returns. todayIndex is the one captured in onCreate.
        binding.dateView.mFormItem = setMFormItem@{
            Log.e(completedStatus,"onCalendarChanged: $it")
            val time = CalendarManager.getStartOfDayMillis() / 1000
            if (time != CalendarUtil.toSeconds(Calendar.getInstance())) return@setMFormItem
            if (it == CalendarStyle.cellSize) {
                when (todayIndex) {
                    0 -> binding.week7.text = "今"
                    1 -> binding.week1.text = "今"
                    2 -> binding.week2.text = "今"
                    3 -> binding.week3.text = "今"
                    4 -> binding.week4.text = "今"
                    5 -> binding.week5.text = "今"
                    6 -> binding.week6.text = "今"
                }
                highlightWeekTab(todayIndex)
            } else {
                when (todayIndex) {
                    0 -> binding.week7.text = "日"
                    1 -> binding.week1.text = "一"
                    2 -> binding.week2.text = "二"
                    3 -> binding.week3.text = "三"
                    4 -> binding.week4.text = "四"
                    5 -> binding.week5.text = "五"
                    6 -> binding.week6.text = "六"
                }
            }
        }

    }

    /**
     * Sets the alpha of week1 to week6 to 0.8, then raises the header at index to full opacity,
     * using the same index mapping as the labels.
     */
    private fun highlightWeekTab(index: Int) {
        binding.week1.alpha = 0.8f
        binding.week2.alpha = 0.8f
        binding.week3.alpha = 0.8f
        binding.week4.alpha = 0.8f
        binding.week5.alpha = 0.8f
        binding.week6.alpha = 0.8f
        when (index) {
            0 -> binding.week7.alpha = 1f
            1 -> binding.week1.alpha = 1f
            2 -> binding.week2.alpha = 1f
            3 -> binding.week3.alpha = 1f
            4 -> binding.week4.alpha = 1f
            5 -> binding.week5.alpha = 1f
            6 -> binding.week6.alpha = 1f
        }
    }

    override fun onDestroy() {
        CalendarManager.removeCalendarListener(binding.dateView)
        CalendarManager.removeCalendarListener(this)
        // Done after both listeners are removed, so the reset to today triggers neither this
        // activity nor dateView. false is passed here as it is in the newToday handler.
        CalendarManager.setCurrentTimeSeconds(
            CalendarUtil.toSeconds(Calendar.getInstance()),
            false
        )
        super.onDestroy()
    }
    private fun slideIndicator(isShow:Boolean) {
        // true slides the today button 76dp along x over 500 ms, and false returns it to 0.
        val target = DimenUtil.dpToPx(if (isShow) 76f  else 0f)
        binding.newToday.animate()
            .translationX(target)
            .setDuration(500)
            .start()
    }
    /**
     * The range covers the date's month: start is day 1 and end is the month's last day, both
     * keeping the date's time of day. For example, a date on the 15th of a 30-day month at 10:00
     * gives the 1st at 10:00 to the 30th at 10:00. The new range is then loaded.
     */
    private fun updateDateRange(date: Long) {
        Log.e(completedStatus,"onCalendarChanged: ${CalendarManager.getCurrentMillis()}")
        val cal = Calendar.getInstance()
        cal.time = Date(date)
        cal.add(Calendar.MONTH, 0)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        startTime = cal.time.time
        cal.add(Calendar.MONTH,  0)
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        endTime = cal.time.time
        Log.e(completedStatus,"startAndEndTime: $startTime---->$endTime")
        loadCalendarData()
    }
}
