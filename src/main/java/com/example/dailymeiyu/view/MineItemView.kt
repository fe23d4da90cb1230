/*
 * Shows a row with a leading icon and a label, both set once from the MineItemView attributes when
 * the view is built. Index 1 supplies the text and index 0 supplies the drawable.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads

class MineItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var textView: AppCompatTextView? = null
    private var iconLeft: AppCompatImageView? = null

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.mine_item_view, this)

        textView = inflate.findViewById(R.id.text)
        iconLeft = inflate.findViewById(R.id.icon_left)


        val array =
            context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        array.getString(1)?.let {
            textView?.text = it
        }
        // If the attribute is absent, getDrawable returns null and the icon keeps whatever the
        // inflated layout gave it. The label above follows the same rule for a missing string.
        array.getDrawable(0)?.let {
            iconLeft?.setImageDrawable(it)
        }
        array.recycle()
    }


}
