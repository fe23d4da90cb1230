package app.util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts dimension values to pixels using the system display metrics.
 */
object DimensionUtil {

    /**
     * Converts dp to px.
     */
    fun dpToPx(dp: Float): Float {
        // Uses the system display metrics, not those of any Context.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * Converts dp to px.
     */
    fun intDpToPx(dp: Int): Float {
        return dpToPx(dp.toFloat())
    }

    fun dp(dp: Int): Float = intDpToPx(dp)

    fun dpToPx(dp: Int): Float = intDpToPx(dp)

    /**
     * Applies the px unit to the given value.
     */
    fun px(px: Float): Float {
        // For the px unit, the value comes back unchanged.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_PX,
            px,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * Converts sp to px.
     */
    fun spToPx(sp: Float): Float {
        // Scales with the user's font size setting as well as density.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            Resources.getSystem().displayMetrics
        )
    }
}
