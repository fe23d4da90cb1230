/*
 * Shows recommended courses from a list passed in at construction, each as an item_course row with
 * a title, a subtitle and a Glide-loaded picture. Clicking a row passes that row's list entry to
 * the optional onItemClick callback. With no callback, the click does nothing.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.HomeRecommendResponse
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.view.RoundCornerImageView

/**
 * item_course
 */
class CourseAdapter(val context: Context, val list: List<HomeRecommendResponse.ListBean>, val onItemClick: ((HomeRecommendResponse.ListBean) -> Unit)? = null) :
    RecyclerView.Adapter<CourseAdapter.ReportingCourse>() {
    class ReportingCourse(
        view: View,
        val tag: AppCompatTextView = view.findViewById(R.id.tag),
        val image: RoundCornerImageView = view.findViewById(R.id.course_img),
        val title: AppCompatTextView = view.findViewById(R.id.tv_course_title),
        val des: AppCompatTextView = view.findViewById(R.id.tv_course_des)
    ) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportingCourse {
        val view = LayoutInflater.from(context).inflate(R.layout.item_course, parent, false)
        return ReportingCourse(view)
    }

    override fun onBindViewHolder(holder: ReportingCourse, position: Int) {
        // The tag view is hidden on every bind, so the tag text set next is not displayed in this
        // list.
        holder.tag.visibility = View.GONE
        holder.tag.text = list[position].listTags.text
        holder.title.text = list[position].title
        holder.des.text = list[position].subTitle
        Glide.with(context).load(list[position].list_pic).into(holder.image)
        // A new listener is set on each bind so that a recycled row reports the entry it now
        // shows.
        holder.itemView.setOnClickListener { onItemClick?.invoke(list[position]) }
    }
    override fun getItemCount(): Int {
        return list.size
    }

}
