/*
 * Keeps the picker state in ticks. setValue converts a value to a tick index and tickCount, and
 * drags move a fractional position under the mark. The listener hears each newly rounded tick as a
 * value through valueAt. onDraw draws only the ticks near the mark, so a long scale costs no more
 * than a short one. The vertical property swaps the touch axis and flips the drawing direction.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Horizontal scale picker. The scale is dragged under a fixed mark in the middle; whenever the tick
 * under the mark changes, the listener gets its value (min + ticks * step). Every 10th tick is long
 * and labelled, every 5th is middle-sized. VerticalRulerView runs the same scale upwards.
 */
open class RulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    fun interface OnValueChangeListener {
        fun onValueChange(value: Float)
    }

    protected open val vertical = false
    private val density = resources.displayMetrics.density
    /**
     * Ticks are 10 dp apart, which also converts drag distance into ticks.
     */
    private val tickSpace = 10 * density
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var minValue = 0f
    private var step = 1f
    private var tickCount = 100
    /** Scale position under the mark, in ticks; a whole number whenever the finger is up. */
    private var position = 0f
    /**
     * Last tick sent to the listener; a drag reports only when the rounded position lands on
     * another tick.
     */
    private var reportedTick = 0
    private var lastTouch = 0f
    private var listener: OnValueChangeListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RulerView)
        linePaint.color = a.getColor(R.styleable.RulerView_lineColor, Color.parseColor("#D8D8D8"))
        textPaint.color = a.getColor(R.styleable.RulerView_textColor, Color.parseColor("#8A8A93"))
        textPaint.textSize = a.getDimension(R.styleable.RulerView_textSize, 12 * density)
        a.recycle()
        linePaint.strokeWidth = density
        markPaint.strokeWidth = 3 * density
        markPaint.color = Color.parseColor("#917DE5")
    }

    /** Shows value on a scale from min to max in steps of step; the listener is not called. */
    fun setValue(value: Float, min: Float, max: Float, step: Float) {
        minValue = min
        this.step = step
        // e.g. min 30, max 200 and step 0.5 give 340 ticks; rounding absorbs float error in the
        // division.
        tickCount = ((max - min) / step).roundToInt()
        // Values outside the scale are clamped to its ends, e.g. 250 on that scale lands on tick
        // 340.
        reportedTick = ((value - min) / step).roundToInt().coerceIn(0, tickCount)
        position = reportedTick.toFloat()
        invalidate()
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener) {
        this.listener = listener
    }

    /** Rounds to the decimals of step, so 0.1 steps give 65.3 and not 65.299995. */
    private fun valueAt(tick: Int): Float {
        // scale is 10 for step 0.1 and 2 for step 0.5; steps of 1 or more round to whole numbers.
        val scale = if (step < 1f) (1f / step).roundToInt().toFloat() else 1f
        // e.g. min 30, step 0.1, tick 353: 30 + 35.3 gives about 65.3, times 10 rounds to 653, and
        // dividing by 10 gives 65.3.
        return ((minValue + tick * step) * scale).roundToInt() / scale
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touch = if (vertical) event.y else event.x
        when (event.action) {
            // Keeps a scrolling parent from taking over the drag.
            MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
            MotionEvent.ACTION_MOVE -> {
                // Dragging left (or down on the vertical scale) brings larger values under the mark.
                val moved = (touch - lastTouch) / tickSpace
                // Clamped so the scale cannot be dragged past min or max.
                position = (if (vertical) position + moved else position - moved).coerceIn(0f, tickCount.toFloat())
                val tick = position.roundToInt()
                if (tick != reportedTick) {
                    reportedTick = tick
                    listener?.onValueChange(valueAt(tick))
                }
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snaps the scale onto the last reported tick, so what is drawn matches the value
                // the listener heard.
                position = reportedTick.toFloat()
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }
        }
        // Updated on every action, including DOWN, so the first MOVE measures from the touch-down
        // point.
        lastTouch = touch
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val length = (if (vertical) height else width).toFloat()
        val centre = length / 2
        // Only ticks within half the view's length of the mark are drawn. For example, a view 360
        // px wide at density 3 covers 6 ticks to either side.
        val first = floor(position - centre / tickSpace).toInt().coerceAtLeast(0)
        val last = ceil(position + centre / tickSpace).toInt().coerceAtMost(tickCount)
        val longLine = 24 * density
        for (tick in first..last) {
            // Ticks run left to right, or bottom to top on the vertical scale.
            val offset = (tick - position) * tickSpace
            val at = if (vertical) centre - offset else centre + offset
            val line = when {
                tick % 10 == 0 -> longLine
                tick % 5 == 0 -> 18 * density
                else -> 12 * density
            }
            if (vertical) canvas.drawLine(0f, at, line, at, linePaint) else canvas.drawLine(at, 0f, at, line, linePaint)
            if (tick % 10 == 0) {
                val value = valueAt(tick)
                // Whole values are labelled without decimals, e.g. 70 rather than 70.0, while 65.5
                // keeps its fraction.
                val label = if (abs(value - value.roundToInt()) < 0.001f) value.roundToInt().toString() else value.toString()
                if (vertical) {
                    textPaint.textAlign = Paint.Align.LEFT
                    canvas.drawText(label, longLine + 6 * density, at + textPaint.textSize / 3, textPaint)
                } else {
                    textPaint.textAlign = Paint.Align.CENTER
                    canvas.drawText(label, at, longLine + 6 * density + textPaint.textSize, textPaint)
                }
            }
        }
        val mark = longLine + 8 * density
        if (vertical) canvas.drawLine(0f, centre, mark, centre, markPaint) else canvas.drawLine(centre, 0f, centre, mark, markPaint)
    }
}
