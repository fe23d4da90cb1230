package com.example.dailymeiyu.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.example.dailymeiyu.databinding.DialogCourseCompleteBinding
import cn.jzvd.r_2
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * The duration is shown as formatted by r_2.p. The background colour has an alpha of 0x59, which
 * is about 35% black.
 */
class CourseCompleteDialog(val duration: Long) : BaseDialogFragment<DialogCourseCompleteBinding>(
    DialogCourseCompleteBinding::inflate,
    themeResId = R.style.Dialog,
    backgroundColor = Color.parseColor("#59000000")
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timeLongView.text = r_2.p(duration)
    }
}
