/*
 * Measure and layout share one pass, flow. onMeasure measures every child with its margins, then
 * runs flow without placing to get the total height. onLayout runs flow again with the final width
 * to place the children. Because both runs follow the same rules, rows break at the same children
 * each time. Only MarginLayoutParams are accepted, so margins are always available.
 */
package com.example.dailymeiyu.view.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.widget.TagViewAdapter
import kotlin.jvm.JvmOverloads

/**
 * Flow layout for tags: children are placed left to right with a 10 dp gap (plus their margins) and
 * wrap to a new row when the next one would not fit. setAdapter replaces the children with the
 * adapter's views.
 */
class TagLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    private val gap = (10 * resources.displayMetrics.density).toInt()

    fun setAdapter(adapter: TagViewAdapter) {
        // Old tags are dropped first, so calling this again shows only the new adapter's items.
        removeAllViews()
        for (i in 0 until adapter.getItemCount()) {
            addView(adapter.getItemView(i, this))
        }
    }

    /**
     * Runs the row layout: returns the height used and, when place is true, lays the children out.
     */
    private fun flow(maxWidth: Int, place: Boolean): Int {
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A child starts a new row only when the current row already holds something. A child
            // wider than the view therefore sits alone on its row rather than leaving an empty row
            // before it.
            if (x > paddingLeft && x + w > maxWidth - paddingRight) {
                x = paddingLeft
                // Rows are also 10 dp apart; rowHeight is the height of the tallest child in the
                // finished row.
                y += rowHeight + gap
                rowHeight = 0
            }
            if (place) {
                val left = x + lp.leftMargin
                val top = y + lp.topMargin
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            }
            x += w + gap
            rowHeight = maxOf(rowHeight, h)
        }
        // The last row has no gap below it; with no visible children, this is just the vertical
        // padding.
        return y + rowHeight + paddingBottom
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(flow(width, false), heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        flow(r - l, true)
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        measureChildWithMargins(child, parentWidthMeasureSpec, 0, parentHeightMeasureSpec, 0)
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}
