/*
 * Base dialog fragment that inflates a view binding and paints its root with a background colour.
 * onCreateDialog reads overridable hooks to set window gravity, dim, animation, background and
 * size. Cancel and outside-touch cancel default to false, and the back key can be ignored through
 * backPressEnabled. onTouch drags the content downward and dismisses the dialog when the drag
 * passes a quarter of the window height.
 */
package com.example.dailymeiyu.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.dialog.dismissSafely

/**
 * styleRes is passed to the Dialog constructor. backgroundColor is applied in onCreateView, so
 * setBackgroundColor2 only affects a binding created after it is called.
 */
abstract class BaseDialogFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val backPressEnabled: Boolean = true,
    var styleRes: Int = R.style._XPopup_TransparentDialog,
    private var backgroundColor: Int = Color.parseColor("#A6000000")

) : DialogFragment(), View.OnTouchListener {
    lateinit var binding: VB

    /**
     * Assigned in onCreateDialog; onTouch needs its decorView height at release.
     */
    var window: Window? = null
    /**
     * The last move delta in pixels, positive when the finger moved down; ACTION_UP checks it.
     */
    var dragOffset: Float = 0f
    var touchStartY: Float = 0f

    open fun getDialogBackground(): Drawable? = null
    open fun getAnimationStyle(): Int = defaultAnimationStyle

    /**
     * Sentinel meaning "keep the style's animation"; getAnimationStyle returns it unless
     * overridden.
     */
    private val defaultAnimationStyle = -1

    open fun getGravity() = Gravity.CENTER
    open fun getDimAmount() = 0.5f
    open fun isDialogCancelable() = false
    open fun isOutsideTouchCancelable() = false
    fun getBackgroundColor() = backgroundColor

    fun setBackgroundColor2(color:Int){
        backgroundColor = color
    }

    open fun getWidthRatio() = 1f

    open fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    // 显式设置dialog的宽度
    open fun getDialogWidth(): Int {
        val screenWidthPx = resources.displayMetrics.widthPixels
        // For example, a 1080 px wide screen with ratio 0.8 gives 864.
        return (screenWidthPx * getWidthRatio()).toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 使用 ViewBinding 来加载布局
        binding = inflate.invoke(inflater, container, false)
        binding.root.setBackgroundColor(backgroundColor)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setStyle(0, R.style.Dialog)
    }

    // 下拉拖动内容，松手时下拉超过窗口高度的四分之一则关闭
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        when(event?.action) {

            MotionEvent.ACTION_DOWN -> {
                touchStartY = event.rawY

            }

            MotionEvent.ACTION_MOVE -> {

                // The delta since the previous event scrolls the view by its negative, so dragging
                // down makes scrollY negative. Resetting touchStartY keeps each delta incremental,
                // and the clamp stops the content from moving above its start.
                dragOffset = event.rawY - touchStartY
                view!!.scrollBy(0, (-dragOffset).toInt())
                touchStartY = event.rawY
                if(view!!.scrollY > 0) {
                    view!!.scrollTo(0, 0)
                }

            }
            MotionEvent.ACTION_UP -> {
                // With a 1600 px window the threshold is -400, so scrollY -450 with a last move
                // downward dismisses; anything else snaps back.
                if(view!!.scrollY < -window!!.decorView.height / 4 && dragOffset > 0) {
                    dismissSafely()
                } else {
                    view!!.scrollTo(0, 0)
                }
            }
        }
        // Every event is consumed, including those not handled above.
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When backPressEnabled is false, the back key is ignored entirely.
        val dialog = object : Dialog(requireContext(), styleRes) {
            override fun onBackPressed() {
                if (backPressEnabled) {
                    super.onBackPressed()
                }
            }
        }
        dialog.setCanceledOnTouchOutside(isOutsideTouchCancelable())
        dialog.setCancelable(isDialogCancelable())

        window = dialog.window

        dialog.window?.run {
            decorView.setPadding(0, 0, 0, 0)
            attributes.gravity = getGravity()
            attributes.dimAmount = getDimAmount()
            // windowAnimations is only overwritten when a subclass returns something other than
            // -1.
            if (getAnimationStyle() != defaultAnimationStyle) {
                attributes.windowAnimations = getAnimationStyle()
            }
            getDialogBackground()?.let { setBackgroundDrawable(it) }
            // Width defaults to the screen width times getWidthRatio and height to MATCH_PARENT.
            attributes.width = getDialogWidth()
            attributes.height = getDialogHeight()
        }
        return dialog
    }



}
