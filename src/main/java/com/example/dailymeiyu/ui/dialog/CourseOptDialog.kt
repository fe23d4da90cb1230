/*
 * Bottom-aligned action sheet for one calendar log entry. After layout it slides up from below,
 * and each option row forwards to a lambda the caller assigns. The leave and remove rows also
 * trigger closeLayout's click, which dismisses. A touch listener on closeLayout lets the user drag
 * the dialog's root view down. Moves scroll the root, and release picks between dismissing,
 * treating the gesture as a tap, or snapping back. touchStartY and dragOffset carry state from one
 * touch event to the next.
 */
package com.example.dailymeiyu.ui.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import api.response.HomeCalendarResponse
import app.ui.binding.CourseOptionDialogBinding as DialogCourseOptBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment
import com.example.dailymeiyu.util.DateUtils
import kotlin.math.abs

/**
 * stat's holidayEndDate decides whether the leave row shows an active leave.
 */
class CourseOptDialog(val stat: HomeCalendarResponse.Logs.LogBean) : BaseDialogFragment<DialogCourseOptBinding>(
    DialogCourseOptBinding::inflate
) {

    /**
     * All callbacks are optional. A null one makes its row do nothing, except that the rows for
     * onConfirmClick and onThirdClick still close the sheet.
     */
    var onPrimaryClick: (() -> Unit)? = null
    var onConfirmClick: (() -> Unit)? = null
    var onSecondaryClick: (() -> Unit)? = null
    var onThirdClick: (() -> Unit)? = null
    var onFourthClick: (() -> Unit)? = null

    private fun onCloseClick(v: View) {
        dismissSafely()
    }

    /**
     * Starts one full sheet height below and animates to 0 over 1000 ms. Before layout the height
     * is 0 and nothing would move, so onViewCreated posts this call instead of making it directly.
     */
    private fun slideIn() {
        val animator = ObjectAnimator
                .ofFloat(binding.allViewLayout, "translationY", binding.allViewLayout.height.toFloat(), 0f)
                .setDuration(1000)
        animator.interpolator = DecelerateInterpolator(2f)
        animator.start()
    }

    private fun onPrimaryButtonClick(v: View) {
        onPrimaryClick?.invoke()
    }

    private fun onConfirmButtonClick(v: View) {
        // performClick runs onCloseButtonClick, so the callback always runs before the dismiss.
        onConfirmClick?.invoke(); binding.closeLayout.performClick()
    }

    private fun onSecondaryButtonClick(v: View) {
        onSecondaryClick?.invoke()
    }

    private fun onThirdButtonClick(v: View) {
        onThirdClick?.invoke(); binding.closeLayout.performClick()
    }

    private fun onFourthButtonClick(v: View) {
        onFourthClick?.invoke()
    }

    private fun onCloseButtonClick(v: View) {
        dismissSafely()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mainLayout.setOnClickListener { onCloseClick(it) }
        binding.allViewLayout.setOnTouchListener(this)
        // Drag the sheet down to dismiss it; a short tap acts as a close click
        val closeLayoutUtil = object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartY = event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // view is the root passed to onViewCreated, not the touched closeLayout.
                        // Because touchStartY is reset on every move, dragOffset is the change
                        // since the last event. Scrolling by its negative drives scrollY below 0
                        // as the finger moves down.
                        dragOffset = event.rawY - touchStartY
                        view.scrollBy(0, -dragOffset.toInt())
                        touchStartY = event.rawY
                        // A drag upward past the rest position is clamped back to 0.
                        if (view.scrollY > 0) {
                            view.scrollTo(0, 0)
                            return false
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Integer threshold: for a sheet height of 1200, scrollY must drop below
                        // -300, and the last move must have been downward.
                        if (view.scrollY < -view.height / 4 && dragOffset > 0) {
                            dismissSafely()
                        } else if (abs(view.scrollY) < 10) {
                            // A release within 10 px of rest counts as a tap; performClick runs
                            // onCloseButtonClick.
                            binding.closeLayout.performClick()
                        } else {
                            // A drag that is too short or ends upward snaps back to rest.
                            view.scrollTo(0, 0)
                        }
                    }
                }
                // Returning true consumes the events, so closeLayout's own click detection never
                // fires from touch. A tap closes only through the explicit performClick above.
                return true
            }
        }
        binding.closeLayout.setOnTouchListener(closeLayoutUtil)
        // Posted so that slideIn reads the measured height.
        binding.allViewLayout.post(this::slideIn)

        // A non-null holidayEndDate marks an active leave. Its date is reformatted from yyyy-MM-dd
        // HH:mm:ss to yyyy/MM/dd, and the row label switches to remove_ask_for_leave. The row
        // still fires onConfirmClick in either state.
        if (stat.holidayEndDate != null) {
            val askForLeaveDate = DateUtils.parseToMillis(stat.holidayEndDate, "yyyy-MM-dd HH:mm:ss")
            val date = DateUtils.formatMillis(askForLeaveDate, "yyyy/MM/dd")
            binding.askForLeaveDateView.text = "已请假至${date}"
            binding.askForLeaveDateView.visibility = View.VISIBLE
            binding.askForLeaveTextView.text = getString(R.string.remove_ask_for_leave)
        }
        binding.askForLeaveLayout.setOnClickListener { onConfirmButtonClick(it) }
        binding.adjustingLayout.setOnClickListener { onPrimaryButtonClick(it) }
        binding.remakeCourseLayout.setOnClickListener { onSecondaryButtonClick(it) }
        binding.shareCourseLayout.setOnClickListener { onFourthButtonClick(it) }
        binding.removeCourseView.setOnClickListener { onThirdButtonClick(it) }
        binding.closeLayout.setOnClickListener { onCloseButtonClick(it) }
    }

    /**
     * Anchors the sheet to the bottom edge, which the slide-in and drag-down depend on.
     */
    override fun getGravity(): Int = Gravity.BOTTOM
}
