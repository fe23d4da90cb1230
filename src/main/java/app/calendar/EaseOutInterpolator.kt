package app.calendar

import android.view.animation.Interpolator

internal class EaseOutInterpolator : Interpolator {
    // Cubic ease-out that overshoots slightly past 1 before settling.
    override fun getInterpolation(value: Float): Float {
        var input = value
        // Shifting to input - 1 maps 0 to 0 and 1 to exactly 1.
        input = -1.0f + input
        return 1.0f + input * input * (input * 1.9f + 0.9f)
    }
}
