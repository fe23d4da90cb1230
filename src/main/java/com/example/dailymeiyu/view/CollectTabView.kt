/*
 * Shows a tab made of a label and a marker view, with the label text read from the CollectTabView
 * attribute at index 0 when the view is built. setIsCheck then switches between the checked and
 * unchecked look. Nothing in the constructor calls it, so the first look comes from the inflated
 * layout.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads

class CollectTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private var textView: AppCompatTextView? = null
    private var tagView: View? = null

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.collect_tab_view, this)

        textView = inflate.findViewById(R.id.text)
        tagView = inflate.findViewById(R.id.tag)

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.CollectTabView)
        array.getString(0)?.let {
            textView?.text = it
        }
        // The TypedArray has to be recycled once reading is done, and it is not read again after
        // this.
        array.recycle()
    }

    /**
     * A checked tab shows the marker and a larger, darker 16 sp label. An unchecked tab uses a 14
     * sp grey label and makes the marker INVISIBLE, which keeps its space reserved in the layout.
     */
    fun setIsCheck(isCheck: Boolean) {
        if (isCheck) {
            tagView?.visibility = View.VISIBLE
            textView?.textSize = 16f
            textView?.setTextColor(Color.parseColor("#393848"))
        } else {
            textView?.textSize = 14f
            textView?.setTextColor(Color.parseColor("#858585"))
            tagView?.visibility = View.INVISIBLE
        }
    }


}
