/*
 * Abstract supplier of tag views: a count, then one view per position, made with a parent that may
 * be null.
 */
package app.widget

import android.view.View
import android.view.ViewGroup

/**
 * Supplies the tag views of a TagLayout: getItemCount() tags, each made by getItemView.
 */
abstract class TagViewAdapter {

    abstract fun getItemView(position: Int, parent: ViewGroup?): View

    abstract fun getItemCount(): Int
}
