/*
 * Shows a row of starCount star bitmaps and lets the user pick a whole-number rating by touching
 * or dragging across them. The constructor decodes the checked and unchecked images and reads the
 * star count from styled attributes. onMeasure splits the width into equal cells, which onDraw
 * uses to place stars and onTouchEvent uses to turn x into a rating. The listener receives the
 * rating when the finger lifts.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads

class RatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val uncheckedStar: Bitmap
    private val checkedStar: Bitmap

    private val paint: Paint

    private var width: Int = 0
    private var starCount: Int = 5
    private var starWidth: Int = 0
    private var spacing: Int = 0
    private var rating: Int = 0

    init {
        // Attributes are read by index 0, 1 and 2. They fall back to the bundled star drawables
        // and 5 stars.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)

        val uncheckedId = typedArray.getResourceId(0, R.drawable.star_uncheck)
        val checkId = typedArray.getResourceId(1, R.drawable.star_check)
        uncheckedStar = BitmapFactory.decodeResource(resources, uncheckedId)
        checkedStar = BitmapFactory.decodeResource(resources, checkId)

        starCount = typedArray.getInt(2, 5)

        paint = Paint()
        paint.isAntiAlias = true

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Centres each bitmap in its cell. A width of 500 with 5 stars gives cells of 100, so a
        // 60-wide bitmap gets padding 20 and star i is drawn at i * 100 + 20.
        val padding = (starWidth - uncheckedStar.width) / 2
        for (i in 0 until starCount) {
            // rating counts filled stars from the left. Rating 3 fills indices 0, 1 and 2; the
            // initial 0 fills none.
            if (rating > i) {
                canvas.drawBitmap(
                    checkedStar,
                    (i * starWidth + padding).toFloat(),
                    0f, paint
                )
            } else {
                canvas.drawBitmap(
                    uncheckedStar,
                    (i * starWidth + padding).toFloat(),
                    0f, paint
                )
            }
        }
    }

    /**
     * Height is the unchecked bitmap's height whatever the spec says. starCount must be positive,
     * or the cell width divides by zero.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = MeasureSpec.getSize(widthMeasureSpec)
        val height = uncheckedStar.height
        starWidth = this.width / starCount

        //设置测量宽高
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // With a cell width of 100, x 250 gives 2 + 1 = 3. The result is clamped to
            // 1..starCount, so touch never yields 0.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                //计算点击位置
                var i = (event.x / starWidth).toInt() + 1
                //限定范围
                i = if (i <= 0) 1 else if (i > starCount) starCount else i
                // Skips the redraw when the touched star is unchanged.
                if (rating == i) {
                    return true
                }
                rating = i

                //重绘
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Reports the last rating set by DOWN or MOVE.
                listener?.invoke(rating)
            }
        }
        return true
    }

    private var listener: ((Int) -> Unit)? = null

    /**
     * Returns the listener itself, not a star count.
     */
    fun getStarCheckNum(): ((Int) -> Unit)? {
        return listener
    }

    fun setStarCheckNum(value: ((Int) -> Unit)?) {
        this.listener = value
    }
}
