/*
 * Shows one of two date pickers chosen by mode: for mode 0 a birth-date picker preset to
 * 1990-08-01 01:00, and for any other mode a delivery-time picker. Either picker is moved to
 * dateText when one is given. The host reads the result through getSelectedCalendar, which uses
 * the same mode test as onBindingReady, so it returns the visible picker and needs the binding to
 * exist.
 */
package com.example.dailymeiyu.ui.fragment.answer

import android.os.Bundle
import android.util.Log
import android.view.View
import app.fragment.BaseBindingFragment
import app.ui.binding.FragmentBeBornBinding
import com.example.dailymeiyu.util.DateUtils
import app.analytics.AnalyticsTracker
import java.util.Calendar
import java.util.Date

class SelectBirthFragment(
    private val mode: Int,
    private val dateText: String? = null
) : BaseBindingFragment<FragmentBeBornBinding>(FragmentBeBornBinding::inflate) {
    private var birthTime: Long? = null
    override fun onBindingReady(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onBindingReady(view, savedInstanceState)
        // dateText must match yyyy-MM-dd HH:mm:ss, and the parsed millis go to whichever picker
        // mode selects.
        dateText?.let {
            birthTime = DateUtils.parseToMillis(
                it, "yyyy-MM-dd HH:mm:ss"
            )
        }
        if (mode == 0) {
            AnalyticsTracker.reportGuideIm("出生年月")
            binding.dateDeliver.visibility = View.GONE
            binding.dateView.visibility = View.VISIBLE
            Log.e("AnswerActivity", "onCreateView: " + binding.dateView.select.time)

            // 默认选定时间 1990-08-01 01:00
            val calendar = Calendar.getInstance()
            // Only year through minute are set, so seconds and milliseconds keep their values from
            // the current time.
            calendar.set(1990, Calendar.AUGUST, 1, 1, 0)
            binding.dateView.setSelectedTime(calendar.time)
            // A parsed dateText overrides the 1990 default applied just above.
            birthTime?.let {
                binding.dateView.setSelectedTime(Date(it))
            }
        } else {
            AnalyticsTracker.reportGuideIm("分娩时间")
            binding.dateDeliver.visibility = View.VISIBLE
            binding.dateView.visibility = View.GONE

            Log.e("AnswerActivity", "onCreateView: " + binding.dateDeliver.select.time)
            birthTime?.let {
                binding.dateDeliver.setSelectedTime(Date(it))
            }
        }
    }

    fun getSelectedCalendar(): Calendar {
        return if (mode == 0) {
            binding.dateView.select
        } else {
            binding.dateDeliver.select
        }
    }
}
