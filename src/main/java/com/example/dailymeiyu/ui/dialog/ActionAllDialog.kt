/*
 * Shows a bottom panel that lists the actions of a daily course, with counts and minute totals
 * rounded up, taken from the two optional responses. After the view is created, the panel slides
 * up from below. A drag handler on the close button lets the user pull the content down to dismiss
 * it, or tap to close it. The touch state touchStartY and dragOffset is shared between the MOVE
 * and UP branches of that handler.
 */
package com.example.dailymeiyu.ui.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseDetailResponse
import app.adapter2.ActionListAdapter
import app.analytics.AnalyticsTracker
import app.ui.binding.AllActionDialogBinding as DialogAllActionBinding
import com.example.dailymeiyu.ui.BaseDialogFragment
import kotlin.math.abs
import kotlin.math.ceil

class ActionAllDialog(private val actionInfo: CourseDetailResponse.Daily?, private val lessonInfo: CourseDetailResponse? = null) : BaseDialogFragment<DialogAllActionBinding>(DialogAllActionBinding::inflate), OnTouchListener {

    private fun onDismissClicked(v: View) {
        dismiss()
    }

    private fun onRootClicked(v: View) {
        dismissSafely()
    }

    /**
     * Animates translationY from the panel's full height down to 0, so the panel starts just below
     * its resting place and rises into it over one second, slowing towards the end.
     */
    private fun slideInPanel() {
        val objectAnimator = ObjectAnimator.ofFloat(binding.allView, "translationY", binding.allView.height.toFloat(), 0f)
        objectAnimator.setDuration(1000L)
        objectAnimator.setInterpolator(DecelerateInterpolator(2f))
        objectAnimator.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.reportActionPreviewIm()
        binding.rvActionAll.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.close.setOnClickListener { onDismissClicked(it) }
        binding.root.setOnClickListener { onRootClicked(it) }
        // Without a lesson, the completed-days and first duration views keep their layout
        // defaults.
        if (lessonInfo != null) {
            binding.practiceGroupNum.text = lessonInfo.completedDays.toString()
            // milliseconds -> minutes, rounded up
            binding.duration1.text = ceil(lessonInfo.daily.workoutDuration / 1000f / 60f).toInt().toString()
        }
        // Posted so that the animation reads the panel's height after layout; run directly, the
        // height could still be 0 and the panel would not start off-screen.
        binding.allView.post { slideInPanel() }
        binding.allView.setOnTouchListener(this)
        binding.close.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Each move is measured from the previous event rather than the first
                        // touch, so the start point is reset here and after every move.
                        touchStartY = event.rawY
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        dragOffset = event.rawY - touchStartY
                        // view is the dialog root from onViewCreated, not the touched button; a
                        // downward drag gives a positive offset, which scrolls the root by a
                        // negative amount and moves the content down.
                        view.scrollBy(0, -dragOffset.toInt())
                        touchStartY = event.rawY
                        // A positive scrollY means the content went above its resting place, so it
                        // is snapped back and the panel can only be pulled downwards.
                        if (view.scrollY > 0) {
                            view.scrollTo(0, 0)
                            return false
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // Dismisses when the content is pulled down by more than a quarter of the
                        // window height and the last move was downward. For example, with a height
                        // of 1600 the threshold is -400, so a scrollY of -450 closes the dialog.
                        if (view.scrollY < -window!!.attributes.height / 4 && dragOffset > 0) {
                            dismissSafely()
                        } else {
                            // Under 10 pixels of travel counts as a tap. Returning true from this
                            // handler consumes the event, so performClick is needed to run the
                            // click listener that dismisses the dialog.
                            if (abs(view.scrollY) < 10) {
                                binding.close.performClick()
                            } else {
                                // A partial drag springs back to the resting place.
                                view.scrollTo(0, 0)
                            }
                        }
                    }
                }
                return true
            }
        })
        binding.allView.gravity = Gravity.BOTTOM
        context?.run {
            // The action count, total duration and list are filled only when actionInfo is
            // present; the ceil rounding turns 90000 ms into 1.5 and then 2 minutes.
            if (actionInfo != null) {
                binding.actionGroupNum.text = actionInfo.actionCount.toString()
                binding.duration2.text = ceil(actionInfo.fullDuration / 1000f / 60f).toInt().toString()
                binding.rvActionAll.adapter = ActionListAdapter(requireContext(), actionInfo)
            }
        }
    }

}
