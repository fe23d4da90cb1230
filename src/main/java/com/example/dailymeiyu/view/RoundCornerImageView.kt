/*
 * Clips the ImageView's drawing to a rounded rectangle that is recomputed each frame from the
 * current size. The corner radii are read once from attributes when the view is created and do not
 * change afterwards.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads

/**
 * Image view whose drawing is clipped to rounded corners. radius sets all four corners (8 dp when
 * unset); left_top_radius, right_top_radius, right_bottom_radius and left_bottom_radius override one.
 */
open class RoundCornerImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Path.addRoundRect order: top-left, top-right, bottom-right, bottom-left, each as x and y. */
    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val rect = RectF()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView)
        val radius = a.getDimension(R.styleable.RoundCornerImageView_radius, 8 * resources.displayMetrics.density)
        val corners = intArrayOf(
            R.styleable.RoundCornerImageView_left_top_radius,
            R.styleable.RoundCornerImageView_right_top_radius,
            R.styleable.RoundCornerImageView_right_bottom_radius,
            R.styleable.RoundCornerImageView_left_bottom_radius
        )
        // Each corner gets equal x and y radii, so corners are circular. An unset corner falls
        // back to radius: for example, radius 12 dp with left_top_radius 0 gives a square top-left
        // corner and 12 dp elsewhere.
        corners.forEachIndexed { i, index ->
            radii[2 * i] = a.getDimension(index, radius)
            radii[2 * i + 1] = radii[2 * i]
        }
        // Recycled once the values are copied into radii.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        // save and restore limit the clip to the image drawing, leaving the canvas unclipped for
        // anything drawn afterwards.
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restore()
    }
}
