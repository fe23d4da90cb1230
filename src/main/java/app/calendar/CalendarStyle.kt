/*
 * Holds the shared pixel sizes, colors and hit-test Regions for a calendar grid of 6 rows by 7
 * columns. Sizes are converted from dp once, when the object is first used. The layout methods
 * overwrite the shared Region arrays in place, so callers must rerun them whenever the cell width
 * or height changes and before reading the regions. The var fields can be changed by any writer,
 * and every user sees the change.
 */
package app.calendar

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Region
import app.util.DimensionUtil

internal object CalendarStyle {
    const val ROW_COUNT = 6
    const val COLUMN_COUNT = 7
    const val INDICATOR_COUNT = 3

    val cellSize: Int = DimensionUtil.intDpToPx(40).toInt()
    val maxHeight: Int = DimensionUtil.intDpToPx(300).toInt()
    val cellHeight: Int = cellSize
    /**
     * Uses float division, then truncates. For example, a maxHeight of 301 px gives 301 / 6 =
     * 50.17, which becomes 50.
     */
    val rowHeight: Int = (maxHeight / ROW_COUNT.toFloat()).toInt()


    /**
     * The regions are shared and overwritten by the layout methods below.
     */
    val dayRegions = Array(COLUMN_COUNT) { Region() }
    /**
     * The grid is indexed [row][column], with 6 rows of 7 regions each.
     */
    val cellRegions = Array(ROW_COUNT) { Array(COLUMN_COUNT) { Region() } }

    val strokeWidth: Float = DimensionUtil.intDpToPx(1)
    val ringStrokeWidth: Float = DimensionUtil.dpToPx(2F)
    val lineWidth: Float = DimensionUtil.dpToPx(1F)
    val textSize: Float = DimensionUtil.dpToPx(14F)
    val headerHeight: Float = textSize * 2
    val weekdayTextSize: Float = DimensionUtil.dpToPx(11F)
    val dividerWidth: Float = DimensionUtil.dpToPx(1F)
    val captionTextSize: Float = DimensionUtil.dpToPx(11F)
    val dotMargin: Float = DimensionUtil.dpToPx(4F)
    val dotRadius: Float = DimensionUtil.dpToPx(3.5F)
    val indicatorMargin: Float = DimensionUtil.dpToPx(1F)
    val ringRadius: Float = DimensionUtil.dpToPx(2.5F)
    val ringOffset: Float = DimensionUtil.dpToPx(1F)
    val selectionStrokeWidth: Float = DimensionUtil.dpToPx(2F)
    val selectionRadius: Float = DimensionUtil.dpToPx(10F)
    /**
     * Computed once from rowHeight and the other sizes when the object loads. Later changes to any
     * var do not reach it.
     */
    val contentBottomOffset: Float = rowHeight - ringOffset - dotRadius -
        (strokeWidth + headerHeight + dotMargin + dotRadius)

    /**
     * Both spacings start at 0, and any writer changes them for every user of this object.
     */
    var cellSpacing: Float = 0F
    var rowSpacing: Float = 0F
    var markerStrokeWidth: Float = DimensionUtil.dpToPx(1F)
    var markerSize: Float = DimensionUtil.dpToPx(3F)
    var markerOffset: Float = DimensionUtil.dpToPx(2F)
    var borderWidth: Float = DimensionUtil.intDpToPx(1)
    var dividerStrokeWidth: Float = DimensionUtil.intDpToPx(1)
    var outlineWidth: Float = DimensionUtil.intDpToPx(2)
    /**
     * Uses markerOffset's value at load time only. Assigning markerOffset later leaves
     * contentHeight unchanged.
     */
    val contentHeight: Float = markerOffset + strokeWidth + headerHeight +
        selectionStrokeWidth + selectionRadius

    val colorWhite: Int = Color.parseColor("#FFFFFF")
    val colorWhiteTranslucent: Int = Color.parseColor("#66FFFFFF")
    val colorAccent: Int = Color.parseColor("#AF90FF")
    val colorGrayLight: Int = Color.parseColor("#DDDDDD")
    val colorDark: Int = Color.parseColor("#28292F")
    val colorWhiteBright: Int = Color.parseColor("#ffffff")
    val colorGray: Int = Color.parseColor("#C7C7C7")
    val colorDarkText: Int = Color.parseColor("#28292F")
    val colorGrayDark: Int = Color.parseColor("#6D6E72")
    val colorText: Int = Color.parseColor("#FFFFFF")
    val colorEventOne: Int = Color.parseColor("#F3CE8B")
    val colorEventTwo: Int = Color.parseColor("#FF9095")
    val colorEventThree: Int = Color.parseColor("#A7C9B7")
    val colorEventFour: Int = Color.parseColor("#B2BDF6")
    val colorPlaceholder: Int = Color.parseColor("#E6E6E6")

    /**
     * The order of this array fixes which event color each index 0 to 3 maps to.
     */
    val eventColors: Array<Int> = arrayOf(
        colorEventOne,
        colorEventTwo,
        colorEventThree,
        colorEventFour
    )

    val titleTextSize: Float = DimensionUtil.dpToPx(14F)
    val smallTextSize: Float = DimensionUtil.dpToPx(10F)

    /**
     * Sizes of the spread (full-height) form: its height, the height of one of its six rows, and
     * how much taller that row is than rowHeight. They stay at zero until the date view's first
     * layout sets them. Every user of this object shares them.
     */
    var spreadHeight: Int = 0
    var spreadRowHeight: Int = 0
    var spreadRowExtra: Int = 0
    /**
     * DST_OUT erases the destination wherever the source is drawn, so shapes painted with it cut
     * holes in what lies below.
     */
    val clearXfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    /**
     * Each column i spans from i*cellWidth to (i+1)*cellWidth, both truncated, over the full
     * height. Adjacent regions therefore share an edge with no gap. For example, with a cellWidth
     * of 51.4, column 1 runs from 51 to 102.
     */
    fun layoutDayRegions(cellWidth: Float, height: Int) {
        for (index in dayRegions.indices) {
            dayRegions[index].set(
                (index * cellWidth).toInt(),
                0,
                ((index + 1) * cellWidth).toInt(),
                height
            )
        }
    }

    fun layoutCellRegions(cellWidth: Float, cellHeight: Float) {
        for (row in cellRegions.indices) {
            // The column count is taken from row 0, which holds because every row was built with
            // COLUMN_COUNT entries.
            for (column in cellRegions[0].indices) {
                // For example, with a cellHeight of 50, row 2 spans y from 100 to 150. The x edges
                // are truncated the same way as in layoutDayRegions.
                cellRegions[row][column].set(
                    (column * cellWidth).toInt(),
                    (row * cellHeight).toInt(),
                    ((column + 1) * cellWidth).toInt(),
                    ((row + 1) * cellHeight).toInt()
                )
            }
        }
    }
}
