/*
 * Binds a list of course entries to rows that show the title, a checked or unchecked state icon,
 * and a line joining a viewer count with the duration. Which rows are checked comes from
 * checkedIds, a comma-separated string of ids that is matched against each entry's id on every
 * bind. A tap passes the row position to onItemClickListener. Because courses is a public var,
 * assigning a new list reaches the rows only once the caller notifies the adapter.
 */
package app.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseVideoDetailResponse
import cn.jzvd.JZUtils
import com.example.dailymeiyu.R
import com.example.dailymeiyu.util.UserUtil

class CourseDirectoryAdapter(
    val context: Context,
    listCourse: List<CourseVideoDetailResponse.Group.ListBean> = mutableListOf(),
    var checkedIds: String? = null
) : RecyclerView.Adapter<CourseDirectoryAdapter.DirectoryHolder>() {

    var courses: List<CourseVideoDetailResponse.Group.ListBean> = listCourse

    var onItemClickListener: ((Int) -> Unit)? = null;

    override fun onBindViewHolder(holder: DirectoryHolder, position: Int) {
        holder.titleView.text = courses[position].title
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        // With checkedIds null or empty, the icon is not set at all, so a recycled row keeps the
        // image from its previous bind.
        if (!TextUtils.isEmpty(checkedIds)) {
            // Ids match as whole tokens: "3,12" marks ids 3 and 12 but not 1 or 2, and a space
            // after a comma stops that token from matching.
            if (checkedIds!!.split(",").contains(courses[position].id.toString()))
                holder.stateView.setImageResource(R.drawable.checked_login)
            else
                holder.stateView.setImageResource(R.drawable.course_directory_uncheck)
        }
        var s = UserUtil.getPersonNum("vi_", courses[position].id.toString());
        val build = StringBuilder()
        // With a count of "25" the text reads "25人看过 | 时长 " plus the formatted duration. With no
        // count, only the duration part is shown.
        if (!TextUtils.isEmpty(s)) {
            build.append(s).append("人看过").append(" | ");
        }
        build.append("时长 " + JZUtils.stringForTime(courses[position].duration))
        holder.descView.text = build.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryHolder {
        return DirectoryHolder(
            LayoutInflater.from(context).inflate(R.layout.item_course_directory, parent, false)
        )
    }

    override fun getItemCount(): Int = courses.size

    class DirectoryHolder(
        view: View,
        title: AppCompatTextView = view.findViewById(R.id.title),
        desc: AppCompatTextView = view.findViewById(R.id.desc),
        state: AppCompatImageView = view.findViewById(R.id.state)
    ) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = title
        val descView: AppCompatTextView = desc
        val stateView: AppCompatImageView = state

    }
}
