/*
 * Tests the About Us page's version line and update button against the server's version rule.
 * about() signs in and opens the page from the Mine tab. The page then asks the server whether a
 * newer version exists and shows the answer on the button. Tapping the button either downloads
 * through FileDownloader and hands the file to the package installer, or shows a toast when
 * nothing is newer.
 */
package com.example.dailymeiyu.mine

import android.content.Intent
import android.view.View
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.AboutUsActivity
import com.liulishuo.filedownloader.services.FileDownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The version, the server's update rule, and taking the update. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    private fun about(): AboutUsActivity {
        signIn()
        val main = mineTab()
        main.findViewById<View>(R.id.about_us).performClick()
        return opened(main, AboutUsActivity::class.java)
    }

    @Test
    fun olderVersionIsOfferedTheUpdateWhichDownloadsAndGoesToTheInstaller() {
        val page = about()
        assertEquals("当前版本V1.0.0_1", page.binding.appCode.text.toString())
        // The update label appears only after the server reply, hence the wait.
        waitFor { page.binding.appCodeText.text.toString() == "版本更新" }

        page.binding.appCodeText.performClick()
        // FileDownloader asks for its download service (unless an earlier test of this JVM left it running); run it as
        // Android would. The download then ends at the installer.
        val app = RuntimeEnvironment.getApplication()
        lateinit var install: Intent
        // Each pass takes the next started service. The download service is created and sent a
        // start command, and any other service is dropped. The pass ends true once an activity has
        // started, and that intent is captured as the install intent.
        waitFor(20) {
            shadowOf(app).nextStartedService?.takeIf { it.component?.className == FileDownloadService.SharedMainProcessService::class.java.name }?.let {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, it).create().startCommand(0, 1)
            }
            shadowOf(page).nextStartedActivity?.also { install = it } != null
        }
        // The installer gets a view intent with the APK type, for a content URI from the app's
        // file provider.
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.example.dailymeiyu.fileProvider", install.data!!.authority)
    }

    @Test
    fun latestVersionIsSaidSo() {
        // The app reports its version code to the server; 2 is the server's latest.
        val app = RuntimeEnvironment.getApplication()
        // Set before about(), so the page reads it when it opens.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 2
        val page = about()
        waitFor { page.binding.appCodeText.text.toString() == "最新版本" }
        page.binding.appCodeText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }
        // No installer was started.
        assertTrue(shadowOf(page).nextStartedActivity == null)
    }
}
