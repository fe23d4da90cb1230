/*
 * Runs a home screen where a horizontal strip of 61 days (30 past days, today, 30 future days)
 * picks a day, and a vertical list shows the lesson-log entries for that day, with user stats and
 * recommended courses loaded beside it. Each network call runs on the IO dispatcher and returns to
 * Main, where it fills calendarEntries or recommendList and pushes the data to adapters.
 * initDayList must run before loadCalendar, because the query range comes from the first and last
 * days in dayList. selectedTime holds the chosen day's midnight in milliseconds, and every
 * calendar reload filters by it. Pull-to-refresh, the RefreshEvent observer and the go-to-today
 * button each re-run parts of this flow.
 */
package com.example.dailymeiyu.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.CourseAdapter3
import app.adapter2.CourseAdapter as GridCourseAdapter
import app.adapter2.RecommendCourseAdapter
import app.adapter2.WeekAdapter
import app.analytics.AnalyticsTracker
import app.analytics.EventTracker
import app.api.NetworkRepository
import app.fragment.BaseBindingFragment
import app.request.CourseListRequest
import app.request.HomeCalendarRequest
import app.ui.binding.FragmentHomeBinding
import app.util.CalendarUtil
import api.response.HomeCalendarResponse
import api.response.HomeRecommendResponse
import beans.WeekDateBean
import com.example.dailymeiyu.ui.activity.MyTrainingDateActivity
import com.example.dailymeiyu.util.DateUtils
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.viewhelp.CourseEditHelp
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import event.RefreshEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.DimensionUtil as DimenUtil
import java.util.Calendar
import java.util.Date

/**
 * retryAction is only invoked by the addCourser button; when it is null the click does nothing.
 */
class HomeFragment(
    private val retryAction: (() -> Unit)? = null,
) : BaseBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    val TAG = "HomeFragment"
    /**
     * Holds 61 days in order, each at local midnight; index 30 is always today.
     */
    private val dayList = mutableListOf<WeekDateBean>()
    private var courseAdapter: CourseAdapter3? = null
    /**
     * Takes the selected day's dayWeek, which is "今" for today and a weekday digit otherwise.
     */
    private var selectedDay: String = "今"


    private var noCourseAdapter: RecommendCourseAdapter? = null
    private var calendarAdapter: WeekAdapter? = null
    /**
     * Lesson-log entries for the whole 61-day range. showDayCourses filters them down to one day.
     */
    private val calendarEntries = mutableListOf<HomeCalendarResponse>()
    /**
     * onStart recomputes the same expression to tell whether the selection has moved away from
     * this value.
     */
    private var selectedTime: Long = CalendarUtil.toSeconds(Calendar.getInstance()) * 1000


    private val recommendList = mutableListOf<HomeRecommendResponse.ListBean>()
    private fun initRefresh() {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(context))
        binding.refreshLayout.setRefreshFooter(ClassicsFooter(context))
        // finishRefresh runs right after the loads are launched, so the header closes without
        // waiting for their network results. Rebuilding dayList first moves the range along with
        // the current date.
        binding.refreshLayout.setOnRefreshListener { refresh ->
            initDayList()
            loadUserData()
            loadCalendar()
            refresh.finishRefresh()
        }
    }

    private fun initCourseList() {

        binding.rvCourser.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Tapping a course opens the edit dialog, and afterAction reloads the calendar so an edit
        // shows in the list.
        courseAdapter = CourseAdapter3(requireContext()) {
            CourseEditHelp(context!!, childFragmentManager, this)
                .apply { afterAction = {
                    loadCalendar()
                } }
                .showCourseEditDialog(it)
        }.apply {
            // The secondary click only reports analytics, keyed by the lesson id.
            secondaryClickListener = {
                AnalyticsTracker.reportFirstOptionalClick()
                EventTracker.trackEvent(this@HomeFragment.context!!, "首页日程卡片", it.lesson.id)
            }
        }
        binding.rvCourser.adapter = courseAdapter
    }

    private fun initNoCourseList() {
        binding.rvRecommendCourse.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A recommended-course click only reports analytics with the course id.
        noCourseAdapter = RecommendCourseAdapter(requireContext()) {
            AnalyticsTracker.reportFirstCoursesClick()
            EventTracker.trackEvent(context!!, "首页课程列表", it.id)
        }
        binding.rvRecommendCourse.adapter = noCourseAdapter
    }

    private fun initDayList() {
        val calendar = Calendar.getInstance()
        calendar.time = Date(System.currentTimeMillis())
        // Zeroing the time fields makes every dayTime an exact midnight, which is the value
        // showDayCourses compares entry dates against.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        dayList.clear()


        // Each pass adds the offset and then subtracts it again, so the calendar returns to
        // today's midnight. For example, -30 gives index 0, thirty days back, and -1 gives index
        // 29, yesterday.
        for (dayNegative in -30..-1) {
            calendar.add(Calendar.DAY_OF_MONTH, dayNegative)
            val dayDate = WeekDateBean().apply {
                day = calendar.get(Calendar.DAY_OF_MONTH)
                dayTime = calendar.timeInMillis // 使用毫秒，并确保是 00:00:00

                Log.e("setToDayListDay", "setToDayListDay: " + calendar.get(Calendar.DAY_OF_WEEK))
                dayWeek = ((calendar.get(Calendar.DAY_OF_WEEK)) - 1).toString() //星期日  返回 0
            }
            dayList.add(dayDate)
            calendar.add(Calendar.DAY_OF_MONTH, -dayNegative) // 恢复
        }

        // Adds 31 entries, from today at index 30 up to today plus 30 days at index 60.
        for (dayFuture in 0..30) {

            calendar.add(Calendar.DAY_OF_MONTH, dayFuture)  // 未来的日期
            val dayDate = WeekDateBean().apply {
                day = calendar.get(Calendar.DAY_OF_MONTH)
                dayTime = calendar.timeInMillis // 使用毫秒，并确保是 00:00:00
                dayWeek = if (dayFuture == 0) {
                    "今"
                } else {
                    ((calendar.get(Calendar.DAY_OF_WEEK)) - 1).toString() // 获取星期几
                }
            }
            dayList.add(dayDate)
            calendar.add(Calendar.DAY_OF_MONTH, -dayFuture) // 重置时间便于下一次循环
        }
        Log.e(TAG, "setToDayListDay: ${dayList.size}")
        // On the first call from onViewCreated the adapter does not exist yet, so this does
        // nothing; onViewCreated hands dayList over after creating the adapter.
        calendarAdapter?.setDays(dayList)

    }

    /**
     * Rebuilds the course list from calendarEntries for the day whose midnight is selectTime.
     */
    private fun showDayCourses(selectTime: Long) {
        Log.e(TAG, "getDayCalendar: " + selectTime)

        val getDayCalendarDataList = mutableListOf<HomeCalendarResponse>()
        calendarEntries.forEach {
            // An entry whose date fails to parse gives null and is skipped.
            val calendarDate = DateUtils.parseToMillis(it.date, "yyyy-MM-dd HH:mm:ss")
            // Exact millisecond equality, so only entries whose date parses to the day's 00:00:00
            // match. An entry at any other time of day is never shown.
            if (calendarDate != null && calendarDate == selectTime) {
                getDayCalendarDataList.add(it)
            }
        }

        Log.e(TAG, "getDayCalendarDataList==: $getDayCalendarDataList")

        // 更新适配器数据源
        courseAdapter?.setCourseDays(getDayCalendarDataList)

        // An empty match, including when no entries are loaded yet, shows the no-data view.
        if (getDayCalendarDataList.isEmpty()) {
            binding.currentDayNoData.visibility = View.VISIBLE
        } else {
            binding.currentDayNoData.visibility = View.GONE
        }

    }




    private fun loadUserData() {
        launch(Dispatchers.Main) {
            val profile = withContext(Dispatchers.IO) {
                NetworkRepository.getHomeUserData()
            }
            // A null profile leaves the previously shown stats as they are.
            if (profile == null) {
                return@launch
            }
            Log.e(TAG, "getHomeUserData: $profile")

            binding.tvDay.setTvData(profile.totalDays.toString())
            // Dividing by 1000 and then by 60 turns milliseconds into whole minutes. For example,
            // 5400000 gives 90, and any remainder is dropped.
            binding.tvDuration.setTvData((profile.totalDuration / 1000 / 60).toString())
            binding.tvToday.setTvData((profile.todayDuration / 1000 / 60).toString())
            AnalyticsTracker.setAccTrainingDays(profile.totalDays.toString())
        }
    }

    private fun loadRecommendCourses() {
        launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                NetworkRepository.getRecommendCourse(CourseListRequest(1, 100))
            }
            Log.e(TAG, "homeRecommendCourse: $list")
            if (list == null) {
                return@launch
            }
            // Replaces the list instead of appending to it, so a repeated load does not duplicate
            // courses. The grid is then rebuilt over the same list.
            recommendList.clear()
            recommendList.addAll(list)
            noCourseAdapter?.setRecommendCourses(list)
            initRecommendGrid()
        }
    }


    /**
     * Shows the goDay button while the strip's first visible position is between 22 and 30, which
     * is the window the initial scroll to 27 lands in. Any other position hides it.
     */
    private val scrollListener = object :
        RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            layoutManager?.let {
                val firstVisibleItem = it.findFirstVisibleItemPosition()


                Log.e(TAG, "onScrolled: $firstVisibleItem")

                if (firstVisibleItem in 22..30) {
                    animateTopBar(true)
                } else {
                    animateTopBar(false)
                }
            }
        }
    }

    private fun animateTopBar(show: Boolean) {
        // Showing slides the button 76 dp left, and hiding returns it to its resting offset of 0.
        val translation = if (show) DimenUtil.dpToPx(-76f) else DimenUtil.dpToPx(0f)
        binding.goDay.animate().translationX(translation.toFloat()).setDuration(500).start()
    }


    /**
     * Builds a new two-column grid adapter on each call, backed by recommendList.
     */
    private fun initRecommendGrid() {
        binding.rvCourseToday.layoutManager = GridLayoutManager(context, 2)
        binding.rvCourseToday.adapter = GridCourseAdapter(context!!, recommendList) {
            AnalyticsTracker.reportFirstCourseClick()
            EventTracker.trackEvent(context!!, "首页推荐课程", it.id)
        }
    }

    override fun onStart() {
        super.onStart()
        val selectedTime = selectedTime
        // If the stored selection differs from the freshly computed value, the view goes back to
        // today through the goDay click path.
        if (selectedTime != CalendarUtil.toSeconds(Calendar.getInstance()) * 1000) {
            binding.goDay.performClick()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows "8" until loadUserData writes the real total.
        binding.tvDay.setTvData("8")

        AnalyticsTracker.reportFirstIm()

        binding.dateView.setOnClickListener {
            val intent = Intent(context, MyTrainingDateActivity::class.java)
            startActivity(intent)
        }

        initRefresh()

        initCourseList()

        initNoCourseList()

        animateTopBar(true)

        // Must come before loadCalendar, which reads the first and last entries of dayList.
        initDayList()

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvWeek.layoutManager = layoutManager
        // 启用 SnapHelper，滑动后吸附对齐
        LinearSnapHelper().attachToRecyclerView(binding.rvWeek)

        // On a day tap, the tapped day's midnight becomes the filter, its courses are shown, and
        // the goDay button is shown only when that day is today.
        calendarAdapter = WeekAdapter(requireContext(), 30) {

            Log.e(TAG, "onViewCreated: $it")

            this.selectedTime = it.dayTime
            selectedDay = it.dayWeek

            showDayCourses(it.dayTime)

            courseAdapter?.setCurrentTime(it.dayTime)

            if (TextUtils.equals("今", it.dayWeek)) {
                animateTopBar(true)
            } else {
                animateTopBar(false)
            }

        }
        calendarAdapter?.setDays(dayList)
        binding.rvWeek.adapter = calendarAdapter
        // Starts with position 27 in view, three days before today, so today sits near the visible
        // edge.
        layoutManager.scrollToPosition(30 - 3)


        binding.rvWeek.setOnScrollListener(scrollListener)

        // Scrolls today (index 30) to the start of the strip, moves the selection there, redraws
        // its courses and shows the button.
        binding.goDay.setOnClickListener {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            Log.e(TAG, "findFirstVisibleItemPosition--> $firstVisibleItem")

            val smoothScroller = SnapDisabledScroller(context)
            smoothScroller.targetPosition = 30          // 目标位置是“今”
            layoutManager.startSmoothScroll(smoothScroller)

            // 更新选中状态
            calendarAdapter?.let {
                // Notifying before the index changes redraws the old day as unselected; the second
                // notify redraws today as selected.
                it.notifyItemChanged(it.selectedPosition)
            }
            calendarAdapter?.selectedPosition = 30
            calendarAdapter?.let {
                it.notifyItemChanged(it.selectedPosition)
            }

            // Today becomes the selected day, so later reloads draw it too.
            selectedTime = calendarAdapter!!.days[calendarAdapter!!.selectedPosition].dayTime
            showDayCourses(selectedTime)

            animateTopBar(true)

        }

        loadRecommendCourses()

        loadUserData()

        // Tied to this fragment's lifecycle. Each event reloads the stats and the calendar, and
        // reloads recommendations only if none have loaded yet.
        RefreshEvent.liveData()?.observe(this) {
            loadUserData()
            loadCalendar()
            if (recommendList.isEmpty()) {
                loadRecommendCourses()
            }
        }
        loadCalendar()


        binding.addCourser.setOnClickListener {
            retryAction?.invoke()
        }

    }

    /**
     * Queries logs from the first to the last day of the strip, both at midnight, in the same text
     * format used to parse entry dates.
     */
    private fun loadCalendar() {
        val start = DateUtils.formatMillis(dayList.first().dayTime, "yyyy-MM-dd HH:mm:ss")
        val end = DateUtils.formatMillis(dayList.last().dayTime, "yyyy-MM-dd HH:mm:ss")

        // Clearing before the request means a null response leaves the list empty instead of
        // keeping old entries.
        calendarEntries.clear()
        launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                NetworkRepository.queryLessonLogs(HomeCalendarRequest(start, end))
            }
            if (response == null) {
                return@launch
            }
            val data = response.data
            // A null data field keeps the list empty. Otherwise it replaces the contents.
            if (data != null) {
                calendarEntries.clear()
                calendarEntries.addAll(data)
            }
            Log.e(TAG, "getCalendar---> " + response.data)

            response.data?.forEach {
                Log.e(TAG, "getCalendar: " + it.date)
                Log.e(TAG, "getCalendar: " + it.logs)
            }


            Log.e(TAG, "getCalendar---> $selectedTime")
            UserUtil.logLongText(response.data.toString())
            // Redraws the current selection, so a reload keeps the same day in view.
            showDayCourses(selectedTime)
        }
    }

    /**
     * 平滑滚动器，滚动结束时目标项对齐到列表起始位置。
     */
    class SnapDisabledScroller(context: Context?) : LinearSmoothScroller(context) {
        // 返回 SNAP_TO_START（-1），目标项对齐到起始位置。
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        // 返回 SNAP_TO_START（-1），目标项作为第一个可见项。
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }
}
