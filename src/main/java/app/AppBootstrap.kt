/*
 * Holds the application context and runs the app's start-up steps. init must run first, because
 * prepare and checkUpdate reach the context through getContext.
 */
package app

import android.app.Application
import android.content.Context
import app.analytics.AnalyticsTracker
import app.analytics.AppVersionHelper
import app.api.NetworkRepository
import com.liulishuo.filedownloader.FileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import utils.ToastUtil

/** Start-up steps of the app and the application context for code that has no other. */
object AppBootstrap {
    @JvmField
    var context: Context? = null

    /**
     * The SupervisorJob keeps one failed update check from cancelling the scope for later ones;
     * the work runs on the IO pool.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Throws NullPointerException through the !! when init has not yet stored a context.
     */
    @JvmStatic
    fun getContext(): Context = context!!

    fun init(application: Application) {
        context = application
    }

    /** Sets up the download engine that app updates and lesson videos use. */
    fun prepare() {
        FileDownloader.setup(getContext())
    }

    /** Runs once the user has agreed to the privacy terms: analytics may report from now on. */
    fun initialize() {
        AnalyticsTracker.enabled = true
    }

    /** Asks the server for a newer version; if there is one, tells the user where to get it. */
    fun checkUpdate() {
        scope.launch {
            val update = NetworkRepository.fetchVersion()
            // Nothing is shown when the fetch returns null, the url is missing, or the server's
            // code is not above the installed one.
            if (update?.url != null && update.versionCode > AppVersionHelper.getVersionCode(getContext())) {
                ToastUtil.showToast("发现新版本" + (update.versionStr ?: "") + "，可在“关于我们”中更新")
            }
        }
    }
}
