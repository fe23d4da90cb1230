/*
 * Builds a shareable card from intent extras (title text and day number), the time the screen
 * opens, one random text and one random picture taken from JSON arrays in AppState, and the user's
 * name and avatar fetched in the background. The first save or share tap renders the card view to
 * a bitmap. That bitmap is then written out through ImageSaver or handed to ShareUtils, either
 * with its default target or with SHARE_MEDIA.WEIXIN_CIRCLE.
 */
package com.example.dailymeiyu.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsTracker
import app.analytics.AvatarLoader
import app.analytics.ClickTracker
import app.analytics.ImageSaver
import app.analytics.ShareUtils
import app.api.NetworkRepository
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import app.ui.binding.ActivityEverydayShareBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.util.formatMillis
import com.umeng.socialize.bean.SHARE_MEDIA
import state.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import kotlin.random.Random

class EverydayShareActivity : BaseActivity<ActivityEverydayShareBinding>(ActivityEverydayShareBinding::inflate) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportShareCardsIm()
        binding?.back?.setOnClickListener {
            finish()
        }
        intent.getStringExtra("title")?.let {
            binding?.contentText?.text=it
        }
        // A missing day extra is shown as 0.
        val currentDay=intent.getIntExtra("day",0)
        binding?.day?.text = currentDay.toString()
        binding?.timeEnd?.text=formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm")
        val mInstance=AppState
        Log.e("shareText-", "onCreate: "+mInstance.getShareText())
        mInstance.getShareText()?.let {
            // The stored share text is a JSON array string, and one entry is picked uniformly.
            // With 3 entries, nextInt(0, 3) returns 0, 1 or 2 because the upper bound is
            // exclusive. An empty array gives an empty range, which makes nextInt throw.
            val shareTexts = JSONArray(it);
            val randomIndex = Random.nextInt(0, shareTexts.length())
            binding?.markText?.text=shareTexts.getString(randomIndex)
        }
        mInstance.getShareImages()?.let {
            // The image list gets the same random pick, and the chosen string is passed to Glide
            // as the path or URL to load.
            val shareImages = JSONArray(it);
            val imageIndex = Random.nextInt(0, shareImages.length())
            val imagePath=shareImages.getString(imageIndex)
            Glide.with(this).load(imagePath).into(binding!!.image)
        }

        // User info is fetched on the IO dispatcher and the views are filled after withContext
        // returns to the coroutine's own context. A null response or null data leaves the name and
        // avatar views as they were.
        launch {
            val response = withContext(Dispatchers.IO){
                NetworkRepository.getUserInfo(true)
            }
            response?.data?.let {
                binding?.userName?.text=it.getNicknameText()
                AvatarLoader.load(this@EverydayShareActivity, it.getAvatarUrl(), binding!!.userHead)
            }
        }
        binding?.saveImg?.setOnClickListener {
            ClickTracker.track(it)
            // Saving and both share buttons use the same cached bitmap, so every later action
            // sends whatever the card looked like at the first tap.
            ImageSaver.save(this, captureBitmap(binding!!.viewImg))
            Toast.makeText(this@EverydayShareActivity,"保存成功",
                Toast.LENGTH_SHORT).show()
        }
        binding?.shareWx?.setOnClickListener {
            ClickTracker.track(it)
            ShareUtils.shareImage(this@EverydayShareActivity, captureBitmap(binding!!.viewImg))
        }
        binding?.shareWxCircle?.setOnClickListener {
            ClickTracker.track(it)
            ShareUtils.shareImage(this@EverydayShareActivity, captureBitmap(binding!!.viewImg), SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        // The logo view is made visible only when a logo URL exists, and a failed load shows the
        // bundled app_logo instead.
        mInstance.getLogoUrl()?.let {
            binding?.erweima?.visibility = View.VISIBLE
            Glide.with(this@EverydayShareActivity)
                .load(it).error(R.mipmap.app_logo)
                .into(binding!!.erweima)
        }
    }

    /**
     * Holds the first rendered card and stays null until captureBitmap runs.
     */
    private var cachedBitmap: Bitmap? = null

    // Draws the view into a bitmap once and reuses it afterwards
    private fun captureBitmap(view: View): Bitmap {
        // The bitmap takes the view's current laid-out size at 4 bytes per pixel, so a 1000x1500
        // view needs about 6 MB.
        return cachedBitmap ?: run {
            val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bmp))
            cachedBitmap = bmp
            bmp
        }
    }
}
