/*
 * Shows the summary after a workout and collects a difficulty rating before sharing. onCreate
 * fills the views from intent extras: Gson-parsed JSON for the day's workout and for the lesson,
 * plus the plan day, completed days, title and background picture. It then loads the user's avatar
 * and name in a coroutine. The rating handlers keep the check images and the difficulty text in
 * step, and the share handler reports that rating with the lesson fields gathered in onCreate
 * before opening the share screen.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import api.response.CourseDetailResponse
import api.response.UserInfoResponse
import app.analytics.AnalyticsTracker
import app.analytics.AvatarLoader
import app.analytics.EventTracker
import app.api.NetworkRepository
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import app.ui.binding.CourseCompleteBinding as ActivityCourseCompleteBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.util.DateUtils
import com.example.dailymeiyu.util.UserUtil
import com.google.gson.Gson
import kotlinx.coroutines.launch

class CourseCompleteActivity :
    BaseActivity<ActivityCourseCompleteBinding>(ActivityCourseCompleteBinding::inflate) {

    /**
     * These four fields stay null unless a lesson extra arrived, and the share report then
     * receives nulls.
     */
    private var lessonName: String? = null
    private var lessonIdText: String? = null
    private var actionTitles: String? = null
    private var actionIds: String? = null
    /**
     * Starts as the easy rating, so sharing without a choice reports easy.
     */
    private var difficulty: String = "太简单了"

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onShareClicked(view: View) {
        AnalyticsTracker.reportFollowTrainingAppraise(
            lessonIdText,
            lessonName,
            actionTitles,
            actionIds,
            difficulty
        )
        val intent = Intent(this, EverydayShareActivity::class.java)
        intent.putExtra("title", getIntent().getStringExtra("title"))
        // The plan day falls back to 1 when the extra is missing.
        intent.putExtra("day", getIntent().getIntExtra("dayOfPlan", 1))
        startActivity(intent)
    }

    /**
     * Clears all three marks first so that only one shows; a level outside 1..3 leaves all three
     * cleared.
     */
    private fun updateDifficultyView(level: Int) {
        binding.simpleCheck.setImageResource(R.drawable.recommendation_uncheck)
        binding.noBadCheck.setImageResource(R.drawable.recommendation_uncheck)
        binding.difficultyCheck.setImageResource(R.drawable.recommendation_uncheck)
        when (level) {
            1 -> binding.simpleCheck.setImageResource(R.drawable.recommendation_check)
            2 -> binding.noBadCheck.setImageResource(R.drawable.recommendation_check)
            3 -> binding.difficultyCheck.setImageResource(R.drawable.recommendation_check)
        }
    }

    private fun onHardClicked(view: View) {
        updateDifficultyView(3)
        difficulty = "有点难"
    }

    private fun onEasyClicked(view: View) {
        updateDifficultyView(1)
        difficulty = "太简单了"
    }

    private fun onNormalClicked(view: View) {
        updateDifficultyView(2)
        difficulty = "还不错"
    }

    private fun onProfileClicked(view: View) {
        EventTracker.trackProfile(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportCourseCompletionIm()
        val detailJson = intent.getStringExtra("workoutDetail")
        if (detailJson != null) {
            val daily =
                Gson().fromJson(detailJson, CourseDetailResponse.Daily::class.java)
            binding.actionCount.text = daily.actionCount.toString()
            // Milliseconds to whole minutes, plus one: 150000 ms gives 2 + 1 = 3, and an exact
            // 120000 ms also gives 3.
            binding.fullDuration.text =
                ((daily.workoutDuration / 1000 / 60) + 1).toString()
        }
        // The completion time shown is the moment the screen opens.
        binding.completeTime.text =
            DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm")
        val lessonJson = intent.getStringExtra("lesson")
        if (lessonJson != null) {
            val lesson = Gson().fromJson(
                lessonJson,
                CourseDetailResponse.Lesson::class.java
            )
            lessonIdText = lesson.id.toString()
            lessonName = lesson.title
            val titleList = mutableListOf<String>()
            val idList = mutableListOf<String>()
            // Each tag's text goes to the id list and its type to the title list. The joined
            // strings look like [a, b], or [] when there are no tags.
            for (tag in lesson.detailTags) {
                idList.add(tag.text)
                titleList.add(tag.type)
            }
            actionTitles = titleList.toString()
            actionIds = idList.toString()

            val dayOfPlan = intent.getIntExtra("dayOfPlan", 1)
            Log.e("_KG_NW_", "onCreate: $dayOfPlan")
            val exercisedDay = intent.getIntExtra("completedDays", 0)
            val title = intent.getStringExtra("title")
            if (title != null) {
                // A title of Core on day 3 of 7 reads Core (3/7DAY). With no title extra, the
                // layout's text stays.
                binding.actionTitle.text = "$title ($dayOfPlan/${lesson.totalDays}DAY)"
            }
            // Integer arithmetic from a base of 30. 3 of 7 days gives 3*70/7 + 30 = 60, and all
            // days done gives 100. A course without days counts as one day.
            val exceed = exercisedDay * 70 / maxOf(lesson.totalDays, 1) + 30
            binding.exceedUser.text = "您已超越${exceed}%的用户"
            // The prefix is passed with the lesson id to look up the stored count of users who
            // finished.
            val card = "l_"
            val lessonKey = lessonIdText
            if (lessonKey != null) {
                // The count line is set only when a count is stored for the lesson. Otherwise the
                // layout's text stays.
                val pref = UserUtil.getPersonNum(card, lessonKey)
                if (!pref.isNullOrEmpty()) {
                    binding.personNum.text = "共有${pref}人也完成了训练"
                }
            }
        }
        val detailPic = intent.getStringExtra("detailPic")
        if (detailPic != null) {
            Glide.with(this).load(detailPic).into(binding.bg)
        }
        binding.share.setOnClickListener(::onShareClicked)
        // Each layout maps to a level: difficultyLayout to 3, simpleLayout to 1 and noBadLayout to
        // 2.
        binding.difficultyLayout.setOnClickListener(::onHardClicked)
        binding.simpleLayout.setOnClickListener(::onEasyClicked)
        binding.noBadLayout.setOnClickListener(::onNormalClicked)
        binding.feedBack.setOnClickListener(::onProfileClicked)
        // Runs once the listeners are set. A null response or null data leaves the avatar and name
        // views as the layout has them.
        launch {
            val info = NetworkRepository.getUserInfo(true)
            if (info != null) {
                val response = info.data
                if (response != null) {
                    AvatarLoader.load(
                        this@CourseCompleteActivity,
                        response.avatarUrl,
                        binding.headUser
                    )
                    binding.nameUser.text = response.nicknameText
                }
            }
        }
        binding.head.setOnClickListener(::onCloseClicked)
    }

}
