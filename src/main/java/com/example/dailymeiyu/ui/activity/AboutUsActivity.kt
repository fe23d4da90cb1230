/*
 * Shows the installed version and checks a server for a newer one. onCreate fetches off the main
 * thread and stores the returned url in latestVersion; the version label's click handler reads
 * that field to either toast or download.
 */
package com.example.dailymeiyu.ui.activity

import android.os.Bundle
import app.api.NetworkRepository
import app.ui.binding.ActivityAboutUsBinding
import com.example.dailymeiyu.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics.AnalyticsTracker
import app.analytics.AppVersionHelper
import app.analytics.SdkInitializer

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>(ActivityAboutUsBinding::inflate) {
    private var latestVersion: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportAboutUsIm()

        binding.back.setOnClickListener {
            finish()
        }
        // Name and code are joined by an underscore, e.g. name 1.2 and code 5 give "当前版本V1.2_5".
        binding.appCode.text = "当前版本V" + AppVersionHelper.getVersionName(this) + "_" + AppVersionHelper.getVersionCode(this)
        // The network call runs on IO and its result comes back on Main, so views are only touched
        // on the UI thread.
        launch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) {
                NetworkRepository.fetchVersion()
            }
            if (data != null) {
                latestVersion = data.url
                binding.appCodeText.text = "最新版本"
                // If data arrives with a null url, the label stays "最新版本" and clicks still show
                // the toast.
                if (latestVersion != null) {
                    binding.appCodeText.text = "版本更新"
                }
            }
        }
        binding.appCodeText.setOnClickListener {
            // Also reached when the label is tapped before the fetch finishes, or when the fetch
            // returned null.
            if (latestVersion == null){
                SdkInitializer.showToast("已经是最新版本")
            }
            // 下载最新版本
            latestVersion?.let {
                downloadApk(it)
            }
        }
    }
}
