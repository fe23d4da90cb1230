/*
 * Changes only measurement; drawing and corner clipping come from RoundCornerImageView.
 */
package com.example.dailymeiyu.util.picselect

import android.content.Context
import android.util.AttributeSet
import com.example.dailymeiyu.view.RoundCornerImageView
import kotlin.jvm.JvmOverloads

/**
 * Grid thumbnail: a rounded-corner image view whose height always equals its width.
 */
class RoundedSquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RoundCornerImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring with the width spec for both sides gives a height equal to the width, e.g.
        // exactly 120 px wide means 120 px high.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
