/*
 * Shows a share panel that slides up into view and sends shareUrl to WeChat or WeChat Moments
 * through ShareUtils, dismissing after each share. It also closes on a tap on the root, a tap on
 * the close area or a long enough downward drag. onViewCreated fills in a default URL before any
 * share button can be pressed, which keeps the non-null assertions in the click handlers from
 * failing.
 */
package com.example.dailymeiyu.ui.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.analytics.ShareUtils
import app.ui.binding.DialogShareBinding
import com.example.dailymeiyu.ui.BaseDialogFragment
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享弹窗。
 */
class ShareDialog(
    var shareUrl: String? = null,
    val shareTitle: String? = "悦己爱上自己"
) : BaseDialogFragment<DialogShareBinding>(
    inflate = DialogShareBinding::inflate
) {
    private fun onShareClick(view: View) {
        ShareUtils.share(activity, shareUrl!!, title = shareTitle)
        dismissSafely()
    }

    private fun onDismissClick(view: View) {
        dismissSafely()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to a fixed default URL when the caller gives none.
        if(shareUrl==null){
            shareUrl="http://www.baidu.com"
        }

        binding.wxShare.setOnClickListener(View.OnClickListener { v ->
            onShareClick(v)
        })

        binding.root.setOnClickListener { v ->
            onDismissClick(v)
        }
        binding.allView.setOnTouchListener(this)

        // Dragging the close area scrolls the dialog content; a long enough downward drag dismisses it
        binding.closeView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // touchStartY and dragOffset persist between events, so each move scrolls by the
                // distance since the previous event.
                val action = event?.action
                if (action == MotionEvent.ACTION_DOWN) {
                    touchStartY = event!!.rawY
                    return true
                } else if (action == MotionEvent.ACTION_MOVE) {
                    dragOffset = event!!.rawY - touchStartY
                    // Scrolls by the negated delta: a downward drag of 30 px gives scrollY -30,
                    // which moves the content down.
                    view.scrollBy(0, -dragOffset.toInt())
                    touchStartY = event.rawY

                    // Upward drags past the starting position are undone, so the content can only
                    // move down.
                    if (view.scrollY > 0) {
                        view.scrollTo(0, 0)
                        return false
                    }
                    return true
                } else if (action == MotionEvent.ACTION_UP) {
                    // Dismisses after a downward drag beyond a quarter of the dialog's height: a
                    // height of 800 needs scrollY below -200.
                    if (view.scrollY < -view.height / 4 && dragOffset > 0) {
                        dismissSafely()
                    } else {
                        // A release within 10 px of rest counts as a tap and triggers the close
                        // listener, which dismisses.
                        if (Math.abs(view.scrollY) < 10) {
                            binding.closeView.performClick()
                        } else {
                            view.scrollTo(0, 0)
                        }
                    }
                }
                return true
            }
        })
        // Posted so the animation starts after layout, when the height of allView is known.
        binding.allView.post(Runnable { this.animateIn() })

        binding.weixinCircle.setOnClickListener { v ->
            onWeChatShareClick(v)
        }
        binding.closeView.setOnClickListener { v ->
            onCloseClick(v)
        }
    }

    private fun onWeChatShareClick(view: View) {
        ShareUtils.share(activity, shareUrl!!, SHARE_MEDIA.WEIXIN_CIRCLE, shareTitle)
        dismissSafely()
    }

    private fun onCloseClick(view: View) {
        dismissSafely()
    }

    private fun animateIn() {
        // Slides the panel up from one full height below its place to 0 over one second, slowing
        // toward the end.
        ObjectAnimator.ofFloat(
            binding.allView,
            "translationY",
            binding.allView.height.toFloat(),
            0f
        ).apply {
            duration = 1000
            interpolator = DecelerateInterpolator(2f)
            start()
        }
    }
}
