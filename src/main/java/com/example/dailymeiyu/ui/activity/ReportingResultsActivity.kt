/*
 * Shows an assessment report built from the answers passed in the "data" extra. onCreate submits
 * those answers through sendQuestion, which fills the measurement, date and advice views from the
 * response. It then picks one of four stage panels from the number of days since delivery and only
 * then loads the recommended courses. The user header is loaded separately and in parallel by
 * loadUserInfo. Three buttons either close the page, restart the questionnaire with the same
 * answers, or jump to the main screen.
 */
package com.example.dailymeiyu.ui.activity

import app.adapter2.CourseAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NetworkRepository
import com.example.dailymeiyu.R
import app.ui.binding.ActivityReportingResultsBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.util.DateUtils
import app.analytics.AnalyticsTracker
import app.analytics.AvatarLoader
import app.analytics.EventTracker
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.request.CourseListRequest
import app.util.DimensionUtil

class ReportingResultsActivity :
    BaseActivity<ActivityReportingResultsBinding>(ActivityReportingResultsBinding::inflate) {


    /**
     * Forwards the original "data" extra unchanged, so AnswerActivity starts from the same
     * answers. NEW_TASK together with CLEAR_TASK empties the back stack, so this report cannot be
     * returned to with Back.
     */
    private fun openAnswerPage(view: View) {
        startActivity(Intent().apply {
            setClass(this@ReportingResultsActivity, AnswerActivity::class.java)
            putExtra("data", intent.getStringExtra("data"))
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    /**
     * Uses the same flag pair as openAnswerPage, so the main screen becomes the only activity in
     * the task.
     */
    private fun openMainPage(view: View) {
        startActivity(Intent(this, MainActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
    }

    /**
     * Hides all four stage panels so that the caller can then show exactly one of them.
     */
    private fun hideStageViews() {
        binding.state1.visibility = View.GONE
        binding.state2.visibility = View.GONE
        binding.state3.visibility = View.GONE
        binding.state4.visibility = View.GONE
    }

    /**
     * Draws its text range in a fixed purple on a transparent background with the normal link
     * underline turned off. The underline colour and thickness are only set on API 29 and above.
     */
    class LinkClickSpan : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = Color.parseColor("#8568FF") // 设置文字颜色
            ds.bgColor = Color.TRANSPARENT // 设置背景颜色为透明
            ds.isUnderlineText = false // 去掉下划线

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ds.underlineColor = Color.parseColor("#A3FCA9B9") // 设置下划线颜色
                ds.underlineThickness = DimensionUtil.intDpToPx(5).toFloat() // 设置下划线厚度为5dp
            }
        }

        override fun onClick(widget: View) {
        }
    }


    /**
     * Turns the trailing phrase of the course description into a clickable span.
     */
    private fun setupAgreementLink() {
        // 要显示的文字
        val text = "产褥期，开启盆底肌修复前应先缓解盆底肌高张问题，避免加重盆底肌压力造成损伤，下列课程可有效帮助改善:"
        // This phrase is a literal suffix of text, so indexOf finds it and the span covers the end
        // of the sentence.
        val linkText = "下列课程可有效帮助改善:"

        // 获取链接文字在整个文字中的起始位置
        val startIndex = text.indexOf(linkText)

        // 创建一个 SpannableString 对象
        val spannableString = SpannableString(text)

        // 设置点击事件
        val clickableSpan: ClickableSpan = LinkClickSpan()
        // INCLUSIVE_EXCLUSIVE lets text typed at the start of the range take on the span, but not
        // text typed at its end.
        spannableString.setSpan(
            clickableSpan,
            startIndex,
            startIndex + linkText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 将 SpannableString 设置到 TextView 上
        binding.courseTextDes.setText(spannableString)

        // 设置 TextView 的 MovementMethod，以启用点击事件
        binding.courseTextDes.setMovementMethod(LinkMovementMethod.getInstance())

    }


    /**
     * Submits the answers on the IO dispatcher and then updates views on Main. When the response
     * is null, nothing else happens: no views change and no courses are requested.
     */
    private fun sendQuestion(
        question: String
    ) {
        launch(Dispatchers.Main) {
            val r = withContext(Dispatchers.IO) {
                NetworkRepository.submitQuestion(question)
            }
            Log.e("_KG_NW_", "submitQuestion: $r")

            if (r != null) {

                r.weightField?.let {
                    // Values arrive in tenths. For example, 655 becomes 65.5 and is shown as
                    // "65.5kg".
                    binding.widthText.text = formatHeat(it / 10.0) + "kg"
                }
                r.idealWeightLy?.let {
                    binding.idWidthText.text = formatHeat(it / 10.0) + "kg"
                }

                r.heightCm?.let {
                    // The height is divided by 10 before display, like the other scaled fields.
                    binding.heightText.text = (it / 10).toString() + "cm"
                }

                r.bmiField?.let {
                    binding.bmiText.text = formatHeat(it / 10.0)
                }

                r.bodyCharacteristicLy?.let {
                    binding.bodyCondition.text = it
                }

                r.afterBirthDayField?.let {
                    // Counts of 1000 days or more get a smaller 20sp text size so that four digits
                    // fit.
                    if (it > 999) {
                        binding.afterDeliveryDays.setTextSize(20f)
                    }
                    binding.afterDeliveryDays.text = it.toString()
                    binding.unitDayTv.visibility = View.VISIBLE
                }

                r.expectedGoalLy?.let {
                    binding.stageGoalText.text = it
                }

                // Unlike the fields around it, this one is assigned without a null check, so a
                // null value leaves the view empty.
                binding.expertText.text = r.professionalAdviceLy

                r.currentStatusLy?.let {
                    binding.statusText.text = it
                }

                r.birthdayAt?.let {
                    // Both date fields are expected in the "yyyy-MM-dd HH:mm:ss" pattern. The
                    // birthday becomes an age in years, and the delivery date is shown in a
                    // Chinese year-month-day format.
                    val timeMillis = DateUtils.parseToMillis(it, "yyyy-MM-dd HH:mm:ss")
                    val age = DateUtils.getAgeYears(timeMillis)
                    binding.ageText.text = age.toString()
                }

                r.deliveryDateAt?.let {
                    val timeMillis = DateUtils.parseToMillis(it, "yyyy-MM-dd HH:mm:ss")
                    val formattedDate =
                        DateUtils.formatMillis(timeMillis, "yyyy年MM月dd日")
                    binding.childbirthDay.text = "分娩日期：" + formattedDate
                }


                // 产后42天内为产褥期（11天内为早期）
                // 产后42-89天为盆底肌修复黄金期
                // 产后90-179天为腹部骨盆修复黄金期
                // 产后180-359天为理想恢复期
                // 产后360-1079天为有效期
                // 1080天及以上同为有效期
                r.afterBirthDayField?.let {
                    // The day count chooses exactly one panel, with hideStageViews clearing the
                    // others first. Days 0–10 and 11–41 differ only in their label. Days 42–89 and
                    // 90–179 share panel 2, but only the first range shows next3. Days 180–359 use
                    // panel 3. Days 360–1079 and 1080 or more share panel 4, but only the first
                    // range shows fuckNext4. For example, 100 days lands in the 90–179 branch.
                    if (it < 42) {
                        if(it < 11) {
                            binding.repairPhase.text = "正处于产褥早期"
                        }else {
                            binding.repairPhase.text = "正处于产褥晚期"
                        }
                        hideStageViews()
                        binding.state1.visibility = View.VISIBLE
                        binding.fuckIndexImg1.setImageResource(R.drawable.reporting_puerperium)
                    } else if (it < 90) {
                        binding.repairPhase.text = "正处于盆底肌修复黄金期"
                        // next3, fuckNext3 and fuckNext4 are only ever made visible here and are
                        // never hidden again.
                        binding.next3.visibility = View.VISIBLE
                        hideStageViews()
                        binding.state2.visibility = View.VISIBLE
                        binding.fuckIndexImg2.setImageResource(R.drawable.reporting_golden_period_y)
                    } else if (it < 180) {
                        hideStageViews()
                        binding.repairPhase.text = "正处于腹部骨盆修复黄金期"
                        binding.state2.visibility = View.VISIBLE
                        binding.fuckIndexImg2.setImageResource(R.drawable.reporting_golden_period_y)
                    } else if (it < 360) {
                        binding.fuckNext3.visibility = View.VISIBLE
                        binding.repairPhase.text = "正处于理想恢复期"
                        hideStageViews()
                        binding.state3.visibility = View.VISIBLE
                        binding.fuckIndexImg3.setImageResource(R.drawable.reporting_ideal_period_y)
                    } else if (it < 1080) {
                        binding.repairPhase.text = "正处于有效期"
                        hideStageViews()
                        binding.state4.visibility = View.VISIBLE
                        binding.fuckNext4.visibility = View.VISIBLE
                        binding.fuckIndexImg4.setImageResource(R.drawable.reporting_period_of_validity_y)
                    } else {
                        binding.repairPhase.text = "正处于有效期"
                        hideStageViews()
                        binding.state4.visibility = View.VISIBLE
                        binding.fuckIndexImg4.setImageResource(R.drawable.reporting_period_of_validity_y)
                    }
                }

                // The course list is requested only after a successful submission.
                loadRecommendCourses()

                // The result of this call is not used here.
                NetworkRepository.getUserInfo(false)
            }
        }
    }

    /**
     * Formats a number with one decimal and truncates instead of rounding, so 65.57 gives "65.5".
     * The "#" pattern allows no leading digit, so 0.57 gives ".5".
     */
    private fun formatHeat(heat: Double): String {
        val decimalFormat = DecimalFormat("#.0")
        decimalFormat.setRoundingMode(RoundingMode.DOWN)
        return decimalFormat.format(heat)
    }


    /**
     * Fills the avatar and nickname when the response carries data. Otherwise the header is left
     * unchanged.
     */
    private fun loadUserInfo() {
        launch {
            val result = NetworkRepository.getUserInfo(true)
            result?.data?.let { item ->
                AvatarLoader.load(this@ReportingResultsActivity, item.avatarUrl, binding.userHead)
                binding.userName.text = item.nicknameText
            }
        }
    }

    /**
     * Fetches the recommended courses on IO and binds them to rvCourse1 only. Each course click
     * reports the course id under the report-page recommendation event.
     */
    private fun loadRecommendCourses() {
        launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                NetworkRepository.getRecommendCourse(CourseListRequest(1, 100))
            }
            if (list != null) {
                val adapter = CourseAdapter(this@ReportingResultsActivity, list) { it ->
                    EventTracker.report(this@ReportingResultsActivity, "测评结果页推荐", it.id)
                }
                binding.rvCourse1.setAdapter(adapter)
            }
        }
    }

    /**
     * Only finishes this activity, which returns to whatever screen is below it in the stack.
     */
    private fun closePage(view: View) {
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs the report-page impression once for each creation of the activity.
        AnalyticsTracker.reportGuideResultsIm()

        // Both lists scroll vertically. rvCourse2 gets a layout manager but is never given an
        // adapter in this class.
        binding.rvCourse1.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        binding.rvCourse2.setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )

        val stringExtra = intent.getStringExtra("data")
        // Without the extra, no submission happens, so the report views and the course list stay
        // as the layout defines them.
        stringExtra?.let {
            sendQuestion(it)
        }

        loadUserInfo()


        binding.back.setOnClickListener {
            closePage(it)
        }

        binding.restReporting.setOnClickListener {
            openAnswerPage(it)
        }

        binding.goApp.setOnClickListener {
            openMainPage(it)
        }

        // LinkMovementMethod, set inside setupAgreementLink, is what delivers touches to the span.
        // Without it the phrase would be styled but not clickable.
        setupAgreementLink();
    }


}
