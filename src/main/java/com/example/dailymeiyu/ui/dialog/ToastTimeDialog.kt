/*
 * Shows a time prompt with two buttons: end runs confirmAction and continueText runs cancelAction.
 * Each callback is optional and runs before the dialog dismisses itself, and the dialog uses the
 * R.style.Dialog style.
 */
package com.example.dailymeiyu.ui.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.DialogTimeToastBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * 时间提示确认弹窗。
 */
class ToastTimeDialog : BaseDialogFragment<DialogTimeToastBinding>(
    inflate = DialogTimeToastBinding::inflate,
    styleRes = R.style.Dialog
) {
    var confirmAction: (() -> Unit)? = null
    var cancelAction: (() -> Unit)? = null

    /**
     * Runs the callback first, so it executes while the dialog is still shown.
     */
    private fun onConfirmClick(view: View) {
        confirmAction?.invoke()
        dismissSafely()
    }

    private fun onCancelClick(view: View) {
        cancelAction?.invoke()
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.end.setOnClickListener { v ->
            onConfirmClick(v)
        }
        binding.continueText.setOnClickListener { v ->
            onCancelClick(v)
        }
    }
}
