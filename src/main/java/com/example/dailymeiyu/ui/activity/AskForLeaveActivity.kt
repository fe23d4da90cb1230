/*
 * Lets the user take leave from a lesson for one to seven training days. onCreate reads the lesson
 * id from the intent and wires the day grid and three click handlers. The day dialog sets
 * selectedOption, and submit calls holiday(), which reports analytics, sends the request on the IO
 * dispatcher and, on success, posts refresh events and closes the screen.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter2.AskLeaveAdapter
import app.analytics.AnalyticsTracker
import app.analytics.SdkInitializer
import app.api.NetworkRepository
import event.CalendarEvent
import event.ExtraKeys as IntentKeys
import event.RefreshEvent
import app.request.AskForLeaveRequest
import app.ui.binding.ActivityAskForLeaveBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.DayOptDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AskForLeaveActivity :
    BaseActivity<ActivityAskForLeaveBinding>(ActivityAskForLeaveBinding::inflate) {

    /**
     * Set in onCreate; holiday() dereferences it with !!, so it must be set before a submit.
     */
    private var leaveAdapter: AskLeaveAdapter? = null
    private val dayOptions = mutableListOf<Int>()
    /**
     * Number of training days requested, 1 to 7; it starts at 1 to match the label set in
     * onCreate.
     */
    private var selectedOption: Int = 1
    /**
     * -1 means the intent carried no lesson id, and submit then only closes the screen.
     */
    private var lessonId: Int = -1

    // Sends the leave request and refreshes the related screens on success
    private fun holiday() {
        AnalyticsTracker.reportCalendarLeave(
            lessonId.toString(),
            leaveAdapter!!.items[leaveAdapter!!.lastPosition],
            selectedOption
        )
        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                NetworkRepository.askForLeave(
                    AskForLeaveRequest(
                        lessonId = lessonId,
                        dayOff = selectedOption
                    )
                )
            }
            // On a null result or any other code nothing happens, and the screen stays open for
            // another try.
            if (result != null && result.code == ReturnValues.CODE_OK) {
                RefreshEvent.getInstance()?.post()
                // The calendar event is posted only when the caller put the flag value under the
                // extra key.
                if (intent.getStringExtra(IntentKeys.extraKey) == IntentKeys.flagValue) {
                    CalendarEvent.getInstance()?.post()
                }
                SdkInitializer.toast("申请请假成功")
                finish()
            }
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onDayOptionClicked(view: View) {
        DayOptDialog { which ->
            selectedOption = which + 1
            when (selectedOption) {
                1 -> binding.dayOpt.text = "一个训练日"
                2 -> binding.dayOpt.text = "二个训练日"
                3 -> binding.dayOpt.text = "三个训练日"
                4 -> binding.dayOpt.text = "四个训练日"
                5 -> binding.dayOpt.text = "五个训练日"
                6 -> binding.dayOpt.text = "六个训练日"
                7 -> binding.dayOpt.text = "七个训练日"
            }
        }.show(supportFragmentManager, null)
    }

    private fun onSubmitClicked(view: View) {
        if (lessonId == -1) finish() else {
            holiday()
        }
        Log.e("_KG_NW_", "onCreate: $selectedOption")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsTracker.reportLeaveIm()
        lessonId = intent.getIntExtra("lessonId", -1)
        binding.back.setOnClickListener(::onBackClicked)
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        leaveAdapter = AskLeaveAdapter(this) {

        }
        binding.recycler.adapter = leaveAdapter
        binding.dayOpt.text = "一个训练日"
        binding.dayOpt.setOnClickListener(::onDayOptionClicked)
        binding.decelerate.setOnClickListener(::onSubmitClicked)
    }
}
