/*
 * Centered two-button dialog configured through public properties that must be set before its view
 * is created. onViewCreated copies only non-null texts, so a null one keeps the layout's default,
 * then wires the buttons. Confirm and cancel each run their callback, then dismiss. Close only
 * calls dismissSafely and runs no callback.
 */
package com.example.dailymeiyu.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.CourseToastDialogBinding
import com.example.dailymeiyu.ui.BaseDialogFragment

class CourseToastDialog: BaseDialogFragment<CourseToastDialogBinding>(
    CourseToastDialogBinding::inflate
) {

    var title: String? = null
    var content: String? = null
    var cancelText: String? = null
    var confirmText: String? = null
    var onCancelCallback: (() -> Unit)? = null
    var onConfirmCallback: (() -> Unit)? = null
    /**
     * The close button is hidden unless a caller sets this to true before showing.
     */
    var closeVisible: Boolean = false

    private fun onConfirmButtonClick(v: View) {
        onConfirmCallback?.invoke()
        dismiss()
    }

    private fun onCancelButtonClick(v: View) {
        onCancelCallback?.invoke()
        dismiss()
    }

    private fun onCloseButtonClick(v: View) {
        dismissSafely()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.let(binding.titleView::setText)
        content?.let(binding.contentTextView::setText)
        cancelText?.let(binding.btnLeftView::setText)
        confirmText?.let(binding.btnRightView::setText)
        binding.btnRightView.setOnClickListener { onConfirmButtonClick(it) }
        binding.btnLeftView.setOnClickListener { onCancelButtonClick(it) }
        binding.closeView.setOnClickListener { onCloseButtonClick(it) }
        // Read once here, so changing closeVisible later has no effect.
        binding.closeView.isVisible = closeVisible
    }

    override fun getGravity(): Int = Gravity.CENTER
}
