/*
 * Builds a settings-style row by inflating user_info_item_view into this layout and keeping its
 * left text, right text and right icon. XML attributes set their initial contents and the icon's
 * visibility once, in init; afterwards the setters change the right side and getText reads the
 * right text back.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads

class UserInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayoutCompat(context, attrs, defStyleAttr) {
    private var leftText: AppCompatTextView? = null
    private var rightText: AppCompatTextView? = null
    private var rightIcon: AppCompatImageView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.user_info_item_view, this)

        leftText = view.findViewById(R.id.left_text)
        rightText = view.findViewById(R.id.right_text)
        rightIcon = view.findViewById(R.id.right_icon)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.UserInfoItemView)


        // Attributes are read by raw index into R.styleable.UserInfoItemView, so each index must
        // match that array's order; absent strings or drawables leave the layout's defaults.
        val leftTextString = attributes.getString(1)
        leftTextString?.let { leftText?.text = it }

        val rightTextString = attributes.getString(3)
        rightTextString?.let { rightText?.text = it }

        val rightIconDrawable = attributes.getDrawable(2)
        rightIconDrawable?.let { rightIcon?.setImageDrawable(it) }

        // The icon shows unless the attribute is set to false.
        val isRightNext = attributes.getBoolean(0, true)
        rightIcon?.visibility = if (isRightNext) View.VISIBLE else View.GONE
        attributes.recycle()
    }

    fun getText(): String {
        return rightText!!.text.toString()
    }
    fun setRightNext(next: Boolean) {
        rightIcon?.visibility = if (next) View.VISIBLE else View.GONE
    }

    fun setRightText(text: String) {
        rightText?.text = text
    }

}
