package com.example.dailymeiyu.ui.dialog

import android.os.Bundle
import android.view.View
import app.ui.binding.FeedbackSuccessDialogBinding
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * 反馈提交成功提示弹窗。
 */
class SuccessFeedBackDialog : BaseDialogFragment<FeedbackSuccessDialogBinding>(
    FeedbackSuccessDialogBinding::inflate
) {
    /**
     * Adds no behavior beyond the base class; the layout comes from FeedbackSuccessDialogBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
