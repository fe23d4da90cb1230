/*
 * Shows recommended courses as cards with a tag badge, an image loaded by Glide, a title and a
 * subtitle, and reports a tapped card to an optional callback. setRecommendCourses replaces the
 * whole list and redraws every card; rows read the list by position at bind time.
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

class RecommendCourseAdapter(val context: Context, private var itemClickListener: ((HomeRecommendResponse.ListBean) -> Unit)? = null) :
    RecyclerView.Adapter<RecommendCourseAdapter.RecommendCourseHolder>() {
    private val recommendCourses: MutableList<HomeRecommendResponse.ListBean> = mutableListOf()

    class RecommendCourseHolder(
        view: View,
        val tag: AppCompatTextView = view.findViewById(R.id.tag),
        val image: RoundCornerImageView = view.findViewById(R.id.course_img),
        val title: AppCompatTextView = view.findViewById(R.id.tv_course_title),
        val description: AppCompatTextView = view.findViewById(R.id.tv_course_des)
    ) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendCourseHolder {
        return RecommendCourseHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_course, parent, false))
    }

    override fun getItemCount() = recommendCourses.size

    override fun onBindViewHolder(holder: RecommendCourseHolder, position: Int) {
        //设置tag按钮展示
        if (recommendCourses[position].listTags.type == "hot") {
            holder.tag.setBackgroundResource(R.drawable.shape_course_hot)
        } else {
            //默认是new
            holder.tag.setBackgroundResource(R.drawable.shape_course_new)
        }
        holder.tag.text = recommendCourses[position].listTags.text
        holder.title.text = recommendCourses[position].title
        holder.description.text = recommendCourses[position].subTitle
        // Glide loads list_pic into the card image; starting a new load into the same view
        // replaces any earlier request when a card is recycled.
        Glide.with(context).load(recommendCourses[position].list_pic).into(holder.image)
        //点击事件
        holder.itemView.setOnClickListener { itemClickListener?.invoke(recommendCourses[position]) }
    }

    /**
     * Copies the given beans into the adapter's own list, so later changes to the caller's list
     * show only after another call.
     */
    fun setRecommendCourses(listBeans: List<HomeRecommendResponse.ListBean>) {
        recommendCourses.clear()
        recommendCourses.addAll(listBeans)
        notifyDataSetChanged()
    }
}
