/*
 * Runs a two-option choice where `deliverMode` 0 means the first option is selected and 1 means
 * the second. Each click handler restyles both options and sets the mode. On setup, the first
 * option is clicked to set the baseline, and the second is clicked afterwards only if the starting
 * mode was 1.
 */
package com.example.dailymeiyu.ui.fragment.answer

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.fragment.BaseBindingFragment
import com.example.dailymeiyu.R
import app.ui.binding.FragmentDeliverBinding

class DeliverFragment(var deliverMode: Int? = 1) :
    BaseBindingFragment<FragmentDeliverBinding>(FragmentDeliverBinding::inflate) {


    override fun onBindingReady(view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(view, savedInstanceState)
        // A null mode passed to the constructor is treated as 0, the first option.
        deliverMode = deliverMode?:0
        AnalyticsTracker.reportGuideIm("分娩方式")
        binding.text1.setOnClickListener { onFirstOptionClick(this, it) }
        binding.text2.setOnClickListener { onSecondOptionClick(this, it) }
        // The starting mode must be saved first, because the click below runs its listener at once
        // and overwrites `deliverMode` with 0.
        val startMode = deliverMode
        binding.text1.performClick()
        Log.e("_KG_NW_", "onCreateView: $deliverMode")
        if (startMode == 1) {
            // This restores the saved choice, leaving the mode at 1 and the second option styled
            // as checked.
            binding.text2.performClick()
        }
    }

    /**
     * Both backgrounds are reset to unchecked before one is marked checked, so exactly one option
     * looks selected. The later call on `text1` replaces the earlier one.
     */
    private fun onFirstOptionClick(fragment: DeliverFragment, view: View) {
        fragment.binding.text1.setBackgroundResource(R.drawable.shap_deliver_uncheck)
        fragment.binding.text2.setBackgroundResource(R.drawable.shap_deliver_uncheck)
        fragment.binding.text1.setBackgroundResource(R.drawable.shap_deliver_check)
        fragment.binding.text1.setTextColor(Color.parseColor("#917DE5"))
        fragment.binding.text2.setTextColor(Color.parseColor("#8B8A99"))
        fragment.binding.text1.typeface = Typeface.DEFAULT_BOLD
        fragment.binding.text2.typeface = Typeface.DEFAULT
        deliverMode = 0
    }

    private fun onSecondOptionClick(fragment: DeliverFragment, view: View) {
        fragment.binding.text1.setBackgroundResource(R.drawable.shap_deliver_uncheck)
        fragment.binding.text2.setBackgroundResource(R.drawable.shap_deliver_uncheck)
        fragment.binding.text1.setTextColor(Color.parseColor("#8B8A99"))
        fragment.binding.text2.setTextColor(Color.parseColor("#917DE5"))
        fragment.binding.text2.setBackgroundResource(R.drawable.shap_deliver_check)
        fragment.binding.text2.typeface = Typeface.DEFAULT_BOLD
        fragment.binding.text1.typeface = Typeface.DEFAULT
        deliverMode = 1
    }


}
