/*
 * Checks that the privacy and agreement rows of the Mine tab open WebViewActivity on pages served
 * by the test server, and how back behaves inside that page. Each row is tapped on a freshly built
 * MainActivity, and the started page is taken with opened. The test then compares the title and
 * the URL that Robolectric's shadow last saw loaded. It also fetches the privacy page over HTTP to
 * show that the server really serves it, and drives onBackPressed against a history built by hand.
 */
package com.example.dailymeiyu.mine

import android.view.View
import app.api.NetworkSettings
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The Mine menu's privacy and agreement rows open the server's pages, back walks the history. */
@RunWith(RobolectricTestRunner::class)
class AgreementPagesTest {
    companion object {
        /**
         * Runs once before any test in the class, so every page URL below points at a server that
         * has already started.
         */
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * Builds a new MainActivity on the Mine tab on every call, so the two pages in the test come
     * from separate main activities.
     */
    private fun open(row: Int): WebViewActivity {
        val main = mineTab()
        main.findViewById<View>(row).performClick()
        return opened(main, WebViewActivity::class.java)
    }

    @Test
    fun pagesComeFromTheServerAndBackGoesThroughHistory() {
        val base = NetworkSettings.getBaseUrl()
        val agreement = open(R.id.agreement)
        assertEquals("用户协议", agreement.binding.title.text.toString())
        assertEquals("$base/agreement.html", shadowOf(agreement.binding.webView).lastLoadedUrl)

        val privacy = open(R.id.privacy)
        val web = privacy.binding.webView
        assertEquals("隐私政策", privacy.binding.title.text.toString())
        assertEquals("$base/privacy.html", shadowOf(web).lastLoadedUrl)
        assertTrue(URL("$base/privacy.html").readText().contains("隐私"))

        // A link followed inside the page (Robolectric's WebView keeps no history itself: record both pages),
        // then back: first to the privacy page, then out.
        shadowOf(web).pushEntryToHistory("$base/privacy.html")
        web.loadUrl("$base/agreement.html")
        shadowOf(web).pushEntryToHistory("$base/agreement.html")
        // The first back must step to the previous history entry rather than close the page, so
        // the web view is left on the privacy URL.
        privacy.onBackPressed()
        assertEquals("$base/privacy.html", web.url)
        // With no earlier entry left, the second back finishes the activity.
        privacy.onBackPressed()
        assertTrue(privacy.isFinishing)
    }
}
