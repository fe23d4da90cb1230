/*
 * Lists the lessons of the first HomeCalendarResponse given to setCourseDays, one row per entry in
 * its logs. setCourseDays replaces the whole backing list and redraws everything, and every bind
 * reads courseDays[0], so any later days in the list are kept but never shown. Each row maps the
 * log status to a status icon, shows a leave label for holiday entries and a duration in whole
 * minutes, and sends taps on the edit icon and on the row to two separate optional callbacks.
 */
package app.adapter2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.HomeCalendarResponse
import app.util.CalendarUtil
import com.example.dailymeiyu.R
import java.util.Calendar

class CourseAdapter3(val context: Context, val itemClickListener: ((HomeCalendarResponse.Logs) -> Unit)? = null) :
    RecyclerView.Adapter<CourseAdapter3.CourseHolder>() {
    /**
     * Backing list; only index 0 is ever read, by getItemCount and onBindViewHolder.
     */
    private val courseDays: MutableList<HomeCalendarResponse> = mutableListOf()
    /**
     * Called with the tapped row's log for taps anywhere on the row; unlike itemClickListener it
     * can be set after construction.
     */
    var secondaryClickListener: ((HomeCalendarResponse.Logs) -> Unit)? = null
    private var currentTime = CalendarUtil.toMillis(Calendar.getInstance())

    class CourseHolder(
        view: View,
        val courseEdit: AppCompatImageView = view.findViewById(R.id.course_edit),
        val tvState: AppCompatImageView = view.findViewById(R.id.tv_status),
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tv_title),
        val timeAndNum: AppCompatTextView = view.findViewById(R.id.time_and_num),
        val tvAskOfLeave: AppCompatTextView = view.findViewById(R.id.tv_ask_of_leave)
    ) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseHolder {
        return CourseHolder(LayoutInflater.from(context).inflate(R.layout.item_home_course, parent, false))
    }

    override fun getItemCount(): Int {
        // Returning 0 when the list or its first logs are empty keeps onBindViewHolder from ever
        // indexing an empty courseDays.
        return if (courseDays.size > 0 && courseDays[0].logs.isNotEmpty()) courseDays[0].logs.size else 0
    }

    override fun onBindViewHolder(holder: CourseHolder, position: Int) {
        val data = courseDays[0].logs[position]
        holder.tvTitle.text = data.lesson.title
        Log.e("HomeFragment", "onBindViewHolder: ${data.log.status}")
        // completed, resubmit, done and late all get the complete icon, missing gets the off icon,
        // and any other status, holiday included, gets the lock icon.
        when (data.log.status) {
            "completed" -> {
                holder.tvState.setImageResource(R.drawable.course_state_complete)
            }

            "resubmit" -> {
                holder.tvState.setImageResource(R.drawable.course_state_complete)
            }

            "done" -> {
                holder.tvState.setImageResource(R.drawable.course_state_complete)
            }

            "late" -> {
                holder.tvState.setImageResource(R.drawable.course_state_complete)
            }

            "normal" -> {
                holder.tvState.setImageResource(R.drawable.course_state_off)

                // A normal log with isMissing set ends up with the complete icon instead of the
                // off icon set just above.
                if(data.log.isMissing){
                    holder.tvState.setImageResource(R.drawable.course_state_complete)
                }
            }

            "missing" -> holder.tvState.setImageResource(R.drawable.course_state_off)
            else -> holder.tvState.setImageResource(R.drawable.course_state_lock)
        }
        if(data.log.status.contentEquals("holiday")){
            holder.tvAskOfLeave.visibility = View.VISIBLE
        }else {
            holder.tvAskOfLeave.visibility = View.GONE
        }
        // Dividing by 1000 and then 60 truncates to whole minutes, and a zero result is shown as
        // 1, so 59,999 gives 1 and 150,000 gives 2; the label reads course duration: N minutes.
        val time = data.log.todayWorkoutDuration / 1000 / 60
        holder.timeAndNum.text = "课程时长：${if (time == 0L) 1L else time}分钟"

        Log.e("_KG_NW_", "isInCalendar: ${data.isInCalendar}")
        if (data.isInCalendar) {
            holder.courseEdit.visibility = View.VISIBLE
        } else {
            holder.courseEdit.visibility = View.GONE
        }

        //点击事件
        holder.courseEdit.setOnClickListener { itemClickListener?.invoke(data) }
        holder.itemView.setOnClickListener { secondaryClickListener?.invoke(data)}
    }

    fun setCourseDays(listData: List<HomeCalendarResponse>) {
        courseDays.clear()
        courseDays.addAll(listData)
        notifyDataSetChanged()
    }

    fun setCurrentTime(time: Long) {
        currentTime = time / 1000
    }
}
