/*
 * Extends XBanner so that its swipes are not taken over by a scrolling parent.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.stx.xhb.androidx.XBanner
import kotlin.jvm.JvmOverloads

/**
 * @Description 解决事件冲突
 */
class MyBanner@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : XBanner(context, attrs, defStyleAttr) {


    /**
     * On down and move, the parent is told not to intercept, so horizontal drags stay with the
     * banner. On up the parent may intercept again. Every event, other actions included, still
     * goes on to XBanner.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(ev)
    }
}
