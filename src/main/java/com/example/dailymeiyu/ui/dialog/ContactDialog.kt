/*
 * Shows a QR-code dialog for either a personal contact or a group, chosen by the constructor's
 * type. onViewCreated first fills every view from bundled drawables and fixed text. If AppState
 * holds the matching JSON, it then overrides the name, avatar and QR image with remote values
 * loaded through Glide. qrBitmap follows the QR image on screen, so the save button writes
 * whatever QR the user sees. Saving or closing dismisses the dialog.
 */
package com.example.dailymeiyu.ui.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.analytics.ImageSaver
import state.AppState
import app.ui.binding.DialogContactBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment
import org.json.JSONObject

class ContactDialog @JvmOverloads constructor(val type: String = PERSON_TYPE) : BaseDialogFragment<DialogContactBinding>(
        DialogContactBinding::inflate
) {

    /**
     * Bitmap handed to ImageSaver. It is null until onViewCreated decodes the bundled QR drawable,
     * and a remote QR replaces it when Glide delivers one.
     */
    private var qrBitmap: Bitmap? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.reportQrCode()
        if (type == PERSON_TYPE) {
            // Decoded apart from the ImageView so that a Bitmap is ready to save even if no remote
            // QR ever arrives.
            qrBitmap = BitmapFactory.decodeResource(resources, R.drawable.erweima_person)
            binding.erweimaImg.setImageResource(R.drawable.erweima_person)
            binding.image.setImageResource(R.mipmap.app_logo)
            binding.name.text = "专属导师Lan Xi"
            binding.bottomText1.text = "扫码添加专属导师"
            binding.bottomText2.text = "任何问题可以咨询老师为您解答"
            // personInfo is parsed as JSON text. JSONObject throws on malformed text, and
            // getString throws when a key is absent, so nickname, avatar and qrcode must all be
            // present, even if empty.
            val personInfo = AppState.personInfo
            if (personInfo != null) {
                val jsonObject = JSONObject(personInfo)
                val nickName = jsonObject.getString("nickname")
                // An empty nickname keeps the default name set above.
                if (!TextUtils.isEmpty(nickName)) {
                    binding.name.text = nickName
                }
                val avatar = jsonObject.getString("avatar")
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(this)
                            .load(avatar)
                            .error(R.mipmap.app_logo)
                            .into(binding.image)
                }
                val qrCode = jsonObject.getString("qrcode")
                if (!TextUtils.isEmpty(qrCode)) {
                    // Loaded as a Bitmap into a custom target rather than straight into the
                    // ImageView, so the result can also be kept in qrBitmap. SimpleTarget does not
                    // override onLoadFailed, so on failure onResourceReady is not called, and the
                    // image and qrBitmap keep the bundled QR.
                    Glide.with(this)
                            .asBitmap()
                            .load(qrCode)
                            .error(R.drawable.erweima_person)
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    qrBitmap = resource
                                    binding.erweimaImg.setImageBitmap(qrBitmap)
                                }
                            })
                }
            }
        } else {
            // Mirrors the personal branch with group resources. It has no nickname override, so
            // the group name always stays the fixed text.
            qrBitmap = BitmapFactory.decodeResource(resources, R.drawable.erweima_group)
            binding.erweimaImg.setImageResource(R.drawable.erweima_group)
            binding.image.setImageResource(R.drawable.group_head)
            binding.name.text = "产后修复群聊"
            binding.bottomText1.text = "每日打卡分享交流群"
            binding.bottomText2.text = "扫码加入 一起变美"
            // Same JSON rule as personInfo: avatar and qrcode must both exist as keys.
            val groupInfo = AppState.groupInfo
            if (groupInfo != null) {
                val jsonObject = JSONObject(groupInfo)
                val avatar = jsonObject.getString("avatar")
                if (!TextUtils.isEmpty(avatar)) {
                    Glide.with(this)
                            .load(avatar)
                            .error(R.drawable.group_head)
                            .into(binding.image)
                }
                val qrCode = jsonObject.getString("qrcode")
                if (!TextUtils.isEmpty(qrCode)) {
                    Glide.with(this)
                            .asBitmap()
                            .load(qrCode)
                            .error(R.drawable.erweima_group)
                            .into(object : SimpleTarget<Bitmap?>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                    qrBitmap = resource
                                    binding.erweimaImg.setImageBitmap(qrBitmap)
                                }
                            })
                }
            }
        }
        binding.close.setOnClickListener { v: View -> onCloseClick(v) }
        binding.saveImg.setOnClickListener { v: View -> saveQrCode(v) }
    }

    /**
     * Does nothing while qrBitmap is null; otherwise it saves the current QR, shows a toast and
     * dismisses.
     */
    private fun saveQrCode(v: View) {
        if (qrBitmap == null) {
            return
        }
        ImageSaver.saveImage(context, qrBitmap!!)
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()
        dismissSafely()
    }

    private fun onCloseClick(v: View) {
        dismissSafely()
    }

    companion object {
        const val PERSON_TYPE = "Person"
        const val GROUP_TYPE = "group"
    }

}
