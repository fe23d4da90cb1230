/*
 * Supplies a rounded-rectangle outline sized to the view whenever the outline is updated, so the
 * corners follow size changes.
 */
package widget

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view to a rectangle with corners of the given radius in px (use with clipToOutline). */
class RoundOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // A radius of 0 gives a plain rectangle.
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
