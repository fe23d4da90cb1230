/*
 * Lets the user pick a number of training days from a wheel picker and reports the choice as a
 * zero-based index. The picker's select callback maps the chosen label back to its position in
 * dayOptions and stores it in selectedIndex. The confirm button passes that index to
 * daySelectListener and dismisses, while the close button dismisses without reporting anything.
 */
package com.example.dailymeiyu.ui.dialog

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ui.binding.DialogDayOptBinding as DialogeDayOptBinding
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * 训练日数量选择弹窗。
 */
class DayOptDialog(
    var daySelectListener: ((Int) -> Unit)? = null
) : BaseDialogFragment<DialogeDayOptBinding>(
    inflate = DialogeDayOptBinding::inflate
) {
    /**
     * Starts at 0 to match setSelected(0) below, so confirming without scrolling reports index 0,
     * the first label.
     */
    private var selectedIndex: Int = 0
    private val dayOptions = listOf(
        "一个训练日",
        "二个训练日",
        "三个训练日",
        "四个训练日",
        "五个训练日",
        "六个训练日",
        "七个训练日"
    )

    private fun animatePulse(view: View) {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f)
        ).setDuration(200).start()
    }

    /**
     * Finds the label's position by its text, so picking the third label sets 2; text that matches
     * no label leaves the previous index.
     */
    private fun onDaySelected(text: String) {
        dayOptions.forEachIndexed { index, label ->
            if (label == text) {
                selectedIndex = index
                return
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        daySelectListener?.invoke(selectedIndex)
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dayPicker.setTextColors(
            Color.parseColor("#b3393848"),
            Color.parseColor("#393848")
        )

        binding.dayPicker.setData(dayOptions)
        binding.dayPicker.setCanScroll(dayOptions.size > 1)
        binding.dayPicker.setIsLoop(false)
        binding.dayPicker.setSelected(0)
        binding.dayPicker.setOnSelectListener { text ->
            onDaySelected(text)
        }

        binding.close.setOnClickListener { v ->
            onCancelClick(v)
        }
        // Plays a 200 ms fade and scale pulse on the picker after its listeners are set.
        animatePulse(binding.dayPicker)
        binding.determine.setOnClickListener { v ->
            onConfirmClick(v)
        }
    }
}
