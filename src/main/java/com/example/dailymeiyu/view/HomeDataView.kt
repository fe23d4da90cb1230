/*
 * Shows a data tile with a value, a unit and a description. The unit and description are fixed
 * from the HomeDataView attributes at indexes 1 and 0 when the view is inflated. Only the value
 * changes later, through setTvData.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads

class HomeDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var tvData: AppCompatTextView? = null
    private var unit: AppCompatTextView? = null
    private var tvDes: AppCompatTextView? = null

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.home_data_view, this)

        tvData = inflate.findViewById(R.id.tv_data)
        unit = inflate.findViewById(R.id.unit)
        tvDes = inflate.findViewById(R.id.tv_des)

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.HomeDataView)
        array.getString(1)?.let {
            unit?.text = it
        }

        array.getString(0)?.let {
            tvDes?.text = it
        }

        // Recycling returns the TypedArray once both strings have been read, so it is not used
        // again after this.
        array.recycle()
    }

    /**
     * Replaces only the value text and leaves the unit and description from construction as they
     * are.
     */
    fun setTvData(string: String) {
        tvData?.text = string
    }

}
