/*
 * Draws a horizontal download progress bar as two round-capped stroke lines across the vertical
 * middle of the view: a white track and a coloured fill on top. onMeasure derives the track's
 * right end, progressWidth, from the offered width. onDraw scales the fill by progress, whose
 * setter triggers a redraw, so the bar depends on a measure pass having run first.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.example.dailymeiyu.R
import app.util.DimensionUtil as DimenUtil
import kotlin.jvm.JvmOverloads

/**
 * @Description 下载进度条
 */
class DownloadProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    private val maxProgress = 100
    private val strokeWidth = DimenUtil.dp(5).toFloat()
    private val backgroundColor = Color.parseColor("#FFFFFF")
    private val progressColor = Color.parseColor("#987FFF")
    /**
     * Right end of the track in pixels. It stays 0 until onMeasure runs.
     */
    private var progressWidth = 0f

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = backgroundColor
        strokeWidth = this@DownloadProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        color = progressColor
        strokeWidth = this@DownloadProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }


    private var items: MutableList<Int> = mutableListOf()


    var bitmap: Bitmap? = BitmapFactory.decodeResource(context.resources, R.drawable.home_top_bg)


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas?.drawLine(
            DimenUtil.dp(3),
            height / 2f,
            progressWidth,
            height / 2f,
            backgroundPaint
        )
        // The fill ends at progressWidth * progress / 100, so with progressWidth 300 and progress
        // 50 it ends at x = 150. The track and the fill both start at dp(3).
        canvas?.drawLine(
            DimenUtil.dp(3),
            height / 2f,
            progressWidth * progress / 100f,
            height / 2f,
            progressPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // This is the offered width minus horizontal padding and dp(3), so a 320 px width with no
        // padding gives 320 - dp(3). The same value becomes the measured width, and the height
        // takes the offered size whatever the spec mode.
        progressWidth =
            (MeasureSpec.getSize(widthMeasureSpec).toFloat() - paddingLeft - paddingRight).toFloat() - DimenUtil.dp(
                3
            )
        //主动设置宽高
        setMeasuredDimension(progressWidth.toInt(), MeasureSpec.getSize(heightMeasureSpec))
    }

    interface OnActionUpListener {
        fun onActionUp(value: Int)
    }

    private var actionUpListener: OnActionUpListener? = null

    /**
     * Stores the listener, replacing any earlier one.
     */
    fun setActionUpValue(actionUpValue: OnActionUpListener) {
        actionUpListener = actionUpValue
    }

}
