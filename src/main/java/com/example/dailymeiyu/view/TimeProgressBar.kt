/*
 * Draws a ring-shaped countdown: a full background circle plus a rounded arc swept clockwise from
 * the top. start posts a runnable on the main looper every 200 ms that advances elapsedTime, turns
 * it into a percentage of totalTime, redraws and reports remaining milliseconds to timeCallback on
 * whole seconds. totalTime is reread on each tick, so configure, setTotalTime and extendTotalTime
 * also affect a running countdown.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import app.util.DimensionUtil as DimenUtil
import kotlin.jvm.JvmOverloads

class TimeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    View(context, attrs, defStyleAttr) {
    private var backgroundColor: Int = Color.parseColor("#E8ECF2")
    private var progressColor: Int = Color.parseColor("#AF90FF")
    private val strokeWidth = DimenUtil.dpToPx(8)
    var timeCallback:TimeCallback?=null

    private val backgroundPaint = Paint().apply {
        color = backgroundColor
        isAntiAlias = true
        isDither = true
        strokeWidth = this@TimeProgressBar.strokeWidth
        style = Paint.Style.STROKE
    }
    private val progressPaint = Paint().apply {
        color = progressColor
        isAntiAlias = true
        isDither = true
        strokeWidth = this@TimeProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }


    private var progress = 0


    /**
     * Strokes are centred on the path, so arcBounds is inset by half the stroke width to keep the
     * ring inside the view.
     */
    private val strokeInset = strokeWidth / 2
    private val maxProgress = 100

    private var arcBounds = RectF()
    private var totalTime = 5 * 1000L
    private var elapsedTime = 0
    var runnable: Runnable? = null

    fun extendTotalTime() {
        // Adds 15 s; a running countdown sees it on its next tick, so the percentage drops and the
        // end moves later.
        totalTime += 15 * 1000
    }


    fun configure(
        @ColorInt bgColor: Int = Color.BLACK,
        @ColorInt fgColor: Int = Color.RED,
        duration: Long = 1500L
    ) {
        backgroundColor = bgColor
        progressColor = fgColor
        backgroundPaint.color = bgColor
        progressPaint.color = fgColor
        totalTime = duration

    }

    private var handler: Handler? = Handler(context.mainLooper)
    fun start() {
        // The runnable nulls handler when a countdown finishes, so a later start needs a new one.
        if (handler == null)
            handler = Handler(context.mainLooper)
        // Ticks every 200 ms until the total time has elapsed
        runnable = object : Runnable {
            override fun run() {
                elapsedTime += 200
                Log.e("runnable", "run: $elapsedTime" )
                // With totalTime 5000, elapsedTime 1000 gives progress 20 and, being a whole
                // second, onTick(4000).
                progress = (100f * elapsedTime / totalTime).toInt()
                invalidate()
                if (elapsedTime % 1000 == 0)
                    timeCallback?.onTick((totalTime - elapsedTime).toInt())
                // Posting continues while elapsedTime is at most totalTime; for 5000 ms the run at
                // 5200 stops, drops the handler and resets elapsedTime to 0.
                if (elapsedTime <= totalTime)
                    handler?.postDelayed(this, 200)
                else {
                    handler?.removeCallbacksAndMessages(null)
                    handler = null
                    elapsedTime = 0
                }
            }
        }
        handler?.postDelayed(runnable!!, 200)
    }

    fun cancel() {
        timeCallback?.onTick(0)
        if (runnable != null) {
            handler?.removeCallbacks(runnable!!)
            runnable = null
        }
        handler?.removeCallbacksAndMessages(null)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        canvas?.drawArc(arcBounds, 0f, 360F, false, backgroundPaint)

        // progress 50 gives a sweep of 180 degrees starting at -90, the top of the ring; at 0 only
        // the background ring is drawn.
        val angleProgress = progress.toFloat() / maxProgress
        if (progress == 0) return
        canvas?.drawArc(arcBounds, -90f, (angleProgress * 360), false, progressPaint)


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)


        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)


        // Forces a square whose side is the smaller spec size, so 300 by 200 measures as 200 by
        // 200.
        setMeasuredDimension(minOf(width, height), minOf(width, height))



        arcBounds = RectF(
            strokeInset,
            strokeInset,
            minOf(width, height) - strokeInset,
            minOf(width, height) - strokeInset,
        )

    }

    /**
     * Sets the percentage directly, out of maxProgress 100, without touching the timer.
     */
    fun setCurrent(current: Int) {
        this.progress = current
        invalidate()
    }

    fun setTotalTime(time: Long) {
        this.totalTime = time
        elapsedTime = 0
        invalidate()
    }

    interface TimeCallback{
        fun onTick(remainingTime:Int)
    }
}
