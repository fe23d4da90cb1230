/*
 * Shows the first-run guide screen and reports a landing event to AnalyticsTracker when created.
 * One button opens AnswerActivity and keeps this screen underneath it. The other records the guide
 * as done in AppState, opens MainActivity and closes the guide.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.ui.binding.GuideStartBinding
import com.example.dailymeiyu.ui.BaseActivity
import state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartGuideActivity : BaseActivity<GuideStartBinding>(
    GuideStartBinding::inflate
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Reported on every onCreate, including recreation after a configuration change.
        AnalyticsTracker.reportNewbieLandingIm()


        binding.testView.setOnClickListener {
            onAnswerClick(it)
        }
        binding.goAppView.setOnClickListener {
            onEnterClick(it)
        }
    }

    private fun onAnswerClick(view: View) {
        // 跳转到答案页面
        val intent = Intent(this, AnswerActivity::class.java)
        // No finish here, so returning from AnswerActivity lands back on the guide.
        startActivity(intent)
    }

    private fun onEnterClick(view: View) {

        // These steps run in order on the main dispatcher: the guide flag is set before
        // MainActivity starts, and finish comes last.
        launch(Dispatchers.Main) {
            Log.e("_KG_NW_", "onCreate: " + this)
            // 设置引导已完成
            AppState.instance.setGuideDone(true)

            // 跳转到主页面
            val intent = Intent(this@StartGuideActivity, MainActivity::class.java)
            startActivity(intent)

            // 关闭当前Activity
            finish()
        }

    }
}
