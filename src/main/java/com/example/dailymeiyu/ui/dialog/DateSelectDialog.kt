/*
 * Shows a date selection dialog whose layout comes from DateSelectDialogBinding; both overrides
 * only call the base class, so all behavior comes from the layout and BaseDialogFragment.
 */
package com.example.dailymeiyu.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.ui.binding.DateSelectDialogBinding as DialogDateSelectBinding
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * 日期选择弹窗。
 */
class DateSelectDialog : BaseDialogFragment<DialogDateSelectBinding>(
    inflate = DialogDateSelectBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
