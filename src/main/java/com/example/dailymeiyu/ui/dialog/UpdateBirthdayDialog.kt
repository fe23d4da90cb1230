/*
 * Lets the user pick a birthday on the dateDeliver picker and passes the picked moment to
 * onConfirm as a formatted string. The picker starts at initialTime, or at a fixed default when
 * there is none. Close and confirm both end with dismissSafely, which swallows any dismiss error.
 */
package com.example.dailymeiyu.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import com.example.dailymeiyu.ui.BaseDialogFragment
import com.example.dailymeiyu.util.DateUtils
import app.ui.binding.DialogUpdateBirthdayBinding
import java.util.Calendar
import java.util.Date

/**
 * 修改生日
 */
class UpdateBirthdayDialog(
    private val initialTime: Long = 0,
    var onConfirm: ((String) -> Unit)? = null
) : BaseDialogFragment<DialogUpdateBirthdayBinding>(DialogUpdateBirthdayBinding::inflate) {

    // 关闭
    private fun onCloseClick(view: View?) {
        dismissSafely()
    }


    // 确定
    private fun onConfirmClick(view: View?) {
        // The pattern includes time of day, so the callback receives a date and a time, not just a
        // date.
        val time = DateUtils.stampToDate(binding.dateDeliver.select.timeInMillis, "yyyy-MM-dd HH:mm:ss")
        Log.e("UpdateBirthdayDialog", "onViewCreated: $time")
        onConfirm?.invoke(time)
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Zero means no stored birthday, and any other value is read as epoch milliseconds; with 0
        // the picker preselects 1 August 1990 at 00:00.
        if (initialTime != 0L) {
            binding.dateDeliver.setSelectedTime(Date(initialTime))
        } else {
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, 1990)
            cal.set(Calendar.MONTH, 7) // Month is 0-based
            cal.set(Calendar.DAY_OF_MONTH, 1)
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            binding.dateDeliver.setSelectedTime(cal.time)
        }

        binding.close.setOnClickListener {
            onCloseClick(it)
        }
        
        binding.ok.setOnClickListener {
            onConfirmClick(it)
        }
    }
}
