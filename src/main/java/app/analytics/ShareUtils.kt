/*
 * Shares text links or pictures through the Android share chooser, using the media value's text as
 * the chooser title.
 */
package app.analytics

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.umeng.socialize.bean.SHARE_MEDIA

/** Shares a link or a picture through the system share sheet (the WeChat share SDK is not available). */
object ShareUtils {
    fun share(activity: Activity?, url: String, media: SHARE_MEDIA = SHARE_MEDIA.WEIXIN, title: String? = null) {
        activity ?: return
        // A null or empty title sends the url alone; otherwise the text is the title and the url
        // with one space between them.
        val text = if (title.isNullOrEmpty()) url else "$title $url"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        if (title != null) intent.putExtra(Intent.EXTRA_SUBJECT, title)
        activity.startActivity(Intent.createChooser(intent, media.toString()))
    }

    fun shareImage(activity: Activity?, bitmap: Bitmap, media: SHARE_MEDIA = SHARE_MEDIA.WEIXIN) {
        activity ?: return
        // The picture is first saved to the gallery to get a content Uri; if saving fails, nothing
        // is shared.
        val uri = ImageSaver.saveImage(activity, bitmap) ?: return
        // The read grant lets the chosen app open that Uri.
        val intent = Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, media.toString()))
    }
}
