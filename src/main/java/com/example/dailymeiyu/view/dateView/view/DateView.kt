/*
 * Draws a swipeable calendar that shows either one week row or a six-row month grid, with the
 * current page flanked by neighbour pages one view width to each side. Taps, swipes and
 * turnLeft/turnRight update year, month, weekIndex and pageOffset, then scrollSpecifiedDistance
 * animates scrollX through the Scroller. After 500 ms the handler passes the chosen DateViewBean
 * to CalendarManager and clears animating. CalendarManager callbacks reload the position through
 * refreshCalendar. Size changes write shared metrics into CalendarStyle and switch form, and the
 * form decides between week paging and month paging.
 */
package com.example.dailymeiyu.view.dateView.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.CalendarStyle
import app.calendar.DateViewManager
import app.util.CalendarManager
import app.util.CalendarManager.CalendarListener
import app.util.CalendarUtil
import com.example.dailymeiyu.R
import com.example.dailymeiyu.view.dateView.bean.DateViewBean
import java.lang.ref.WeakReference
import java.util.Calendar
import kotlin.math.abs

/**
 * 时间view
 */
class DateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle), CalendarListener {
    /**
     * Number text paint; drawDay sets its colour and size for every cell, so only these flags
     * persist.
     */
    private val textPaint: TextPaint = TextPaint().apply {
        color = Color.WHITE
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.LINEAR_TEXT_FLAG
    }
    /**
     * Shared by the dashed ring for today and the marked-day dot; each use sets its own style and
     * colour.
     */
    private val circlePaint: Paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG
    }
    /**
     * Used both as the saveLayer paint and for the clearing rectangles; each mask step sets its
     * xfermode and resets it to null before restoring.
     */
    private val maskPaint: Paint = Paint().apply {
        color = Color.WHITE
        flags = Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG or Paint.LINEAR_TEXT_FLAG
    }

    /**
     * Drives the page animation that scrollSpecifiedDistance starts and computeScroll advances.
     */
    private val scroller: Scroller = Scroller(context)
    /**
     * Starts as a single week row; onSizeChanged switches it as the height changes.
     */
    private var form = DateViewForm.SHRINK
    private var year = 0
    private var month = 0
    /**
     * Row 0 to 5 of the month grid for year and month; in SHRINK it is the visible week, and month
     * paging resets it to 0.
     */
    private var weekIndex = 0
    /**
     * Pages moved since attach, negative to the left; the resting scrollX is pageOffset times the
     * measured width, and drawPage places pages at (pageOffset + offset) widths.
     */
    private var pageOffset = 0
    /**
     * Raw screen x at ACTION_DOWN, so the drag distance does not depend on the current scroll.
     */
    private var downX = 0f
    /**
     * A fifth of the width, set on first layout; a release farther than this changes page, for
     * example 216 px when the view is 1080 px wide.
     */
    private var swipeThreshold = 0f
    private var dayWidth = 0f
    /**
     * True from turnLeft or turnRight until the delayed message arrives, which blocks overlapping
     * programmatic turns; swipes do not set it.
     */
    private var animating = false
    /**
     * The parent when it is a DragContainer; consulted for the slide direction and asked to
     * collapse after a grid tap.
     */
    private var dragContainer: DragContainer? = null
    /**
     * Year of the last selected cell; together with cachedMonth, cachedWeek and cachedDay it lets
     * scrollSpecifiedDistance restore that selection when paging returns to the same month.
     */
    private var cachedYear = -1
    private var cachedMonth = -1
    private var cachedWeek = -1
    /**
     * Column 0 to 6 of the selected cell.
     */
    private var cachedDay = -1
    /**
     * Delivers the delayed date selection on the main looper.
     */
    private val handler: DateViewHandler = DateViewHandler(this)
    /**
     * Receives the new height when onSizeChanged settles on SHRINK, MIDDLE or SPREAD.
     */
    var mFormItem: ((Int) -> Unit)? = null
    /**
     * Day starts (epoch seconds) that have training; each is marked with a dot.
     */
    var markedDays: Set<Long> = emptySet()
        set(value) {
            // Setting a new set redraws at once so the dots follow it.
            field = value
            invalidate()
        }
    /**
     * Running sum of height changes after the first layout; drawPage adds it to the grid's upward
     * shift.
     */
    private var heightGrowth = 0f

// 自定义类来处理延迟发送的消息
    class DateViewHandler(view: DateView): Handler(Looper.getMainLooper()) {
//        WeakReference（弱引用）：
//        WeakReference 持有对象的引用，但不阻止其被垃圾回收器回收。
//        如果 DateView 对象只被弱引用持有，当 DateView 没有其他强引用时，垃圾回收器会回收它。
//        use case：
//        为了避免内存泄漏，常用于缓存、监听器等场景。例如，在 UI 组件的生命周期管理中，持有对组件的弱引用以防止组件的内存泄漏。
        private val view = WeakReference<DateView>(view)
        override fun handleMessage(msg: Message) {
            // Drops the message once the view has been collected.
            var dateView = view.get() ?: return
            when (msg.what) {
                DateViewHandler.WHAT_SHOW_DATE -> {
                    // Bean chosen by scrollSpecifiedDistance; it is applied only after the scroll,
                    // so the page has settled when CalendarManager reports the change.
                    val dateBean = msg.obj as DateViewBean
                    CalendarManager.setCurrentTimeSeconds(dateBean.time, false)
                    // Lets turnLeft and turnRight run again.
                    dateView.animating = false
                }
            }
        }

        companion object {
            /**
             * Message id for the delayed selection of a date after a page scroll.
             */
            const val WHAT_SHOW_DATE = 1
        }
    }

    /**
     * Draws the number centred in rectF, with an icon behind the selected date and a dashed ring
     * around today; when today is also selected, only the icon is drawn.
     */
    private fun drawDay(canvas: Canvas, rectF: RectF, dateBean: DateViewBean) {
        // isCurrent beans are drawn brighter than the others.
        textPaint.setColor(if (dateBean.isCurrent) CalendarStyle.colorWhite else CalendarStyle.colorWhiteTranslucent)
        // The selected date is found by exact time equality with CalendarManager's current value.
        if (dateBean.time == CalendarManager.getCurrentMillis()) {
            textPaint.color = CalendarStyle.colorAccent
            circlePaint.setColor(CalendarStyle.colorWhiteBright)
            circlePaint.style = Paint.Style.FILL
            val bitmap =
                BitmapFactory.decodeResource(getResources(), R.drawable.date_select_icon_white)
            canvas.drawBitmap(
                bitmap,
                (rectF.centerX() - bitmap.width / 2).toFloat(),
                (rectF.centerY() - bitmap.height / 2).toFloat(),
                null
            )
        } else if (dateBean.time == CalendarUtil.toMillis(Calendar.getInstance())) {
            // Today, by the device clock, gets a dashed ring of radius weekdayTextSize.
            circlePaint.setColor(CalendarStyle.colorWhiteBright)
            circlePaint.style = Paint.Style.STROKE
            circlePaint.strokeWidth = CalendarStyle.dividerWidth
            // Dashes and gaps of 8 px each, starting at phase 1.
            val pathEffet: DashPathEffect = DashPathEffect(floatArrayOf(8f, 8f), 1f)
            circlePaint.setPathEffect(pathEffet)
            canvas.drawCircle(
                rectF.centerX(),
                rectF.centerY(),
                CalendarStyle.weekdayTextSize,
                circlePaint
            )
            // Cleared so later uses of circlePaint, such as the marked-day dot, draw solid.
            circlePaint.pathEffect = null
        }
        textPaint.textSize = CalendarStyle.titleTextSize
        val textWidth = textPaint.measureText(dateBean.name)
        // ascent is negative and descent positive, so half their sum centres the glyphs: ascent
        // -30 and descent 8 give 11, putting the baseline 11 px below the centre.
        val baseline = abs(textPaint.ascent() + textPaint.descent()) / 2
        canvas.drawText(
            dateBean.name, rectF.centerX() - textWidth / 2.0f,
            rectF.centerY() + baseline, textPaint
        )
    }
    /**
     * Stops drawCell from painting the tap circle set by highlight.
     */
    fun clearHighlight() {
        this.highlighted = false
        this.invalidate()
    }

    /**
     * 绘制单元格蒙版
     */
    private fun drawCoverMask(
        canvas: Canvas, offsetTop: Float, contentRect: RectF,
        coverRect: RectF, dateBean: DateViewBean
    ) {
        // Inside a layer bounded by the cell, coverRect (everything below rowHeight) is drawn with
        // CalendarStyle.clearXfermode.
        val saveCount = canvas.saveLayer(contentRect, this.maskPaint)
        maskPaint.setXfermode(CalendarStyle.clearXfermode)
        maskPaint.color = Color.WHITE
        maskPaint.style = Paint.Style.FILL
        canvas.drawRect(coverRect, maskPaint)
        // Reset before restore so later draws with maskPaint blend normally.
        maskPaint.xfermode = null
        canvas.restoreToCount(saveCount)
    }

    private fun drawRowMask(canvas: Canvas, contentRect: RectF, dateBean: DateViewBean) {
        val rowStart = (contentRect.top + CalendarStyle.contentHeight).toInt()
        // Content ends contentHeight below the top; when that is at or past the bottom there is
        // nothing below it to mask.
        if (rowStart >= contentRect.bottom) {
            return
        }
        val saveCount = canvas.saveLayer(contentRect, this.maskPaint)
        var buttonTop = rowStart
        // The gap grows linearly with the extra height. At the full spread cell height
        // spreadRowHeight, (h - rowHeight) / spreadRowExtra is 1, so the top moves down by exactly
        // cellSpacing.
        if (contentRect.height().toInt() > CalendarStyle.rowHeight) {
            buttonTop += (CalendarStyle.cellSpacing * (contentRect.height() - CalendarStyle.rowHeight) / CalendarStyle.spreadRowExtra)
                .toInt()
        }
        maskPaint.xfermode = CalendarStyle.clearXfermode
        maskPaint.color = Color.WHITE
        maskPaint.style = Paint.Style.FILL
        // The cleared band starts borderWidth above buttonTop and runs to the cell bottom.
        val topOffset: Int = (buttonTop - CalendarStyle.borderWidth).toInt()
        canvas.drawRect(
            Rect(
                contentRect.left.toInt(),
                topOffset,
                contentRect.right.toInt(),
                contentRect.bottom.toInt()
            ), maskPaint
        )
        maskPaint.xfermode = null
        canvas.restoreToCount(saveCount)
    }

    /**
     * Draws one cell in order: tap circle, number, label cover, row mask, cover mask, then the
     * dot. The number box is a square of side headerHeight minus lineWidth, with its left edge
     * textSize left of the cell centre.
     */
    private fun drawCell(canvas: Canvas, cellRect: RectF, dateBean: DateViewBean) {
        val dateLeft = cellRect.centerX() - CalendarStyle.textSize + CalendarStyle.lineWidth
        val dateRectTop = cellRect.top + CalendarStyle.strokeWidth + CalendarStyle.lineWidth
        val dateRectRight = dateLeft + CalendarStyle.headerHeight - CalendarStyle.lineWidth
        val dateRectBottom = dateRectTop + CalendarStyle.headerHeight - CalendarStyle.lineWidth
        val dateRect = RectF(dateLeft, dateRectTop, dateRectRight, dateRectBottom)

        // 点击效果
        if (highlighted) {
            // Cell rects are page-local, so the stored touch point matches the same cell position
            // on every page drawn.
            if (cellRect.contains(touch_x, touch_y)) {
                canvas.drawCircle(
                    cellRect.centerX(),
                    cellRect.centerY(),
                    cellRect.height() / 2,
                    highlightPaint
                )
            }
        }
        drawDay(canvas, dateRect, dateBean)
        val selHeight = cellRect.height()
        val selSpacing = selHeight - CalendarStyle.cellSize
        val selStep = CalendarStyle.rowHeight - CalendarStyle.cellSize
        // 0 when the cell is cellSize tall and 1 when it is rowHeight tall; with cellSize 100 and
        // rowHeight 150, a 125 px cell gives 0.5, which moves the cleared label part and the
        // cover-mask offset halfway.
        val selRatio = selSpacing / selStep
        // The label area starts just under the number box; its cleared part starts lower as the
        // cell grows.
        drawLabel(
            canvas, cellRect, RectF(
                cellRect.left,
                dateRectBottom + CalendarStyle.selectionStrokeWidth,
                cellRect.right,
                dateRectBottom + CalendarStyle.selectionStrokeWidth + CalendarStyle.selectionRadius
            ), RectF(
                cellRect.left,
                dateRectBottom + CalendarStyle.selectionStrokeWidth + CalendarStyle.selectionRadius * selRatio,
                cellRect.right,
                cellRect.bottom
            ), dateBean
        )
        // Both masks run before the dot is drawn.
        drawRowMask(canvas, cellRect, dateBean)
        drawCoverMask(
            canvas, (dateRectBottom + CalendarStyle.dotMargin + CalendarStyle.dotRadius
                    + CalendarStyle.contentBottomOffset * selRatio), cellRect,
            RectF(
                cellRect.left, cellRect.top + CalendarStyle.rowHeight,
                cellRect.right, cellRect.bottom
            ), dateBean
        )
        // Days with training get a dot under the number, drawn after the masks so none erases it.
        if (dateBean.time in markedDays) {
            circlePaint.color = CalendarStyle.colorEventOne
            circlePaint.style = Paint.Style.FILL
            canvas.drawCircle(dateRect.centerX(), dateRect.bottom + CalendarStyle.dotMargin, CalendarStyle.dotRadius, circlePaint)
        }
    }

    /**
     * Draws the page that is offset pages from the current one by translating the canvas; the
     * scroll position then decides which of the pages is visible.
     */
    private fun drawPage(canvas: Canvas, offset: Int) {
        canvas.save()
        if (this.form == DateViewForm.SHRINK) {
            canvas.translate(((this.pageOffset + offset) * measuredWidth).toFloat(), 0f)
            var targetYear = year
            var targetMonth = month
            // Week neighbour across a month edge: before row 0 comes the previous month's row 5,
            // and after row 5 comes the next month's row 0.
            var targetWeek = this.weekIndex + offset
            if (targetWeek < 0) {
                targetMonth--
                if (targetMonth < 0) {
                    targetYear--
                    targetMonth = 11
                }
                targetWeek = 5
            } else if (targetWeek > 5) {
                targetMonth++
                if (targetMonth > 11) {
                    targetYear++
                    targetMonth = 0
                }
                targetWeek = 0
            }
            var monthGrid = DateViewManager.getMonthGrid(targetYear, targetMonth)
            var dateBeans = monthGrid[targetWeek]
            // Six-row grids overlap at month edges. This branch runs only after wrapping from row
            // 5, so the current page is the previous grid's row 5. If row 0 starts with that row's
            // bean, it is the current week and one row is skipped; if it matches row 4, rows 0 and
            // 1 were both already shown, so two rows are skipped.
            if (offset > 0 && targetWeek == 0) {
                var preMonth = targetMonth - 1
                var preYear = targetYear
                if (preMonth < 0) {
                    preMonth = 11
                    preYear--
                }
                val preMonthGrid = DateViewManager.getMonthGrid(preYear, preMonth)
                if (dateBeans[0] == preMonthGrid[5][0]) {
                    targetWeek++
                    dateBeans = monthGrid[targetWeek]
                } else if (dateBeans[0] == preMonthGrid[4][0]) {
                    targetWeek += 2
                    dateBeans = monthGrid[targetWeek]
                }
            } else if (offset < 0 && targetWeek == 5) {
                var nextMonth = targetMonth + 1
                var nextYear = targetYear
                if (nextMonth > 11) {
                    nextMonth = 0
                    nextYear++
                }
                val nextMonthGrid = DateViewManager.getMonthGrid(nextYear, nextMonth)
                if (dateBeans[0] == nextMonthGrid[0][0]) {
                    targetWeek--
                    dateBeans = monthGrid[targetWeek]
                } else if (dateBeans[0] == nextMonthGrid[1][0]) {
                    targetWeek -= 2
                    dateBeans = monthGrid[targetWeek]
                }
            }
            drawWeek(canvas, dateBeans)
        } else {
            // Pulls the grid up so the selected week stays at the top, while heightGrowth releases it
            // as the view grows. It is capped at 0 so the grid never moves below the top. For
            // example, weekIndex 3 and cellSize 100 give -300, then -100 after growing 200 px, and
            // 0 from 300 px on.
            canvas.translate(
                ((this.pageOffset + offset) * this.measuredWidth).toFloat(), Math.min(
                    0f,
                    -weekIndex * CalendarStyle.cellSize + heightGrowth
                )
            )
            var targetYear = year
            // The offset is -1, 0 or 1, so only -1 and 12 need wrapping.
            var targetMonth = month + offset
            if (targetMonth == -1) {
                targetYear--
                targetMonth = 11
            } else if (targetMonth == 12) {
                targetYear++
                targetMonth = 0
            }
            val monthView = DateViewManager.getMonthGrid(targetYear, targetMonth)
            drawMonth(canvas, monthView)
        }
        canvas.restore()
    }

    /**
     * Draws the 6 by 7 grid into CalendarStyle.cellRegions, which onSizeChanged lays out again
     * while the height changes.
     */
    private fun drawMonth(canvas: Canvas, monthGrid: Array<Array<DateViewBean>>) {
        for (i in 0..5) {
            for (j in 0..6) {
                val cellRect = RectF(
                    CalendarStyle.cellRegions[i][j].bounds
                )
                drawCell(canvas, cellRect, monthGrid[i][j])
            }
        }
    }

    /**
     * Draws one row into CalendarStyle.dayRegions, which is laid out once on the first size.
     */
    private fun drawWeek(canvas: Canvas, dateBeans: Array<DateViewBean>) {
        for (i in 0..6) {
            val dateRect = RectF(
                CalendarStyle.dayRegions[i].bounds
            )
            drawCell(canvas, dateRect, dateBeans[i])
        }
    }

    private val highlightPaint: Paint = Paint()
    private var highlighted: Boolean = false
    /**
     * System touch slop; a release that moved less than this is treated as a tap.
     */
    private val touchSlop: Int
    /**
     * Tap point for the highlight circle; it stays -1 until highlight is called.
     */
    private var touch_x: Float = 0f
    private var touch_y: Float = 0f


    /**
     * 绘制单元格提示区域蒙版
     */
    private fun drawLabel(
        canvas: Canvas, cellRect: RectF, contentRect: RectF,
        coverRect: RectF, dateBean: DateViewBean
    ) {
        // Clears coverRect, the lower part of the label area, inside a layer bounded by the whole
        // cell; contentRect is not drawn.
        val saveCount = canvas.saveLayer(cellRect, this.maskPaint)
        maskPaint.setTextSize(CalendarStyle.smallTextSize)
        maskPaint.color = CalendarStyle.colorGray
        maskPaint.xfermode = CalendarStyle.clearXfermode
        maskPaint.color = Color.WHITE
        maskPaint.style = Paint.Style.FILL
        canvas.drawRect(coverRect, maskPaint)
        maskPaint.xfermode = null
        canvas.restoreToCount(saveCount)
    }

    /**
     * Reloads the position from CalendarManager and redraws; neither flag changes what is done.
     */
    override fun onCalendarChanged(needSelected: Boolean, needAnim: Boolean) {
        this.refreshCalendar()
        this.invalidate()
    }

    private fun isHorizontalSlide(): Boolean {
        // False when the parent is not a DragContainer, so in that case MOVE events do not scroll.
        return dragContainer?.mSlideDirection == SlideDirection.HORIZONTAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.dragContainer = this.parent as? DragContainer
        this.refreshCalendar()
        this.cachedYear = this.year
        this.cachedMonth = this.month
        this.cachedWeek = this.weekIndex
        // Maps CalendarManager's day of week to a column: 2 becomes 0 and 1 becomes 6.
        this.cachedDay = (CalendarManager.getDayOfWeek() + 5) % 7
    }

    /**
     * In MOTION only the current page is drawn; otherwise both neighbours are drawn too, so a drag
     * shows them sliding in.
     */
    override fun onDraw(canvas: Canvas) {
        this.drawPage(canvas, 0)
        if (this.form === DateViewForm.MOTION) {
            return
        }
        this.drawPage(canvas, -1)
        this.drawPage(canvas, 1)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldHeight: Int) {
        // First layout derives the shared CalendarStyle metrics once. The view must sit in a
        // DragContainer whose grandparent is a ConstraintLayout, or the casts throw.
        if (oldHeight == 0) {
            // Distance from the DragContainer's top to that ConstraintLayout's bottom, used as the
            // SPREAD height.
            CalendarStyle.spreadHeight =
                ((parent.parent.parent as ConstraintLayout).getBottom() - (parent as DragContainer).getTop())
            // One sixth of the available height is the row height with all six rows shown. For
            // example, 1200 px gives 200, and with rowHeight 150 spreadRowExtra is 50.
            CalendarStyle.spreadRowHeight = (CalendarStyle.spreadHeight.toFloat() / CalendarStyle.ROW_COUNT).toInt()
            CalendarStyle.spreadRowExtra = CalendarStyle.spreadRowHeight - CalendarStyle.rowHeight
            // Space in a spread row beyond the content; rowSpacing is a quarter of that space
            // minus markerSize.
            CalendarStyle.cellSpacing = CalendarStyle.spreadRowHeight - CalendarStyle.contentHeight
            CalendarStyle.rowSpacing =
                ((CalendarStyle.cellSpacing - CalendarStyle.markerSize) / 4)
            swipeThreshold = width / 5f
            // Width of one column.
            dayWidth = (width * 1.0f / CalendarStyle.COLUMN_COUNT)
            // Lays out the week-row regions from the first width and height.
            CalendarStyle.layoutDayRegions((this.getWidth() * 1.0f / CalendarStyle.COLUMN_COUNT), height)
        } else if (oldHeight != height) {
            this.form = DateViewForm.MOTION
            CalendarStyle.layoutCellRegions(
                (this.width * 1.0f / CalendarStyle.COLUMN_COUNT),
                java.lang.Math.max(this.getHeight() * 1.0f / CalendarStyle.ROW_COUNT, CalendarStyle.cellSize.toFloat())
            )
            // Signed, so growing 200 px adds 200 and shrinking back takes it off again.
            heightGrowth += (height - oldHeight).toFloat()
            // The form settles only on an exact match with cellSize, maxHeight or spreadHeight;
            // any other height stays MOTION.
            if (height == CalendarStyle.cellSize) {
                this.form = DateViewForm.SHRINK
                mFormItem?.invoke(CalendarStyle.cellSize)
            } else if (height == CalendarStyle.maxHeight) {
                this.form = DateViewForm.MIDDLE
                mFormItem?.invoke(CalendarStyle.maxHeight)
            } else if (height == CalendarStyle.spreadHeight) {
                this.form = DateViewForm.SPREAD
                mFormItem?.invoke(CalendarStyle.spreadHeight)
            }
        }
    }

    /**
     * Starts a 500 ms horizontal scroll by distance and queues, for the same delay, the date to
     * select when it ends. Callers must update year, month, weekIndex and pageOffset first.
     */
    private fun scrollSpecifiedDistance(distance: Int) {
        this.scroller.startScroll(this.scrollX, this.scrollY, distance, 0, 500)
        val message = Message.obtain()
        message.what = DateViewHandler.WHAT_SHOW_DATE
        val monthView = DateViewManager.getMonthGrid(this.year, this.month)
        var dateBean: DateViewBean? = null
        // Week paging: back on the selected week the selected day is kept; otherwise the first
        // column of the new week is chosen.
        if (this.form === DateViewForm.SHRINK) {
            if ((this.cachedYear == this.year) && (this.cachedMonth == this.month)) {
                if ((this.cachedWeek == this.weekIndex)) {
                    dateBean = monthView[this.weekIndex][this.cachedDay]
                } else {
                    dateBean = monthView[this.weekIndex][0]
                }
            } else {
                dateBean = monthView[this.weekIndex][0]
            }
        } else {
            // Month paging: back in the selected month the selected cell is kept; otherwise the
            // bean named "1" in row weekIndex is chosen, and paging has set weekIndex to 0.
            if ((this.cachedYear == this.year) && (this.cachedMonth == this.month)) {
                dateBean = monthView[this.cachedWeek][this.cachedDay]
            } else {
                for (db in monthView[this.weekIndex]) {
                    if ((db.name == "1")) {
                        dateBean = db
                        break
                    }
                }
            }
        }
        message.obj = dateBean
        Log.e("TAG", "scrollSpecifiedDistance: " + message.obj + " --->" +form)
        // Same delay as the scroll duration.
        handler.sendMessageDelayed(message, 500L)
        this.invalidate()
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a running page scroll so the new drag starts from where it is.
                if (!this.scroller.isFinished) {
                    this.scroller.forceFinished(true)
                }
                downX = event.rawX
            }

            // Follows the finger from the resting page: moving right by 100 px puts scrollX 100
            // below pageOffset times the width, revealing part of the previous page.
            MotionEvent.ACTION_MOVE -> if (this.isHorizontalSlide()) {
                this.scrollTo(
                    (this.pageOffset * measuredWidth + downX - event.rawX).toInt(),
                    this.scrollY
                )
            }

            MotionEvent.ACTION_UP -> {
                val dx = event.rawX - downX
                // A release within touchSlop is a tap and selects a cell instead of paging.
                if (abs(dx) < touchSlop) {
                    val x = event.x.toInt()
                    val y = event.y.toInt()
                    // Week row: the tapped column selects that day in the visible week.
                    if (form === DateViewForm.SHRINK) {
                        var index = -1
                        for (i in CalendarStyle.dayRegions.indices) {
                            if (CalendarStyle.dayRegions[i].contains(x, y)) {
                                index = i
                                break
                            }
                        }
                        if (index >= 0) {
                            val monthView =
                                DateViewManager.getMonthGrid(this.year, this.month)
                            // Records the tapped cell as the selection so that paging back
                            // restores it.
                            this.cachedYear = this.year
                            this.cachedMonth = this.month
                            this.cachedWeek = this.weekIndex
                            this.cachedDay = index
                            CalendarManager.setCurrentTimeSeconds(
                                monthView[this.weekIndex][index].time,
                                false
                            )
                            invalidate() // 重绘选择状态
                        }
                        return true
                    } else {
                        // Defaults to the last cell, so a tap that hits no cell selects row 5,
                        // column 6.
                        var week = 5
                        var day = 6
                        label@ for (i in 0..5) {
                            for (j in 0..6) {
                                if (CalendarStyle.cellRegions[i][j].contains(x, y)) {
                                    week = i
                                    day = j
                                    break@label
                                }
                            }
                        }
                        if (week >= 0 && day >= 0) {
                            val monthView =
                                DateViewManager.getMonthGrid(this.year, this.month)
                            val dateBean = monthView[week][day]
                            this.cachedYear = this.year
                            this.cachedMonth = this.month
                            this.cachedWeek = week
                            this.cachedDay = day
                            Log.e("checkDate=", "onTouchEvent: " + dateBean.time)
                            CalendarManager.setCurrentTimeSeconds(
                                monthView[week][day].time,
                                false
                            )
                            val container: DragContainer? = dragContainer
                            if (container == null) {
                                return true
                            }
                            // After a grid tap the container is asked to collapse to a single row.
                            container.setDateViewToSpecifiedHeight(CalendarStyle.cellSize)
                        }
                    }
                } else {
                    // Swiping right goes to the previous page and swiping left to the next, once
                    // past swipeThreshold; the distance then lands scrollX exactly on pageOffset
                    // times the width.
                    val distance: Int = if (dx >= 0) {
                        if ((abs(dx) > this.swipeThreshold)) {
                            pageOffset -= 1
                            if (this.form === DateViewForm.SHRINK) {
                                this.weekIndex -= 1
                                // Stepping back past row 0 lands on the previous month's row 5 and
                                // steps back one or two more rows when it repeats the following
                                // month's row 0 or row 1, matching what drawPage shows.
                                if (this.weekIndex < 0) {
                                    this.weekIndex = 5
                                    this.month -= 1
                                    if (this.month < 0) {
                                        this.month = 11
                                        this.year -= 1
                                    }
                                    val monthGrid =
                                        DateViewManager.getMonthGrid(year, month)
                                    var offsetMonth = this.month + 1
                                    var offsetYear = year
                                    if (offsetMonth > 11) {
                                        offsetMonth = 0
                                        offsetYear += 1
                                    }
                                    val offsetMonthGrid =
                                        DateViewManager.getMonthGrid(offsetYear, offsetMonth)
                                    if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[0][0])) {
                                        this.weekIndex -= 1
                                    } else if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[1][0])) {
                                        this.weekIndex -= 2
                                    }
                                }
                            } else {
                                this.month -= 1
                                if (this.month == -1) {
                                    this.month = 11
                                    this.year -= 1
                                }
                                this.weekIndex = 0
                            }
                            this.pageOffset * measuredWidth - this.scrollX
                        } else {
                            // Short swipe: scrolling by dx returns to the resting page, so after a
                            // 100 px drag to the right, scrollX is 100 below rest and +100
                            // restores it.
                            dx.toInt()
                        }
                    } else {
                        if ((abs(dx) > this.swipeThreshold)) {
                            this.pageOffset += 1
                            if (this.form === DateViewForm.SHRINK) {
                                this.weekIndex += 1
                                // Mirror step: wraps to the next month's row 0 and skips one or
                                // two rows when it starts like the previous month's row 5 or row
                                // 4.
                                if (this.weekIndex > 5) {
                                    this.weekIndex = 0
                                    this.month += 1
                                    if (this.month > 11) {
                                        this.month = 0
                                        this.year += 1
                                    }
                                    val monthGrid =
                                        DateViewManager.getMonthGrid(this.year, this.month)
                                    var offsetMonth = this.month - 1
                                    var offsetYear = this.year
                                    if (offsetMonth < 0) {
                                        offsetMonth = 11
                                        offsetYear -= 1
                                    }
                                    val offsetMonthGrid =
                                        DateViewManager.getMonthGrid(offsetYear, offsetMonth)
                                    if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[5][0])) {
                                        this.weekIndex += 1
                                    } else if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[4][0])) {
                                        this.weekIndex += 2
                                    }
                                }
                            } else {
                                this.month += 1
                                if (this.month == 12) {
                                    this.month = 0
                                    this.year += 1
                                }
                                this.weekIndex = 0
                            }
                            this.pageOffset * measuredWidth - this.scrollX
                        } else {
                            dx.toInt()
                        }
                    }
                    // A short swipe also goes through here, so it snaps back and still queues a
                    // date selection.
                    scrollSpecifiedDistance(distance)
                }
            }
        }
        return true
    }

    /**
     * touchSlop is a val without an initializer, so it must be assigned here.
     */
    init {
        touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
        touch_x = -1f
        touch_y = -1f
    }

    /**
     * Goes to the previous page by code; ignored while a turn is pending and in SPREAD or MOTION.
     * It takes the same step as a right swipe, always scrolling a whole page.
     */
    fun turnLeft() {
        if (this.animating || (this.form !== DateViewForm.SHRINK && this.form !== DateViewForm.MIDDLE)) {
            return
        }
        this.animating = true
        pageOffset -= 1
        Log.e("turnLeft==", "turnLeft: "+ form )
        if (this.form === DateViewForm.SHRINK) {
            this.weekIndex -= 1
            if (this.weekIndex < 0) {
                this.weekIndex = 5
                this.month -= 1
                if (this.month < 0) {
                    this.month = 11
                    this.year -= 1
                }
                val monthGrid = DateViewManager.getMonthGrid(this.year, this.month)
                var offsetMonth = month + 1
                var offsetYear = year
                if (offsetMonth > 11) {
                    offsetMonth = 0
                    offsetYear += 1
                }
                val offsetMonthGrid = DateViewManager.getMonthGrid(offsetYear, offsetMonth)
                if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[0][0])) {
                    this.weekIndex -= 1
                } else if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[1][0])) {
                    this.weekIndex -= 2
                }
            }
            this.scrollSpecifiedDistance(pageOffset * measuredWidth - this.scrollX)
        } else if (this.form === DateViewForm.MIDDLE) {
            this.month -= 1
            if (this.month == -1) {
                this.month = 11
                this.year -= 1
            }
            this.weekIndex = 0
            this.scrollSpecifiedDistance(this.pageOffset * measuredWidth - this.scrollX)
        }
    }

    /**
     * Goes to the next page under the same rules as turnLeft.
     */
    fun turnRight() {
        if (this.animating || (this.form !== DateViewForm.SHRINK && this.form !== DateViewForm.MIDDLE)) {
            return
        }
        this.animating = true
        pageOffset += 1
        if (this.form === DateViewForm.SHRINK) {
            this.weekIndex += 1
            if (this.weekIndex > 5) {
                this.weekIndex = 0
                this.month += 1
                if (this.month > 11) {
                    this.month = 0
                    this.year += 1
                }
                val monthGrid = DateViewManager.getMonthGrid(this.year, this.month)
                var offsetMonth = this.month - 1
                var offsetYear = this.year
                if (offsetMonth < 0) {
                    offsetMonth = 11
                    offsetYear -= 1
                }
                val offsetMonthGrid = DateViewManager.getMonthGrid(offsetYear, offsetMonth)
                if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[5][0])) {
                    this.weekIndex += 1
                } else if ((monthGrid[this.weekIndex][0] == offsetMonthGrid[4][0])) {
                    this.weekIndex += 2
                }
            }
            this.scrollSpecifiedDistance(this.pageOffset * measuredWidth - this.scrollX)
        } else if (this.form === DateViewForm.MIDDLE) {
            this.month += 1
            if (this.month == 12) {
                this.month = 0
                this.year += 1
            }
            this.weekIndex = 0
            this.scrollSpecifiedDistance(this.pageOffset * measuredWidth - this.scrollX)
        }
    }

    override fun onShowCalendar() {
    }

    /**
     * Advances the Scroller each frame and keeps invalidating until it finishes.
     */
    override fun computeScroll() {
        if (this.scroller.computeScrollOffset()) {
            this.scrollTo(this.scroller.currX, this.scroller.currY)
            this.invalidate()
        }
    }

    /**
     * Stores the touch point and a colour from CalendarStyle.eventColors, so colorIndex must be a
     * valid index; drawCell then fills a circle in the cell containing the point until
     * clearHighlight.
     */
    fun highlight(colorIndex: Int, centerX: Float, centerY: Float) {
        val color = CalendarStyle.eventColors[colorIndex]
        highlightPaint.setColor(color)
        highlighted = true
        touch_x = centerX.toFloat()
        touch_y = centerY.toFloat()
        invalidate()
    }


    /**
     * Moves to CalendarManager's current date and makes it the selection; pageOffset and the
     * scroll position stay as they are.
     */
    private fun refreshCalendar() {
        this.year = CalendarManager.getYear()
        this.month = CalendarManager.getMonth()
        this.weekIndex = CalendarManager.getWeekOfMonth()
        this.cachedYear = this.year
        this.cachedMonth = this.month
        this.cachedWeek = this.weekIndex
        this.cachedDay = (CalendarManager.getDayOfWeek() + 5) % 7
    }
}
