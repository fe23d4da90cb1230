/*
 * Displays a course list as item_course rows, backed by a mutable items list that callers fill
 * directly. Each bind colours the tag by its type, fills in the title, subtitle and tag text, and
 * loads the picture with Glide. A row click reports the bound position to onSelected. The adapter
 * sends no change notifications itself, so callers that edit items must notify it.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseListResponse
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.view.RoundCornerImageView

/**
 * item_course
 */
class HomeCourseAdapter(val context: Context, var onSelected: ((Int) -> Unit)? = null) :
    RecyclerView.Adapter<HomeCourseAdapter.HomeHolder>() {
    /**
     * Starts empty, so the list shows no rows until entries are added.
     */
    val items : MutableList<CourseListResponse.CourseListData>  = mutableListOf()

    class HomeHolder(
        view: View,
        val tag: AppCompatTextView = view.findViewById(R.id.tag),
        val image: RoundCornerImageView = view.findViewById(R.id.course_img),
        val title: AppCompatTextView = view.findViewById(R.id.tv_course_title),
        val des: AppCompatTextView = view.findViewById(R.id.tv_course_des)
    ) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false)
        return HomeHolder(view)
    }

    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        // Only the exact type "hot" gets the hot background; any other type value gets the
        // new-style background.
        if (items[position].listTags.type == "hot") {
            holder.tag.setBackgroundResource(R.drawable.shape_course_hot)
        } else {
            holder.tag.setBackgroundResource(R.drawable.shape_course_new)
        }
        holder.tag.text = items[position].listTags.text
        holder.title.text = items[position].title
        holder.des.text = items[position].subTitle

        Glide.with(context).load(items[position].list_pic).into(holder.image)

        // The position is captured at bind time, so the callback receives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener { onSelected?.invoke(position) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
