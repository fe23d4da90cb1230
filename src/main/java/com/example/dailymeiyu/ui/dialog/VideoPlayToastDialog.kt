/*
 * Shows a prompt with close, left and right buttons, and every button dismisses the dialog through
 * dismissSafely. The callbacks are read only at click time, so they can be assigned after the
 * dialog is created.
 */
package com.example.dailymeiyu.ui.dialog

import android.os.Bundle
import android.view.View
import com.example.dailymeiyu.ui.BaseDialogFragment
import app.ui.binding.DialogVideoPlayTimeBinding

class VideoPlayToastDialog : BaseDialogFragment<DialogVideoPlayTimeBinding>(
    DialogVideoPlayTimeBinding::inflate,
) {
    var onPositive: (()->Unit)? = null
    var onNegative: (()-> Unit)? = null
    private fun onCloseClick(view: View) {
        dismissSafely()
    }

    private fun onPositiveClick(view: View) {
        onPositive?.invoke()
        dismissSafely()
    }

    private fun onNegativeClick(view: View) {
        onNegative?.invoke()
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.close.setOnClickListener {
            onCloseClick(it)
        }

        // Left runs onPositive and right runs onNegative; close runs neither.
        binding.left.setOnClickListener {
            onPositiveClick(it)
        }

        binding.right.setOnClickListener {
            onNegativeClick(it)
        }
    }
}
