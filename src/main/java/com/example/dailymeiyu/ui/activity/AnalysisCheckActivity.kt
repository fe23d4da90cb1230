/*
 * Plays a three-second progress animation from 0 to 100, then opens ReportingResultsActivity. The
 * update listener drives the percentage text, progress bar and stage image. The end listener
 * navigates. onDestroy cancels the stored animator so a destroyed screen does not navigate.
 */
package com.example.dailymeiyu.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import com.example.dailymeiyu.R
import app.ui.binding.ActivityCheckAnalysisBinding
import com.example.dailymeiyu.ui.BaseActivity
import app.analytics.AnalyticsTracker

class AnalysisCheckActivity : BaseActivity<ActivityCheckAnalysisBinding>(ActivityCheckAnalysisBinding::inflate) {
    /**
     * Kept so onDestroy can cancel a run that is still in progress.
     */
    private var analysisAnimator: ValueAnimator? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportProgressIm()
        val objectAnimator = ObjectAnimator.ofFloat(0f, 100f).apply {
            duration = 3000 // 动画持续时间 3 秒
            interpolator = DecelerateInterpolator()
        }
        objectAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue.toString().toFloat()
            val intValue = value.toInt() // 将 float 转为 int
            // Truncation sets the stage boundaries: 65.9 becomes 65 and still shows the mid stage.
            // Values below 34 leave the text and image as laid out.
            if (intValue in 34 until 66) {
                binding.stateText.text = "专家诊断建议"
                binding.img.setImageResource(R.drawable.analysis_mid)
            }else if (intValue in 66 until 101) {
                binding.stateText.text = "训练课程推荐"
                binding.img.setImageResource(R.drawable.analysis_end)
            }
            binding.seekText.text = "已完成${intValue}%" // 更新文本为进度百分比
            binding.seek.progress = intValue// 更新进度条的进度
        }
        objectAnimator.addListener(object : android.animation.Animator.AnimatorListener {
            // Written by onAnimationCancel and read by onAnimationEnd on the same listener
            // instance.
            private var cancelled = false
            override fun onAnimationStart(animation: android.animation.Animator) {}
            // Android also calls this after a cancel, so a cancelled run returns early.
            override fun onAnimationEnd(animation: android.animation.Animator) {
                if (cancelled) return
                // The "data" extra this screen received is passed on unchanged, or as null if it
                // was absent.
                startActivity(
                    Intent(this@AnalysisCheckActivity, ReportingResultsActivity::class.java)
                        .putExtra("data",intent.getStringExtra("data"))
                )
                finish() // 启动新 Activity 后关闭当前 Activity
            }
            override fun onAnimationCancel(animation: android.animation.Animator) {
                cancelled = true
            }
            override fun onAnimationRepeat(animation: android.animation.Animator) {}
        })
        objectAnimator.start()
        analysisAnimator = objectAnimator
    }

    override fun onDestroy() {
        // Cancelling fires onAnimationCancel and then onAnimationEnd, and the cancelled flag makes
        // the latter return early.
        analysisAnimator?.cancel()
        analysisAnimator = null
        super.onDestroy()
    }
}
