/*
 * Posts each toast to the main looper, so workers on other threads can show messages.
 */
package utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.AppBootstrap

/** Short toasts on the application context; callable from any thread. */
object ToastUtil {
    /**
     * Bound to the main looper once, when the object is first used.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showToast(message: String) {
        mainHandler.post { Toast.makeText(AppBootstrap.getContext(), message, Toast.LENGTH_SHORT).show() }
    }
}
