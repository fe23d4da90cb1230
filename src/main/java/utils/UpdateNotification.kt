/*
 * Creates the download notification with a 0–100 progress bar. The manager, builder and
 * notification stay in public fields after show, so the same id can be posted again.
 */
package utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.example.dailymeiyu.R

/** The progress notification (id 1) shown while a new app version downloads. */
object UpdateNotification {
    private const val CHANNEL_ID = "app_update"

    /**
     * These are lateinit, so reading any of them before show throws.
     */
    lateinit var manager: NotificationManager
    lateinit var builder: NotificationCompat.Builder
    lateinit var notification: Notification

    fun show(title: String, context: Context) {
        manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from API 26; creating one again with the same id has no
        // effect.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "App更新", NotificationManager.IMPORTANCE_LOW))
        }
        // setOnlyAlertOnce keeps later posts of this notification silent, and the channel's low
        // importance means it makes no sound.
        builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setOnlyAlertOnce(true)
            .setProgress(100, 0, false)
        notification = builder.build()
        // Posting id 1 again replaces this notification instead of adding another.
        manager.notify(1, notification)
    }
}
