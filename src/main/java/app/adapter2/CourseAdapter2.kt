/*
 * Lists collected courses, each row showing a tag, title, subtitle and image. A day header appears
 * above the first row and above each row whose collection day differs from the row before it.
 * Callers fill the public courses list and notify the adapter themselves, because the adapter only
 * reads that list. A tap on a row reports the row's bound position through clickListener.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.util.DateUtils
import com.example.dailymeiyu.view.RoundCornerImageView
import api.response.CourseCollectListData

class CourseAdapter2(val context: Context, var clickListener: ((index: Int) -> Unit)? = null) : RecyclerView.Adapter<CourseAdapter2.CourseHolder>() {


    val courses:MutableList<CourseCollectListData> = mutableListOf()

    /**
     * Collection time, in epoch millis as a string, of the row compared against.
     */
    var lastDate = System.currentTimeMillis().toString()

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        // Only the type "hot" gets the hot background. Any other type, including an empty one,
        // gets the new background.
        if (courses[position].listTags.type == "hot"){
            holder.tag.setBackgroundResource(R.drawable.shape_course_hot)
        }else{
            holder.tag.setBackgroundResource(R.drawable.shape_course_new)
        }
        // collectTime arrives as text in the "yyyy-MM-dd HH:mm:ss" pattern and is converted to
        // epoch millis here so that days can be compared.
        var collectTime = DateUtils.getLongDate(courses[position].collectTime, "yyyy-MM-dd HH:mm:ss")
        // The first row always gets a header because there is no row above it to compare with.
        if (position == 0){
            lastDate = collectTime.toString()
            holder.collectTime.visibility = VISIBLE
            holder.collectTime.text = DateUtils.formatMillis(DateUtils.getLongDate(courses[position].collectTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日")
        }else{
            // Compares with the row above, so three courses from one day and then one from the
            // next show headers on rows 0 and 3 whatever order the rows bind in.
            lastDate = DateUtils.getLongDate(courses[position - 1].collectTime, "yyyy-MM-dd HH:mm:ss").toString()
            // Both values are millis rendered as strings. The GONE branch is needed because
            // holders are recycled, and without it a header shown for one course would remain on
            // the next same-day course bound into that holder.
            if (!DateUtils.isSameDayOfTimestamps(collectTime.toString(), lastDate)){
                holder.collectTime.text = DateUtils.formatMillis(DateUtils.getLongDate(courses[position].collectTime, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日")
                holder.collectTime.visibility = VISIBLE
            }else{
                holder.collectTime.visibility = GONE
            }
        }
        // Whichever branch ran, lastDate ends each bind holding this row's own collection time.
        lastDate = collectTime.toString()
        holder.tag.text = courses[position].listTags.text
        holder.title.text = courses[position].title
        holder.des.text = courses[position].subTitle
        Glide.with(context).load(courses[position].list_pic).into(holder.image)
        // The index passed to clickListener is this row's position in courses as it was at binding
        // time.
        holder.itemView.setOnClickListener { view -> clickCourse(position, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder {
        return CourseHolder(LayoutInflater.from(context).inflate(R.layout.item_course, parent, false))
    }

    private fun clickCourse(index: Int, view: View){
        clickListener?.invoke(index)
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    class CourseHolder(
        view: View,
        val tag: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tag),
        val image: RoundCornerImageView = view.findViewById<RoundCornerImageView>(R.id.course_img),
        val title: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_course_title),
        val des: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.tv_course_des),
        val collectTime: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.collect_time)
    ) : RecyclerView.ViewHolder(view)
}
