/*
 * Only switches RulerView's axis flag; touch handling, drawing and values all come from RulerView.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads

/**
 * RulerView standing upright: larger values lie above the mark and the scale is dragged up and down.
 */
class VerticalRulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RulerView(context, attrs, defStyleAttr) {

    override val vertical = true
}
