/*
 * Base activity for view-binding screens. onCreate forces light mode, inflates the binding from
 * the constructor lambda and sets it as the content. It then makes the status bar transparent,
 * with the content padded clear of it, and paints the bar black. Page analytics run on resume and
 * pause, and activity results go to the share SDK. Coroutines run under a job cancelled in
 * onDestroy, and downloadApk saves an APK while updating a progress notification, then starts
 * install.
 */
package com.example.dailymeiyu.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBinding
import com.example.dailymeiyu.util.UserUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.UMShareAPI
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import utils.SystemBarUtil
import utils.UpdateNotification
import utils.FileNameUtil as UrlUtil

/**
 * Subclasses pass their binding's inflate function; binding is lateinit, so reading it before
 * onCreate has assigned it throws.
 */
abstract class BaseActivity<VB : ViewBinding>(private val bindingInflater: (LayoutInflater) -> VB) : AppCompatActivity() ,CoroutineScope {

    private val scope = MainScope()
    private val job = Job()
    /**
     * Coroutines launched from the activity run on the main thread as children of job, so
     * cancelling job stops them all.
     */
    private val context = job + Dispatchers.Main
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the activity is created with the light theme already
        // set; the setting applies app-wide.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)

        //设置布局
        val layoutInflater = layoutInflater
        val viewBinding = bindingInflater.invoke(layoutInflater)
        setContentView(viewBinding.root)
        binding = viewBinding

        // Must follow setContentView, because setImmersiveStatusBar walks the children of
        // android.R.id.content; the black colour then replaces the transparent default.
        setImmersiveStatusBar()
        SystemBarUtil.setBarColor(this, Color.BLACK)
    }

    override val coroutineContext: CoroutineContext get() = context


    /**
     * Looks up the internal Window styleable array by reflection, resolves it against this
     * activity's theme and passes it to ActivityInfo.isTranslucentOrFloating; the typed array is
     * recycled before returning.
     */
    private fun isWindowTranslucent(): Boolean {
        val idArrayWindow = Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
        val typedArray: TypedArray = obtainStyledAttributes(idArrayWindow)
        val methodCompareActivityWindowInfo = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
        methodCompareActivityWindowInfo.isAccessible = true
        val result = methodCompareActivityWindowInfo.invoke(null, typedArray) as Boolean
        methodCompareActivityWindowInfo.isAccessible = false
        typedArray.recycle()
        return result
    }

    override fun onResume() {
        super.onResume()
        // The page name is the concrete subclass's class name, so each screen is reported
        // separately; onPause ends the same page.
        MobclickAgent.onPageStart(javaClass.name)
        MobclickAgent.onResume(this)          // 统计时长
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(javaClass.name)
        MobclickAgent.onPause(this)
    }

    fun setImmersiveStatusBar(@ColorInt color: Int = Color.TRANSPARENT) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Stable fullscreen layout lets content draw under the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = color

        val viewGroup = this.findViewById<ViewGroup>(android.R.id.content)
        val count = viewGroup.childCount
        // Only direct children that are ViewGroups get fitsSystemWindows, which pads them back out
        // from under the bar.
        for (i in 0 until count) {
            val childAt = viewGroup.getChildAt(i)
            if (childAt is ViewGroup) {
                childAt.fitsSystemWindows = true
                childAt.clipToPadding = true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The share SDK sees every result first so its share or login callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    fun downloadApk(videoUrl:String){
        UpdateNotification.show("App正在更新下载...",this)
        // App-private directory, created on first use; the file name comes from the URL, so the
        // same URL always maps to the same path.
        val appApk = this.filesDir.toString()+"/appApk"
        val appApkDir = File(appApk)
        if (!appApkDir.exists()) {
            appApkDir.mkdirs()
        }
        val apkFile = File(appApk, UrlUtil.toFileName(videoUrl)+".apk")
        val task = FileDownloader.getImpl().create(videoUrl).setPath(apkFile.absolutePath)
        task.setListener(object : FileDownloadListener() {
            /**
             * 警告
             */
            override fun warn(task: BaseDownloadTask?) {}

            /**
             * 等待
             */
            override fun pending(task: BaseDownloadTask?, soFar: Int, total: Int) {}

            /**
             * 下载中
             */
            override fun progress(task: BaseDownloadTask?, soFar: Int, total: Int) {
                // For example soFar 512 of total 2048 gives 25.0, shown as 25%; notification id 1
                // is rebuilt and updated in place each call.
                val progress: Float = soFar.toFloat() / total * 100
                Log.e("_KG_NW_", "progress:$progress")
                UpdateNotification.builder.setProgress(100,progress.toInt(),false)
                UpdateNotification.builder.setContentText("下载进度:"+progress.toInt() + "%")
                UpdateNotification.notification = UpdateNotification.builder.build()
                UpdateNotification.manager.notify(1, UpdateNotification.notification)
            }

            /**
             * 下载出错
             */
            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                // On failure the notification is removed and nothing retries.
                UpdateNotification.manager.cancelAll()

            }

            /**
             * 停留暂停状态
             */
            override fun paused(task: BaseDownloadTask?, soFar: Int, total: Int) {}

            /**
             * 下载完成
             */
            override fun completed(task: BaseDownloadTask?) {
                UpdateNotification.builder.setProgress(100,100,false)
                UpdateNotification.builder.setContentText("下载进度:"+100 + "%")
                UpdateNotification.notification = UpdateNotification.builder.build()
                UpdateNotification.manager.notify(1, UpdateNotification.notification)
                // The 100% state is posted and then every notification is cleared before the
                // installer is launched with the saved file path.
                UpdateNotification.manager.cancelAll()
                UserUtil.installApk(this@BaseActivity,apkFile.absolutePath,packageName)
            }
        })
        task.start()
    }

    override fun onDestroy() {
        // Cancelling job stops this activity's coroutines before the activity is torn down.
        if (!job.isCancelled) {
            job.cancel()
        }
        super.onDestroy()
    }
}
