package com.example.dailymeiyu.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ui.binding.CourseCompleteDialogBinding as DialogCourseCompleteBinding
import cn.jzvd.JZUtils
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * The duration is shown as formatted by JZUtils.stringForTime. The background colour has an alpha of 0x59, which
 * is about 35% black.
 */
class CourseCompleteDialog(val duration: Long) : BaseDialogFragment<DialogCourseCompleteBinding>(
    DialogCourseCompleteBinding::inflate,
    styleRes = R.style.Dialog,
    backgroundColor = Color.parseColor("#59000000")
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.timeLongView.text = JZUtils.stringForTime(duration)
    }
}
