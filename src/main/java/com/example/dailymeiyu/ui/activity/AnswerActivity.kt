/*
 * Runs a five-step onboarding questionnaire in a ViewPager2 whose swiping is turned off, so pages
 * change only through the next, skip and back buttons. The activity tracks the visible step itself
 * in currentPage. Each Next first saves the current fragment's answer into the activity's fields
 * and reports it to AnalyticsTracker. Skip sets a flag so that save stores null instead. The last
 * step packs the fields into AnswerData and opens AnalysisCheckActivity with it as JSON. A "data"
 * extra in the same JSON shape pre-fills the pages and changes what Back does on the first page.
 */
package com.example.dailymeiyu.ui.activity

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.ActivityAnswerBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.fragment.answer.AnswerEndFragment
import com.example.dailymeiyu.ui.fragment.answer.DeliverFragment
import com.example.dailymeiyu.ui.fragment.answer.PersonInfoFragment
import com.example.dailymeiyu.ui.fragment.answer.SelectBirthFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AnswerData
import org.json.JSONObject
import java.util.Date

class AnswerActivity : BaseActivity<ActivityAnswerBinding>(ActivityAnswerBinding::inflate) {
    /**
     * Index of the visible step, from 0 to fragments.size - 1; it is kept in step with viewPager
     * by hand in onNextClick and onBackPressed.
     */
    private var currentPage = 0
    /**
     * Raw integers read from PersonInfoFragment; analytics divides them by 10, so 1605 is reported
     * as 160.5.
     */
    private var height: Int? = null
    private var weight: Int? = null
    private var deliveryTime: String? = null
    private var birthDate: String? = null
    private var deliveryType: Int? = null
    private var issues: List<String>? = null
    private var endText: String? = null
    /**
     * Set by the skip button and read by the following saveStepData, whose branch for each
     * fragment type resets it to false.
     */
    private var skipped: Boolean = false

    /**
     * True whenever the activity was opened with a "data" extra, even if every field in it was
     * null; it makes Back on the first page open StartGuideActivity.
     */
    private var hasSavedData = false//是否保存过数据

    /**
     * The list order fixes the page indices that saveStepData and updateStepUi switch on: 0 birth
     * date, 1 height and weight, 2 delivery time, 3 delivery type, 4 final page.
     */
    private val fragments: ArrayList<Fragment> = ArrayList<Fragment>()

    private val TAG = "AnswerActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        endText = null

        val response = intent.getStringExtra("data")

        if (response != null) {
            Log.e(TAG, "onCreate: $response")
            // The incoming JSON uses the same AnswerData shape that saveStepData later serializes
            // for AnalysisCheckActivity.
            val answerData = Gson().fromJson(response, AnswerData::class.java)
            Log.e(TAG, "onCreate: $answerData")
            // A field is only overwritten when the extra contains it, so missing keys keep their
            // null defaults.
            if (answerData?.height != null) {
                height = answerData.height
            }
            if (answerData?.weight != null) {
                weight = answerData.weight
            }
            if (answerData?.deliveryTime != null) {
                deliveryTime = answerData.deliveryTime
            }
            if (answerData?.birthDate != null) {
                birthDate = answerData.birthDate
            }
            if (answerData?.deliveryType != null) {
                deliveryType = answerData.deliveryType
            }
            if (answerData?.endText != null) {
                endText = answerData.endText
            }


            hasSavedData = true

        }


        binding.backButton.setOnClickListener { view: View ->
            onBackClick(view)
        }


        // Fragments are built after the pre-fill so saved values seed them; the 0 and 2 passed to
        // SelectBirthFragment match the page indices saveStepData uses to tell birth date from
        // delivery time.
        fragments.add(SelectBirthFragment(0, birthDate))
        fragments.add(PersonInfoFragment(height, weight))
        fragments.add(SelectBirthFragment(2, deliveryTime))
        fragments.add(DeliverFragment(deliveryType))
        fragments.add(AnswerEndFragment(endText))
        //设置fragment
        binding.viewPager.setAdapter(fragmentAdapter)
        // With swiping disabled, the page can only change through code that also updates
        // currentPage.
        binding.viewPager.setUserInputEnabled(false)

        binding.nextButton.setOnClickListener { view: View ->
            onNextClick(view)
        }

        binding.skip.setOnClickListener { view: View ->
            onSkipClick(view)
        }


        // Sets the first page's prompt after a one-second delay, switching back to Main because
        // the view can only be changed there.
        launch(Dispatchers.IO) {
            delay(1000)
            withContext(Dispatchers.Main) {
                binding.toastContent.setText("您的出生年月是")
            }
        }

    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Lazy, so the adapter is first built when onCreate sets it, after the fragment list has been
     * filled.
     */
    private val fragmentAdapter: FragmentStateAdapter by lazy { FragmentAdapter(this) }

    private fun onNextClick(view: View) {
        // Saving happens before the bounds check, so Next on the last page still stores its answer
        // and starts the analysis screen, then returns without moving.
        saveStepData()
        if (currentPage == fragments.size - 1) {
            return
        }
        currentPage++
        binding.viewPager.setCurrentItem(currentPage)
        updateStepUi()
    }

    private fun onSkipClick(view: View) {
        // 点击跳过需要将数据存为null
        skipped = true
        // Skip reuses the whole Next path; the flag makes saveStepData store null instead of
        // reading the fragment.
        binding.nextButton.performClick()
    }


    /**
     * 页面进阶时储存当前页面的数据
     */
    private fun saveStepData() {
        // The answer is read from the fragment at currentPage, and the branch is chosen by the
        // fragment's type.
        val currentFragment = fragments[currentPage]
        if (currentFragment is SelectBirthFragment) {
            val timeStamp = currentFragment.getSelectedCalendar().time.time
            // The selected calendar's epoch millis are formatted, for example as "2020-05-01
            // 00:00:00", for both the stored field and the analytics event.
            val timeStr = DateFormat.format("yyyy-MM-dd HH:mm:ss", timeStamp).toString()
            // Page 0 is the birth date; any other SelectBirthFragment page, which here is only
            // page 2, is the delivery time.
            when (currentPage) {
                0 -> {
                    if (!skipped) {
                        birthDate = timeStr
                        val dataObj = JSONObject()
                        dataObj.put(AnalyticsTracker.guideAge, timeStr)
                        AnalyticsTracker.reportGuideAnswer(dataObj)

                        // The user property gets Date.toString() of the same instant, not the
                        // formatted timeStr.
                        AnalyticsTracker.setUserProperty("guide_age", Date(timeStamp).toString())
                    } else {
                        birthDate = null
                    }

                    skipped = false
                }

                else -> {
                    if (!skipped) {
                        deliveryTime = timeStr

                        val dataObj = JSONObject()
                        dataObj.put(AnalyticsTracker.guideDeliveryTime, timeStr)
                        AnalyticsTracker.reportGuideAnswer(dataObj)
                        AnalyticsTracker.setUserProperty(
                            "guide_delivery_time",
                            Date(timeStamp).toString()
                        )
                    } else {
                        deliveryTime = null
                    }

                    skipped = false
                }
            }
            Log.e(TAG, "selectFragment: $timeStr")
        } else if (currentFragment is PersonInfoFragment) {
            if (!skipped) {
                weight = currentFragment.weight
                height = currentFragment.height
                Log.e(TAG, "weight: $weight  -----> height- $height")
                val dataObj = JSONObject()
                // The event carries the values divided by 10, while the user properties below get
                // the raw integers.
                dataObj.put(
                    AnalyticsTracker.guideHeight,
                    height!!.toFloat().div(10)
                )
                dataObj.put(
                    AnalyticsTracker.guideWeight,
                    weight!!.toFloat().div(10)
                )
                AnalyticsTracker.reportGuideAnswer(dataObj)
                AnalyticsTracker.setUserProperty("guide_weight1", weight.toString())
                AnalyticsTracker.setUserProperty("guide_height1", height.toString())
            } else {
                height = null
                weight = null
            }
            skipped = false

        } else if (currentFragment is DeliverFragment) {
            if (!skipped) {
                deliveryType = currentFragment.deliverMode
                Log.e(TAG, "selectFragment: $deliveryType")
                val dataObj = JSONObject()
                // Only 0 maps to the second label; any other value, including null, maps to the
                // first.
                dataObj.put(
                    AnalyticsTracker.guideDeliveryType,
                    if (deliveryType == null || deliveryType != 0) "剖腹产" else "顺产"
                )
                AnalyticsTracker.reportGuideAnswer(dataObj)
                AnalyticsTracker.setUserProperty(
                    "guide_delivery_type",
                    if (deliveryType == null || deliveryType != 0) "剖腹产" else "顺产"
                )
            } else {
                deliveryType = null
            }
            skipped = false
        } else if (currentFragment is AnswerEndFragment) {
            if (!skipped) {
                issues = currentFragment.selectedTags
                Log.e(TAG, "selectFragment: $issues")
                val dataObj = JSONObject()
                dataObj.put(AnalyticsTracker.guideIssue, issues?.toString())
                AnalyticsTracker.reportGuideAnswer(dataObj)
                AnalyticsTracker.setUserProperty("guide_issue", issues?.toString())

            } else {
                issues = null
            }
            skipped = false

            // Built from whatever every step stored; a skipped step contributes null, and the
            // issue list is passed as its toString() text.
            val answerData = AnswerData(
                height,
                weight,
                deliveryTime,
                birthDate,
                if (issues == null) null else issues.toString(),
                deliveryType
            )

            val intent = Intent(this@AnswerActivity, AnalysisCheckActivity::class.java)
            intent.putExtra("data", Gson().toJson(answerData))
            // The questionnaire is not finished here, so returning from the analysis screen lands
            // back on the last page.
            startActivity(intent)

        }

    }


    private fun updateStepUi() {
        // Shared defaults are set first and then overridden per page, so moving back from the last
        // page restores the skip button, the icon and the "next" label.
        binding.lineTop.setCheckStatus(currentPage)
        binding.skip.visibility = View.VISIBLE
        binding.nextUp.text = "下一步"
        binding.nextIcon.visibility = View.VISIBLE
        when (currentPage) {
            0 -> {
                binding.toastContent.setText("您的出生年月是")
                binding.toastTitle.visibility = View.GONE
            }

            1 -> {
                binding.toastContent.text = "你的身高体重"
                binding.toastTitle.visibility = View.VISIBLE
                binding.toastTitle.text = "填写真实信息，为你推荐专属课程"
            }

            2 -> {
                binding.toastTitle.visibility = View.VISIBLE
                binding.toastContent.text = "你的分娩时间"
                binding.toastTitle.text = "根据产后不同阶段制定对应修复计划"
            }

            3 -> {
                binding.toastTitle.visibility = View.VISIBLE
                binding.toastContent.text = "你的分娩方式"
                binding.toastTitle.text = "不同分娩方式，我们的关注应有侧重"
            }

            4 -> {
                binding.toastTitle.visibility = View.VISIBLE
                binding.toastContent.text = "直面自己 塑造更好的自己"
                binding.toastTitle.text = "根据自身情况选择，为你推荐专属课程"
                // The final page hides skip with INVISIBLE, so it keeps its layout space, and
                // changes the button to the recommendation action.
                binding.skip.visibility = View.INVISIBLE
                binding.nextUp.text = "为我推荐专属课程"
                binding.nextIcon.visibility = View.GONE
            }
        }
    }

    override fun onBackPressed() {
        // Back past page 0 leaves the questionnaire; on later pages it moves one step back and
        // keeps answers already saved.
        if (currentPage == 0) {
            // When opened from saved data, the activity goes to StartGuideActivity and finishes
            // itself instead of using default back handling.
            if (hasSavedData) {
                val intent = Intent(this@AnswerActivity, StartGuideActivity::class.java)
                startActivity(intent)
                finish()
            } else {

                super.onBackPressed()
            }
        } else {
            currentPage--
            binding.viewPager.setCurrentItem(currentPage)
            updateStepUi()
        }
    }


    //适配器
    private inner class FragmentAdapter(activity: AnswerActivity) :
        FragmentStateAdapter(activity) {

        override fun createFragment(position: Int): Fragment {
            // Returns the instance held in the list, the same object saveStepData later reads the
            // answer from.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
}
