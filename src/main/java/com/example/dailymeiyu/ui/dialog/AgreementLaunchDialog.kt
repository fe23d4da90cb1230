/*
 * Shows the launch agreement prompt, with two tappable titles inside the consent text, and passes
 * the two button taps to callbacks supplied by the caller. Neither button dismisses the dialog, so
 * closing it is left to cancelCallback and confirmCallback. Those must be set before the user
 * taps.
 */
package com.example.dailymeiyu.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import app.analytics.EventTracker
import app.ui.binding.AgreementLaunchDialogBinding as DialogAgreementLaunchBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment

class AgreementLaunchDialog : BaseDialogFragment<DialogAgreementLaunchBinding>(DialogAgreementLaunchBinding::inflate) {

    /**
     * Runs when the user taps disagree; while it is null the tap is ignored.
     */
    var cancelCallback: (() -> Unit)? = null
    var confirmCallback: (() -> Unit)? = null

    private fun onCancelClicked(v: View) {
        cancelCallback?.run {
            invoke()
        }
    }

    private fun onConfirmClicked(v: View) {
        confirmCallback?.run {
            invoke()
        }
    }

    /**
     * Both bracketed titles must appear in the string resource, because indexOf returns -1
     * otherwise and the span range would be invalid. Each title is 6 characters including its
     * brackets, which gives the span end.
     */
    private fun setupPrivacySpans() {
        val content = requireContext().getString(R.string.app_privacy_protocol)
        val protocolStart = content.indexOf("《用户协议》")
        val privacyStart = content.indexOf("《隐私政策》")
        SpannableString(content).run {
            // Opens the user agreement only while the fragment still has a context.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.run {
                        EventTracker.openUserAgreement(this)
                    }
                }

                // Draws the title in a fixed purple with an underline and no highlight background.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#6042DD")
                    ds.bgColor = Color.TRANSPARENT
                    ds.isUnderlineText = true
                }
            }, protocolStart, protocolStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    context?.run {
                        EventTracker.openPrivacyPolicy(this)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#6042DD")
                    ds.bgColor = Color.TRANSPARENT
                    ds.isUnderlineText = true
                }
            }, privacyStart, privacyStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod passes taps on the text to the ClickableSpans; without it the
            // spans are drawn but never receive onClick.
            binding.content.movementMethod = LinkMovementMethod.getInstance()
            binding.content.text = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.disagree.setOnClickListener { onCancelClicked(it) }
        binding.agreeWith.setOnClickListener { onConfirmClicked(it) }
        setupPrivacySpans()
    }

}
