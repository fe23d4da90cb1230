/*
 * Shows a web page from the "url" extra in a WebView. The header title comes from the "title"
 * extra or, when that is absent, from the page's own title. initWebView runs after webView is
 * assigned in onCreate and before the URL loads. It enables JavaScript and DOM storage, turns off
 * caching and keeps link navigation inside the WebView. Back first walks the WebView history and
 * closes the activity only when there is no earlier page.
 */
package com.example.dailymeiyu.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.ActivityWebviewBinding
import com.example.dailymeiyu.ui.BaseActivity

class WebViewActivity : BaseActivity<ActivityWebviewBinding>(ActivityWebviewBinding::inflate) {

    private var title: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings: WebSettings = webView.getSettings()
        webSettings.domStorageEnabled = true //开启DOM
        webSettings.javaScriptEnabled = true //开启js
        webSettings.setSupportZoom(true) //开启缩放功能
        webSettings.blockNetworkImage = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW //支持https、http混合模式
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //适应内容大小

        webSettings.defaultTextEncodingName = "utf-8" //设置编码格式


        // The cache is cleared and LOAD_NO_CACHE is set, so every load fetches fresh content.
        webView.clearCache(true)
        webView.getSettings().cacheMode = WebSettings.LOAD_NO_CACHE

        webView.webViewClient = UrlLoadingClient()



        // 设置WebChrome 网页标题
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                // A page title replaces the header only when no "title" extra was passed.
                if (!TextUtils.isEmpty(title) && this@WebViewActivity.title == null) {
                    binding.title.text = title
                }
            }
        }


        webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
    }

    class UrlLoadingClient : WebViewClient() {

        /**
         * Every link opens inside this same WebView instead of being handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webView = binding.webView

        title = intent.getStringExtra("title")
        initWebView()

        val url = intent.getStringExtra("url")
        if (url != null) {
            webView.loadUrl(url)
        }

        binding.back.setOnClickListener {
            onBackPressed()
        }

        if (title != null) {
            binding.title.text = title
        }
    }

    override fun onPause() {
        super.onPause()
        // Reloads the page every time the activity is paused.
        webView.reload()
    }

}
