/*
 * Shows a row of five segment views from an inflated layout and lights up a leading run of them to
 * mark answer progress. The constructor inflates the layout into this LinearLayoutCompat, keeps
 * the five segments and starts at status 0. Callers then move the highlight with setCheckStatus,
 * which resets every segment before painting the checked ones, so calls may come in any order.
 */
package com.example.dailymeiyu.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.example.dailymeiyu.R
import kotlin.jvm.JvmOverloads

class AnswerLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * A segment stays null if the inflated layout has no view with the matching id, and every
     * later call on it is then skipped through the safe call.
     */
    private var line1: View? = null
    private var line2: View? = null
    private var line3: View? = null
    private var line4: View? = null
    private var line5: View? = null

    init {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.answer_lline_view, this)

        line1 = inflate.findViewById(R.id.line1)
        line2 = inflate.findViewById(R.id.line2)
        line3 = inflate.findViewById(R.id.line3)
        line4 = inflate.findViewById(R.id.line4)
        line5 = inflate.findViewById(R.id.line5)

        // Marks the first segment as checked from the start, so a fresh view does not appear fully
        // empty.
        setCheckStatus(0)
    }

    /**
     * Checks segments 1 through status + 1, so status 2 checks three segments and status 4 checks
     * all five. Any other value, such as -1 or 5, matches no branch and leaves all five unchecked
     * after the reset.
     */
    fun setCheckStatus(status: Int) {
        line1?.setBackgroundResource(R.drawable.bg_answer_line_uncheck)
        line2?.setBackgroundResource(R.drawable.bg_answer_line_uncheck)
        line3?.setBackgroundResource(R.drawable.bg_answer_line_uncheck)
        line4?.setBackgroundResource(R.drawable.bg_answer_line_uncheck)
        line5?.setBackgroundResource(R.drawable.bg_answer_line_uncheck)

        when (status) {
            0 -> {
                line1?.setBackgroundResource(R.drawable.bg_answer_line_check)
            }
            1 -> {
                line1?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line2?.setBackgroundResource(R.drawable.bg_answer_line_check)
            }
            2 -> {
                line1?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line2?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line3?.setBackgroundResource(R.drawable.bg_answer_line_check)
            }
            3 -> {
                line1?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line2?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line3?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line4?.setBackgroundResource(R.drawable.bg_answer_line_check)
            }
            4 -> {
                line1?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line2?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line3?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line4?.setBackgroundResource(R.drawable.bg_answer_line_check)
                line5?.setBackgroundResource(R.drawable.bg_answer_line_check)
            }
        }
    }


}
