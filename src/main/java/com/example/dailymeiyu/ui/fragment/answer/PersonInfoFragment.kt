/*
 * Collects height and weight through two ruler widgets. Both values are stored as Ints in tenths
 * of the displayed unit, with defaults of 1600 and 650. Each ruler's change listener updates the
 * shown text and writes the value back in tenths.
 */
package com.example.dailymeiyu.ui.fragment.answer

import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import app.analytics.AnalyticsTracker
import app.fragment.BaseBindingFragment
import app.ui.binding.FragmentHeightWeightBinding
import java.text.DecimalFormat

class PersonInfoFragment(var height: Int? = 1600, var weight: Int? = 650) :
    BaseBindingFragment<FragmentHeightWeightBinding>(FragmentHeightWeightBinding::inflate) {

    private var vibrator: Vibrator? = null

    override fun onBindingReady(view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(view, savedInstanceState)
        height = height ?: 1600
        weight = weight ?: 650
        // Values are stored in tenths of the displayed unit
        binding.heightPerson.text = (height!! / 10).toString()
        // The weight keeps one decimal, so 650 becomes 65.0 and displays as "65.0".
        binding.widthPerson.text = DecimalFormat(".0").format(weight!! / 10f)
        AnalyticsTracker.reportGuideIm("身高体重")
        vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        binding.rulerHeight.setValue(weight!! / 10f, 0f, 200f, 0.1f)
        binding.rulerHeight.setOnValueChangeListener { weightValue ->
            onWeightChanged(this, weightValue)
        }
        binding.verticalRulerHeight.setValue(height!! / 10f, 0f, 200f, 1f)
        binding.verticalRulerHeight.setOnValueChangeListener { heightValue ->
            onHeightChanged(this, heightValue)
        }
    }

    private fun onWeightChanged(fragment: PersonInfoFragment, weightValue: Float) {
        fragment.vibrateFeedback()
        fragment.binding.widthPerson.text = weightValue.toString()
        // A ruler value of 70.5 is stored as 705.
        fragment.weight = (weightValue * 10).toInt()
    }

    private fun onHeightChanged(fragment: PersonInfoFragment, heightValue: Float) {
        fragment.vibrateFeedback()
        fragment.binding.heightPerson.text = heightValue.toInt().toString()
        // A ruler value of 172.0 displays as "172" and is stored as 1720.
        fragment.height = (heightValue * 10).toInt()
    }

    private fun vibrateFeedback() {

    }
}
