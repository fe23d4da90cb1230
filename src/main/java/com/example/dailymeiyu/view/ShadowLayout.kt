/*
 * Paints its own background in onDraw before the children draw: a rounded rectangle in the card
 * colour whose paint carries a shadow layer. The card is shrunk by inset on every side, and the
 * same inset is added to the padding. This keeps the shadow inside the view's bounds and puts the
 * children on the card.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

/**
 * FrameLayout that draws a rounded card (all_path_color, white by default) with a soft shadow behind
 * its children. The shadow's blur and offset (sl_shadowRadius, sl_dx, sl_dy) are kept inside the
 * view by padding the children in by the same amount.
 */
class ShadowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val cornerRadius: Float
    private val inset: Float

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout)
        cornerRadius = a.getDimension(R.styleable.ShadowLayout_sl_cornerRadius, 12 * density)
        val shadowRadius = a.getDimension(R.styleable.ShadowLayout_sl_shadowRadius, 6 * density)
        val dx = a.getDimension(R.styleable.ShadowLayout_sl_dx, 0f)
        val dy = a.getDimension(R.styleable.ShadowLayout_sl_dy, 0f)
        paint.color = a.getColor(R.styleable.ShadowLayout_all_path_color, Color.WHITE)
        paint.setShadowLayer(shadowRadius, dx, dy, a.getColor(R.styleable.ShadowLayout_sl_shadowColor, 0x22000000))
        a.recycle()
        // e.g. shadowRadius 6 dp and dy 2 dp at density 3 give 18 + 6 = 24 px on every side,
        // including the side the shadow is offset away from.
        inset = shadowRadius + max(abs(dx), abs(dy))
        // Truncated to whole pixels for the padding, while the card keeps the fractional inset.
        val pad = inset.toInt()
        setPadding(paddingLeft + pad, paddingTop + pad, paddingRight + pad, paddingBottom + pad)
        // Shadow layers on shapes need a software layer before API 28.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(inset, inset, width - inset, height - inset)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        super.onDraw(canvas)
    }
}
