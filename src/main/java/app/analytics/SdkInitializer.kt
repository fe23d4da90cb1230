/*
 * init only logs the package name; the three message functions all forward to ToastUtil.showToast.
 */
package app.analytics

import android.app.Application
import android.util.Log
import utils.ToastUtil

/** Start-up of the outside SDKs (share/sign-in/analytics stand-ins need no keys) and the app's toasts. */
object SdkInitializer {
    fun init(application: Application) {
        Log.i("SdkInitializer", "init " + application.packageName)
    }

    fun showToast(message: String) = ToastUtil.showToast(message)

    fun toast(message: String) = ToastUtil.showToast(message)

    fun showMessage(message: String) = ToastUtil.showToast(message)
}
