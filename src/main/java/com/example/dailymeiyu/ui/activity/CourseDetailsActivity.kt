/*
 * Shows one follow course and starts its training. loadDetail fetches a CourseDetailResponse on
 * the IO dispatcher, stores it in detail and passes it to showDetail, which fills every view. Plan
 * and workout events rerun that same path. Training always goes through startTraining, which sends
 * the workout as Gson JSON to VideoLessonActivity along with the day and progress numbers.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import api.response.CourseDetailResponse
import app.adapter2.ActionAdapter
import app.adapter2.CatalogAdapter
import app.api.NetworkRepository
import app.request.CollectRequest
import app.request.CourseDetailDayRequest
import app.ui.binding.CourseDetailsBinding
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.ActionAllDialog
import com.example.dailymeiyu.ui.dialog.ShareDialog
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.UserUtil
import com.google.gson.Gson
import event.PlanEvent
import event.WorkoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ToastUtil
import kotlin.math.ceil

/**
 * Follow-along course: intro, tags, today's actions, the day catalogue, collect, add to plan and
 * start training. Started with extras "courseId" and "path_view".
 */
class CourseDetailsActivity : BaseActivity<CourseDetailsBinding>(CourseDetailsBinding::inflate) {
    /**
     * -1 until onCreate reads the extra, and it stays -1 if the caller left "courseId" out; that
     * value is still sent with every request.
     */
    private var courseId = -1
    /**
     * Passed on unchanged to the training screen as followClassLabel.
     */
    private var viewPath: String? = null
    /**
     * The last successful load; a failed reload keeps the previous one.
     */
    private var detail: CourseDetailResponse? = null
    /**
     * Local copy of the collect state. Each load sets it and each successful toggle flips it, and
     * it decides which call collectCourse makes.
     */
    private var collected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        courseId = intent.getIntExtra("courseId", -1)
        viewPath = intent.getStringExtra("path_view")
        binding.rvAction.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCatalog.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.backCourse.setOnClickListener { finish() }
        binding.share.setOnClickListener {
            // A tap before the first load finds detail null and does nothing.
            detail?.let { ShareDialog(it.lesson.shareUrl, it.lesson.title).showSafely(supportFragmentManager, null) }
        }
        binding.collectLayout.setOnClickListener { collectCourse() }
        binding.addCourse.setOnClickListener {
            // Opens EditDayActivity with this course id and type 0 without waiting for the detail
            // to load.
            val intent = Intent(this, EditDayActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("type", 0)
            startActivity(intent)
        }
        binding.startVideo.setOnClickListener {
            detail?.let { startTraining(it.workout, it.dayOfPlan) }
        }
        // The row of actions and the "all" link both open the full action list of today.
        binding.todayTrain.setOnClickListener { showAllActions() }
        binding.actionPr.setOnClickListener { showAllActions() }
        binding.showAll.setOnClickListener {
            // Lifting the line limit shows the whole intro; the link is hidden because there is
            // nothing left to expand.
            binding.courseDes.maxLines = Int.MAX_VALUE
            binding.showAll.visibility = View.GONE
        }
        binding.startPlay.setOnClickListener {
            // The cover is hidden and the player shown before playback starts, so the video
            // appears in place of the picture.
            binding.imageLayout.visibility = View.GONE
            binding.videoViewParent.visibility = View.VISIBLE
            binding.jzVideo.startVideo()
        }
        // The header fades in over the first 260 pixels of scroll: a scrollY of 130 gives alpha
        // 0.5, and 520 or more stays at 1.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.headView.alpha = minOf(scrollY / 260f, 1f)
        })
        val personNum = UserUtil.getPersonNum("l_", courseId.toString())
        // The follower badge stays hidden when the count for this course is null or empty.
        if (!personNum.isNullOrEmpty()) {
            binding.personCountHotLayout.visibility = View.VISIBLE
            binding.personCountHotText.text = personNum + "人跟练"
        }
        // A finished workout or a changed plan moves the current day, so the page reloads.
        PlanEvent.liveData()?.observe(this) { loadDetail() }
        WorkoutEvent.liveData()?.observe(this) { loadDetail() }
        loadDetail()
    }

    private fun loadDetail() {
        // Runs on the main dispatcher so the views can be touched once the IO fetch returns.
        launch(Dispatchers.Main) {
            // A null result, such as from a failed request, ends the load without touching the
            // screen or detail.
            val result = withContext(Dispatchers.IO) {
                NetworkRepository.fetchLessonInfo(CollectRequest(courseId))
            } ?: return@launch
            detail = result
            showDetail(result)
        }
    }

    private fun showDetail(result: CourseDetailResponse) {
        val lesson = result.lesson
        val daily = result.daily
        binding.titleCourse.text = lesson.title
        Glide.with(this).load(lesson.detailPic).into(binding.topImage)
        // The video is set up only while the player has no source, so reloads from plan or workout
        // events do not reset a playing video.
        if (binding.jzVideo.jzDataSource == null && !TextUtils.isEmpty(lesson.detailVideo)) {
            binding.jzVideo.setUp(lesson.detailVideo, lesson.title)
        }
        for (tag in lesson.detailTags) {
            // Each known tag type fills its own fixed view; other types are ignored.
            val view = when (tag.type) {
                "vip" -> binding.vipTag
                "difficulty" -> binding.difficultyTag
                "system" -> binding.systemTag
                "custom" -> binding.customTag
                "kind" -> binding.kindTag
                else -> null
            }
            view?.visibility = View.VISIBLE
            view?.text = tag.text
        }
        // Cleared first so that each reload replaces the stage chips instead of adding a second
        // set.
        binding.tags.removeAllViews()
        lesson.fitStage.forEach {
            val stage = layoutInflater.inflate(R.layout.item_tag, binding.tags, false) as TextView
            stage.text = it
            binding.tags.addView(stage)
        }
        binding.lessonDay.text = "${lesson.totalDays}天"
        binding.lessonPeople.text = "${lesson.userCount}人练过"
        binding.lessonFit.text = lesson.fitPeople
        binding.courseDes.text = lesson.intro
        binding.preparation.text = daily.preparation.joinToString("、")
        binding.equipments.text = daily.equipments.joinToString("、")
        binding.lessonNote.text = lesson.note
        // The tips text is set only when tips exist, and the picture row is shown only when there
        // is a picture.
        daily.tips?.let {
            binding.tipsText.text = it.text
            if (!TextUtils.isEmpty(it.pic)) {
                binding.tipsVideoImage.visibility = View.VISIBLE
                Glide.with(this).load(it.pic).into(binding.tipsImg)
            }
        }

        binding.todayTitle.text = "DAY ${result.dayOfPlan} ${daily.title}"
        binding.todayWorkoutTimes.text = "今日已练${result.todayWorkoutTimes}次"
        // Milliseconds rounded up to whole minutes.
        binding.workoutDuration.text = "${ceil(daily.workoutDuration / 60000f).toInt()}分钟"
        binding.actionCount.text = "${daily.actionCount}个动作"
        // The bar's maximum is the course length, so its progress reads as completed days out of
        // total days.
        binding.courseSeek.max = lesson.totalDays
        binding.courseSeek.progress = result.completedDays
        binding.progressText.text = "已完成${result.completedDays}/${lesson.totalDays}天"
        binding.rvAction.adapter = ActionAdapter(this, daily.actions)

        // Days up to completedDays are done, dayOfPlan is today's (open on rest days too, like the
        // start button), later days stay locked.
        binding.rvCatalog.adapter = CatalogAdapter(
            this, result.group, result.dayOfPlan, result.completedDays, lesson.totalDays,
            result.status, true
        ) { chapter, index, _ ->
            val day = result.group.take(chapter - 1).sumOf { it.list.size } + index
            // The day adds the sizes of all earlier groups to the position: chapter 2, index 3,
            // with 7 items in group 1, gives day 10. Today's day reuses the loaded workout; any
            // other day fetches its own first.
            if (day == result.dayOfPlan) startTraining(result.workout, day) else replayDay(day)
        }

        // The local flag is reset from the server's value on every load.
        collected = result.isCollected
        updateCollectButton()
        // "Add to my plan" is offered only while the course is not in the calendar.
        binding.addCourse.visibility = if (result.isInCalendar) View.GONE else View.VISIBLE
    }

    private fun showAllActions() {
        detail?.let { ActionAllDialog(it.daily, it).showSafely(supportFragmentManager, null) }
    }

    private fun updateCollectButton() {
        binding.collectImg.setImageResource(if (collected) R.drawable.collect_check else R.drawable.collect_uncheck)
        binding.collectText.text = if (collected) "已收藏" else getString(R.string.collect)
    }

    private fun collectCourse() {
        launch(Dispatchers.Main) {
            val response = withContext(Dispatchers.IO) {
                // The call is chosen from the flag as it was before the tap: not collected means
                // collect, otherwise remove.
                if (!collected) {
                    NetworkRepository.collectLesson(CollectRequest(courseId))
                } else {
                    NetworkRepository.removeCollectLesson(CollectRequest(courseId))
                }
            }
            // On a failed call or a non-OK code, the flag, the button and the result all stay as
            // they were.
            if (response?.code == ReturnValues.CODE_OK) {
                // The message is chosen before the flag flips, so it reflects the state before the
                // tap.
                ToastUtil.showToast(getString(if (collected) R.string.un_collect_success else R.string.collect_success))
                collected = !collected
                updateCollectButton()
                // RESULT_OK tells a screen that started this one for a result that the collect
                // state changed.
                setResult(RESULT_OK)
            }
        }
    }

    /** A day already done is trained again from its own workout; it is not submitted twice. */
    private fun replayDay(day: Int) {
        launch(Dispatchers.Main) {
            // A null workout from the fetch stops here, so nothing starts.
            val workout = withContext(Dispatchers.IO) {
                NetworkRepository.fetchDailyWorkoutDetail(CourseDetailDayRequest(courseId, day))
            } ?: return@launch
            startTraining(workout, day)
        }
    }

    private fun startTraining(workout: CourseDetailResponse.Workout, day: Int) {
        // Without a loaded detail there are no progress numbers to pass, so nothing starts.
        val result = detail ?: return
        // Stops the intro video before the training screen opens.
        Jzvd.releaseAllVideos()
        val intent = Intent(this, VideoLessonActivity::class.java)
        // The workout object is passed as a Gson JSON string.
        intent.putExtra("workout", Gson().toJson(workout))
        intent.putExtra("courseId", courseId)
        intent.putExtra("dayOfPlan", day)
        // The completed days and the workout of the day always come from the loaded detail, even
        // when a past day is replayed.
        intent.putExtra("mCompletedDays", result.completedDays)
        intent.putExtra("mWorkoutOfDay", result.workoutOfDay)
        intent.putExtra("followClassName", result.lesson.title)
        intent.putExtra("followClassType", result.lesson.kind)
        intent.putExtra("followClassLabel", viewPath)
        startActivity(intent)
    }

    override fun onBackPressed() {
        Jzvd.releaseAllVideos()
        super.onBackPressed()
    }
}
