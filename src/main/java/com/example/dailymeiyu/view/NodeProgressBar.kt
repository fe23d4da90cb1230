/*
 * Draws a horizontal seek track with a filled progress segment, a progress dot and optional node
 * circles, and lets the user set progress by touching or dragging. Progress lives in value on a
 * 0–100 scale. onMeasure sets trackWidth, which onDraw and onTouchEvent both use to convert
 * between progress and x position, so the view must be measured first. Each touch goes raw to the
 * BarStateCallback; DOWN and MOVE then update value, redraw and report the integer progress.
 * setProgress and setNode push state from outside and redraw.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import cn.jzvd.JZTextureView
import com.example.dailymeiyu.util.UserUtil
import kotlin.jvm.JvmOverloads
import app.util.DimensionUtil as DimenUtil

class NodeProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both paints use this width. The dot radii in onDraw are fixed pixel values and do not scale
     * with it.
     */
    private val strokeWidth = DimenUtil.dpToPx(5).toFloat()

    //总宽度
    private var trackWidth = 0f

    //背景条的颜色
    private val trackColor = Color.parseColor("#FFFFFF")

    //进度条的颜色
    private val progressColor = Color.parseColor("#AF90FF")

    //画笔
    private val trackPaint = Paint().apply {
        isAntiAlias = true
        color = trackColor
        strokeWidth = this@NodeProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint().apply {
        isAntiAlias = true
        color = progressColor
        strokeWidth = this@NodeProgressBar.strokeWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    //最大进度
    private val maxProgress = 100

    /**
     * Current progress, 0–100 when set by touch. Drawing scales it by trackWidth / 100.
     */
    var value = 50f
        private set

    /**
     * Truncates, so 49.9 reports 49.
     */
    public fun getProgress(): Int {
        return value.toInt()
    }

    //判断进度条是否在被手指拖动
    var dragging = false
        private set
    private var actionUpListener: ActionUpCallback? = null
    private var barStateListener: BarStateCallback? = null

    //节点列表
    private var nodes: List<Int> = ArrayList<Int>()

    //视频路径
    private var videoId:Long?=null
    private var videoPath: String? = null
    private var textureView: JZTextureView?=null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track starts at half the stroke width so the round cap stays inside the left edge.
        canvas?.drawLine(
            trackPaint.strokeWidth / 2,
            height / 2f,
            trackWidth,
            height / 2f,
            trackPaint
        )

        // Draw node circles, larger and in progress color once reached
        for (node in nodes) {
            // Nodes are on a 0–1000 scale. With trackWidth 400, node 500 sits at x 200 and counts
            // as reached once value is at least 500 / 10 = 50, using integer division.
            val x = (trackWidth / 1000) * node
            val y = height / 2f
            canvas?.drawCircle(
                x,
                y,
                if (value >= (node / 10)) 8f else 7f,
                if (value >= (node / 10)) progressPaint else trackPaint
            )
        }

        // Draw progress bar and progress dots if value is not zero
        if (value != 0f) {
            canvas?.drawLine(
                trackPaint.strokeWidth / 2,
                height / 2f,
                trackWidth * value / 100,
                height / 2f,
                progressPaint
            )

            // The dot marks the end of the filled segment. Its radius of 9 keeps it larger than
            // node circles of 7 or 8.
            canvas?.drawCircle(
                trackWidth / 100 * value,
                height / 2f,
                9f,
                progressPaint
            )
        }
    }

    /**
     * trackWidth is the spec width minus horizontal padding, read before super runs. It stays 0
     * until the first measure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //根据测量的宽高计算轨道宽度
        trackWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat() - paddingLeft - paddingRight
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Receives every raw action code before this view handles it.
        barStateListener?.onBarStateChanged(event!!.action)

        when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps x to a percent and clamps it. With trackWidth 400, x 100 gives 25, x -20
                // gives 0 and x 500 gives 100.
                var progress = event.x / trackWidth * 100
                if (progress < 0) {
                    progress = 0F
                } else if (progress > 100) {
                    progress = 100F
                }

                value = progress
                if (dragging == false){
                    dragging = true
                }

                invalidate()
                // Fires on each DOWN and MOVE with the truncated progress; UP only clears
                // dragging.
                actionUpListener?.onActionUp(value.toInt())
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
            }
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true
    }



    interface ActionUpCallback {
        fun onActionUp(progress: Int)
    }

    interface BarStateCallback {
        fun onBarStateChanged(state: Int)
    }

    fun setBarStateCallBack(barState: BarStateCallback) {
        barStateListener = barState
    }

    fun setActionUpValue(actionUpValue: ActionUpCallback) {
        actionUpListener = actionUpValue
    }

    fun setProgress(progress: Float) {
        Log.e("NodeProgressBar","setProgress: ${progress}")
        // Zero and negative values store 0; other values are stored as given.
        if (progress <= 0) {
            value = 0f
        } else {
            value = progress
        }

        invalidate()
    }

    fun setNode(nodeList: List<Int>) {
        // Keeps the caller's list reference rather than a copy.
        nodes = nodeList
        invalidate()
    }

    var bitmap: Bitmap? = null
    fun setIsCanvasBitmap(isCanvasBitmap: Boolean) {
        // This and setCanvasBitmap both write the dragging flag directly.
        dragging = isCanvasBitmap
    }

    fun setCanvasBitmap(isCanvasBitmap: Boolean) {
        dragging = isCanvasBitmap
    }

    fun setVideoPath(videoPath: String) {
        this.videoPath = videoPath
        // The result of UserUtil.getVideoDuration is kept in videoId.
        videoId=UserUtil.getVideoDuration(videoPath)
    }

    fun setTextureView(textureView: JZTextureView?) {
        this.textureView = textureView
    }


}
