/*
 * Binds a fixed list of course actions, given at construction, into rows of the item_course_action
 * layout, one row per entry. Each row shows the action's name and amount as text and has Glide
 * load its preview picture into the background image. The list is never changed here, so the row
 * count is always its size.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseDetailResponse
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R

/**
 * item_course_action
 */
class ActionAdapter(val context: Context, private val actions: List<CourseDetailResponse.Daily.Actions>, val spacingStart: Int = 0, val spacingEnd: Int = 0) :
    RecyclerView.Adapter<ActionAdapter.ActionHolder>() {

    /**
     * Looks up the three row views once when the holder is built, so each bind only sets values on
     * them.
     */
    class ActionHolder(
        view: View,
        val textLeft: AppCompatTextView = view.findViewById(R.id.text_left),
        val textRight: AppCompatTextView = view.findViewById(R.id.text_right),
        val bgImage: AppCompatImageView = view.findViewById(R.id.bg_img)
    ) : RecyclerView.ViewHolder(view)


    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        holder.textLeft.text = actions[position].name
        holder.textRight.text = actions[position].amount

        Glide.with(context).load(actions[position].previewPic).into(holder.bgImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_course_action, parent, false)
        return ActionHolder(view)
    }

    override fun getItemCount(): Int {
        return actions.size
    }
}
