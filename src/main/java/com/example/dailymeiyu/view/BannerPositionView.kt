/*
 * Draws one dot per banner page in a row centered on the view's width, with the dot at selectItem
 * drawn larger in the selected colour. Both setters call invalidate, so changing the page or the
 * page count redraws at once.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.util.DimensionUtil as DimenUtil
import kotlin.jvm.JvmOverloads

/**
 * @Description 首页banner位置
 */
class BannerPositionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var dotRadius = DimenUtil.dp(8)
    private var dotSpacing = DimenUtil.dp(6)
    private var normalPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#D8D8D8")
    }
    private var selectedPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#AF90FF")
    }

    var selectItem = 0
        set(value) {
            field = value
            invalidate()
        }
    var sum = 6
        set(value) {
            field = value
            invalidate()
        }
    private val dotMargin = DimenUtil.dp(9)

    override fun onDraw(canvas: Canvas) {
        for (i in 0..<sum) {
            // Neighbouring centers sit dotSpacing + dotMargin apart, and the row shifts left by
            // sum / 2 spacings and (sum - 1) / 2 margins using integer division. For sum = 6 the
            // first dot sits at half the width minus 3 spacings and 2 margins.
            val cx = measuredWidth / 2 + (i * dotSpacing) - (sum / 2) * dotSpacing + (i*dotMargin) - ((sum-1)/2*dotMargin)
            // Every dot is centered at height dotRadius / 2. The selected dot uses half of
            // dotRadius as its radius and the others use half of dotSpacing.
            canvas?.drawCircle(cx, dotRadius / 2,
                if (i == selectItem) dotRadius / 2 else dotSpacing / 2,
                if (i == selectItem) selectedPaint else normalPaint)
        }
    }

}
