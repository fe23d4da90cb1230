/*
 * Lets a vertical drag resize the child with id dateview between a collapsed and an expanded
 * height, then animates it to a snap height on release. dispatchTouchEvent records the down point
 * and starting height, and classifies the gesture once movement passes the touch slop.
 * onInterceptTouchEvent takes over only vertical gestures, so horizontal ones still reach the
 * children. onTouchEvent then makes the height follow the finger, and on release projects a fling
 * distance to pick the nearer snap target. Each height change reports a mask progress to
 * mBlackChangeListeners.
 */
package com.example.dailymeiyu.view.dateView.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.CalendarStyle
import app.calendar.EaseOutInterpolator
import app.calendar.ValueListener
import com.example.dailymeiyu.R
import kotlin.math.abs

class DragContainer @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?=null):
    ConstraintLayout(context, attributeSet) {
    private val viewConfiguration: ViewConfiguration =ViewConfiguration.get(context)

    private var mDownRawX = 0F
    private var mDownRawY = 0F
    private val touchSlop:Int=viewConfiguration.scaledTouchSlop

    var mSlideDirection = SlideDirection.STATICAL
    private var mDownHeight = 0//按下去的高度

    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()//计算滑动的Y轴上的速度的

    private lateinit var mDateView: DateView

    /**
     *  更新黑色背景的透明度
     */
    private fun updateMaskAlpha(){
        // Fraction of the way from cellSize to maxHeight, clamped to 0..1; for example, with
        // cellSize 100, maxHeight 500 and height 300 it is 0.5, and the listener receives 0.25, so
        // reported progress never exceeds 0.5.
        val curMaskAlpha = Math.min(1F, Math.max(0F, (mDateView.layoutParams.height - CalendarStyle.cellSize) * 1F / (CalendarStyle.maxHeight - CalendarStyle.cellSize)))
        mBlackChangeListeners?.onProgress(curMaskAlpha / 2F)
    }

    private fun applyAnimatedHeight(animation: ValueAnimator) {// 定义方法处理动画
        val layoutParams: ViewGroup.LayoutParams = mDateView.layoutParams
        // The cast holds because the animator is built with ValueAnimator.ofInt in
        // setDateViewToSpecifiedHeight; reassigning layoutParams makes the view lay out again at
        // the new height.
        layoutParams.height = animation.animatedValue as Int
        mDateView.layoutParams = layoutParams
        updateMaskAlpha()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when(ev.action){
            MotionEvent.ACTION_DOWN->{
                mDownRawX=ev.rawX
                mDownRawY=ev.rawY
                mDownHeight=mDateView.layoutParams.height
            }
            MotionEvent.ACTION_MOVE->{
                val deltaY = ev.rawY - mDownRawY
                // The direction is decided once per gesture and kept until ACTION_UP; horizontal
                // is tested first, so a move passing the slop on both axes counts as horizontal.
                if(mSlideDirection ==SlideDirection.STATICAL){
                    if(abs(ev.rawX - mDownRawX)>touchSlop){
                        mSlideDirection =SlideDirection.HORIZONTAL
                    }else if(abs(deltaY)>touchSlop){
                        mSlideDirection =SlideDirection.VERTICAL
                    }
                }
            }
            MotionEvent.ACTION_UP->{
                mSlideDirection =SlideDirection.STATICAL
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mDateView = findViewById(R.id.dateview)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // After a vertical gesture is detected, interception sends the rest of the gesture to
        // onTouchEvent below instead of the children.
        val isIntercept=if(mSlideDirection ==SlideDirection.VERTICAL){
            true
        }else{
            return super.onInterceptTouchEvent(ev)
        }
        return isIntercept
    }

    var mBlackChangeListeners: ValueListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        velocityTracker.addMovement(event)
        when(event.action){
            MotionEvent.ACTION_UP->{
                // Units of 1000 give pixels per second, capped at the platform's maximum fling
                // velocity.
                velocityTracker.computeCurrentVelocity(1000, viewConfiguration.scaledMaximumFlingVelocity.toFloat())
                val yVelocity=velocityTracker.yVelocity
                // For example, 1200 px/s downward adds 600 px to the current height before the
                // snap target is chosen.
                val distance = 0.5F * yVelocity
                Log.i(TAG,"当前 Y 轴方向上的速度为 ${yVelocity} 根据该速度最终移动距离为 ${distance}")
                // Clearing drops this gesture's samples so the next gesture's velocity starts
                // fresh.
                velocityTracker.clear()

                //流速移动后的高度
                val curH = mDateView.layoutParams.height
                val heightWithDistance = curH + distance
                Log.i(TAG,"当前容器的高度为 ${curH} 过度高度为 ${heightWithDistance}")

                /**
                 * 需要根据惯性滑动后的 heightWithDistance 判断最终应该置于哪个状态
                 */
                val spacingMinusList=listOf(
                    Pair(CalendarStyle.cellSize, abs(heightWithDistance - CalendarStyle.cellSize)),
                    Pair(CalendarStyle.maxHeight, abs(heightWithDistance - CalendarStyle.maxHeight)))
                // The list always has two entries, so a minimum exists; on a tie the first entry,
                // cellSize, wins. For example, with cellSize 100, maxHeight 500, height 250 and
                // distance 200, the projected 450 is nearer 500, so it expands.
                val minValuePair=spacingMinusList.minByOrNull { it.second }!!
                setDateViewToSpecifiedHeight(minValuePair.first)
            }
            MotionEvent.ACTION_MOVE ->{
                val layoutParams = mDateView.layoutParams
                // Height follows the finger's vertical offset from the down point, added to the
                // height recorded at ACTION_DOWN, then clamped to cellSize..spreadHeight.
                val newHeight=mDownHeight + (event.rawY - mDownRawY).toInt()
                layoutParams.height = when{
                    newHeight<CalendarStyle.cellSize-> CalendarStyle.cellSize
                    newHeight>CalendarStyle.spreadHeight->CalendarStyle.spreadHeight
                    else->newHeight
                }
                mDateView.layoutParams = layoutParams
                updateMaskAlpha()
            }
        }
        // Returning true consumes every event so this view keeps receiving the following MOVE and
        // UP events.
        return true
    }

    fun setDateViewToSpecifiedHeight(i: Int) {
        // Starting from the current height lets the animation continue from wherever the drag left
        // off.
        val maxHeightAnimator = ValueAnimator.ofInt(mDateView.layoutParams.height, i)
        maxHeightAnimator.duration = ANIMATION_DURATION.toLong()
        maxHeightAnimator.interpolator = EaseOutInterpolator()
        maxHeightAnimator.addUpdateListener{ animation ->
            applyAnimatedHeight(animation)
        }
        maxHeightAnimator.start()
    }

    companion object{
        private const val TAG="DC_"
        // 动画执行的时长 ms
        private const val ANIMATION_DURATION = 500
    }
}
