/*
 * Shows the actions of one CourseDetailResponse.Daily as a RecyclerView list, with one row per
 * entry in daily.actions. Each row inflates item_dialog_action and switches between a rest layout
 * and a content layout depending on the action's id. Content rows load their preview picture with
 * Glide. Every bind and every count query reads daily.actions directly.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseDetailResponse
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R

class ActionListAdapter(val context: Context, private val daily: CourseDetailResponse.Daily) :
    RecyclerView.Adapter<ActionListAdapter.ActionViewHolder>() {

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val itemObj = daily.actions[position]
        // An id of 0 marks a rest entry, so only line2 and the rest layout show and amount becomes
        // the rest time; any other id shows the name, the amount and the image. Each branch sets
        // all three visibilities because holders are recycled and would otherwise keep an earlier
        // row's state.
        if (itemObj.id == 0) {
            holder.line2.visibility = View.VISIBLE
            holder.restLayout.visibility = View.VISIBLE
            holder.contentLayout.visibility = View.GONE
            holder.restTime.text = itemObj.amount
        } else {
            holder.line2.visibility = View.GONE
            holder.restLayout.visibility = View.GONE
            holder.contentLayout.visibility = View.VISIBLE

            holder.actionName.text = itemObj.name
            holder.actionNum.text = itemObj.amount
            Glide.with(context).load(itemObj.previewPic).into(holder.actionImg)
        }
        // The last row hides its bottom view with INVISIBLE, which keeps its space. For example,
        // with 3 actions position 2 hides it while positions 0 and 1 show it.
        if (position == daily.actions.size - 1) {
            holder.viewContentBottom.visibility = View.INVISIBLE
        } else {
            holder.viewContentBottom.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_dialog_action, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return daily.actions.size
    }

    /**
     * The views are looked up once, through default constructor arguments, when the holder is
     * created, so every later bind reuses them.
     */
    class ActionViewHolder(
        view: View,
        val restLayout: ConstraintLayout = view.findViewById(R.id.rest_layout),
        val contentLayout: ConstraintLayout = view.findViewById(R.id.content_layout),
        val line2: ConstraintLayout = view.findViewById(R.id.line2),
        val viewContentBottom: View = view.findViewById(R.id.view_content_bottom),
        val actionName: AppCompatTextView = view.findViewById(R.id.action_name),
        val actionNum: AppCompatTextView = view.findViewById(R.id.action_num),
        val actionImg: AppCompatImageView = view.findViewById(R.id.img_action),
        val restTime: AppCompatTextView = view.findViewById(R.id.rest_time)
    ) : RecyclerView.ViewHolder(view)
}
