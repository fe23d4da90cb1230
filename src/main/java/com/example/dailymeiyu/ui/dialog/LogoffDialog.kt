/*
 * Asks the user to confirm deregistration: the logOff button runs the caller-supplied
 * confirmAction, and the thinking button closes the dialog.
 */
package com.example.dailymeiyu.ui.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.LogoffDialogBinding
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * 注销确认弹窗。
 */
class LogoffDialog : BaseDialogFragment<LogoffDialogBinding>(
    LogoffDialogBinding::inflate
) {
    var confirmAction: (() -> Unit)? = null

    /**
     * Does not dismiss the dialog itself, and does nothing when confirmAction is null.
     */
    private fun onConfirmClick(view: View) {
        confirmAction?.invoke()
    }

    private fun onCancelClick(view: View) {
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.logOff.setOnClickListener { v ->
            onConfirmClick(v)
        }
        binding.thinking.setOnClickListener { v ->
            onCancelClick(v)
        }

    }
}
