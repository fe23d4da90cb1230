/*
 * Keeps the wheel as an index into data plus a pixel offset. Drags add to offset, and each time it
 * passes half a row, selected moves one row and offset gives up a row height, so the text under
 * the finger stays put. On release an animator eases offset back to 0, and the listener fires if
 * the index differs from where the touch began. onDraw places rows around selected, shifted by
 * offset, and sizes and fades each one by its distance from the centre.
 */
package com.example.dailymeiyu.view.time

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.min

/**
 * One-column wheel of strings showing five rows. The selected row sits in the middle, larger and in
 * the selected colour; dragging turns the wheel and, once the finger lifts on another row, the
 * listener gets that row's text. With loop on, the wheel wraps from the last row to the first.
 */
class DatePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    fun interface OnSelectListener {
        fun onSelect(text: String)
    }

    private val data = ArrayList<String>()
    private var selected = 0
    /** Pixels the wheel is dragged away from the selected row; positive is downwards. */
    private var offset = 0f
    private var loop = true
    private var canScroll = true
    private var normalColor = Color.parseColor("#66393848")
    private var selectedColor = Color.parseColor("#917DE5")
    private var lastY = 0f
    private var touchStartIndex = 0
    private var listener: OnSelectListener? = null
    private var settle: ValueAnimator? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    /**
     * Five rows fill the height, e.g. a view 500 px high has 100 px rows.
     */
    private val rowHeight get() = height / 5f

    fun setData(list: List<String>) {
        data.clear()
        data.addAll(list)
        // Keeps the current index when it still fits the new list, otherwise clamps it to the last
        // row; an empty list gives 0.
        selected = selected.coerceIn(0, maxOf(0, data.size - 1))
        offset = 0f
        invalidate()
    }

    /** Out-of-range indexes are ignored. */
    fun setSelected(index: Int) {
        if (index in data.indices) selected = index
        offset = 0f
        invalidate()
    }

    /** Selects the row with this text; unknown text changes nothing. */
    fun setSelected(text: String) = setSelected(data.indexOf(text))

    fun setIsLoop(loop: Boolean) {
        this.loop = loop
        invalidate()
    }

    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    /** normal colours the other rows, selected the middle one. */
    fun setColors(normal: Int, selected: Int) {
        normalColor = normal
        selectedColor = selected
        invalidate()
    }

    fun setTextColors(normal: Int, selected: Int) = setColors(normal, selected)

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    /** Row index i, wrapped when looping; -1 when it lies past either end of a non-looping wheel. */
    private fun rowAt(i: Int) = if (loop) Math.floorMod(i, data.size) else if (i in data.indices) i else -1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false for an empty or locked wheel lets the event go to other views.
        if (!canScroll || data.isEmpty()) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                settle?.cancel()
                touchStartIndex = selected
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                offset += event.y - lastY
                val half = rowHeight / 2
                // e.g. rows 100 px high, dragged down 130 px: offset passes 50, so selected moves
                // to the previous row and offset becomes 30.
                while (offset > half && rowAt(selected - 1) >= 0) {
                    selected = rowAt(selected - 1)
                    offset -= rowHeight
                }
                while (offset < -half && rowAt(selected + 1) >= 0) {
                    selected = rowAt(selected + 1)
                    offset += rowHeight
                }
                // A non-looping wheel stops at its first and last rows.
                if (!loop && (selected == 0 && offset > 0 || selected == data.size - 1 && offset < 0)) offset = 0f
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                // The index is already final here; the animation only slides the remaining offset
                // to 0 over 150 ms.
                settle = ValueAnimator.ofFloat(offset, 0f).setDuration(150).apply {
                    addUpdateListener {
                        offset = it.animatedValue as Float
                        invalidate()
                    }
                    start()
                }
                // Dragging away and back to the starting row fires nothing.
                if (selected != touchStartIndex) listener?.onSelect(data[selected])
            }
        }
        lastY = event.y
        return true
    }

    override fun onDraw(canvas: Canvas) {
        if (data.isEmpty()) return
        val centre = height / 2f
        val maxSize = rowHeight * 0.5f
        for (i in -3..3) {
            // When looping, floorMod wraps the index, e.g. selected 0 and i -1 on 12 rows gives
            // row 11. data is non-empty here, because floorMod by zero would throw.
            val row = rowAt(selected + i)
            if (row < 0) continue
            val y = centre + i * rowHeight + offset
            // Rows shrink and fade with their distance from the middle.
            val distance = min(1f, abs(y - centre) / (rowHeight * 2.5f))
            // Only a row within half a row of the centre takes the selected colour, so the colour
            // moves as the wheel turns.
            val color = if (abs(y - centre) < rowHeight / 2) selectedColor else normalColor
            paint.textSize = maxSize * (1 - 0.4f * distance)
            paint.color = color
            // e.g. a row 2.5 rows away has distance 1, so its size is 60% of the maximum and its
            // alpha 30% of its colour's alpha.
            paint.alpha = (Color.alpha(color) * (1 - 0.7f * distance)).toInt()
            val metrics = paint.fontMetrics
            // Shifting by half of ascent plus descent centres the text vertically on y.
            canvas.drawText(data[row], width / 2f, y - (metrics.ascent + metrics.descent) / 2, paint)
        }
    }
}
