/*
 * Loads avatar images with Glide and shows the default head picture both while loading and when
 * loading fails.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.example.dailymeiyu.R

/** Loads a user's avatar; a missing or broken picture shows the default head. */
object AvatarLoader {
    private fun into(glide: RequestManager, url: String?, view: ImageView) {
        glide.load(url).placeholder(R.drawable.user_head_error).error(R.drawable.user_head_error).into(view)
    }

    /**
     * Each overload passes its activity, fragment or context to Glide.with, which ties the request
     * to the lifecycle it derives from that owner.
     */
    fun load(activity: Activity, url: String?, view: ImageView) = into(Glide.with(activity), url, view)

    fun load(fragment: Fragment, url: String?, view: ImageView) = into(Glide.with(fragment), url, view)

    fun load(context: Context, url: String?, view: ImageView) = into(Glide.with(context), url, view)

    /**
     * Same as load with an activity.
     */
    fun loadImage(activity: Activity, url: String?, view: ImageView) = load(activity, url, view)
}
