/*
 * Lists, as item_training rows, the training logs of the first calendar response handed to
 * setData; any further responses are kept but never read. Each bind shows the lesson title and a
 * duration in minutes. It also sets a status badge whose text, colour and background come from the
 * log status, then switches it to the completed style when completeToday is set. The edit icon
 * shows only for logs marked isInCalendar. Tapping it calls onItemClick, while tapping the whole
 * row calls onEditClick. Rows appear only after setData, since records starts empty.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.HomeCalendarResponse
import com.example.dailymeiyu.R

/**
 * item_training
 */
class TrainingAdapter(val context: Context, private val onItemClick: ((HomeCalendarResponse.Logs) -> Unit)? = null) :
    RecyclerView.Adapter<TrainingAdapter.HomeHolder>() {
    class HomeHolder(
        view: View,
        val courseEdit: AppCompatImageView = view.findViewById(R.id.course_edit),
        val courseTitle: AppCompatTextView = view.findViewById(R.id.course_title),
        val courseState: AppCompatTextView = view.findViewById(R.id.course_state),
        val courseTime: AppCompatTextView = view.findViewById(R.id.course_time)
    ) : RecyclerView.ViewHolder(view)

    /**
     * Replaced wholesale by setData; only index 0 is read.
     */
    private val records = mutableListOf<HomeCalendarResponse>()
    /**
     * Set by the caller after construction; receives the log of a tapped row.
     */
    var onEditClick: ((HomeCalendarResponse.Logs) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_training, parent, false)
        return HomeHolder(view)
    }


    override fun onBindViewHolder(holder: HomeHolder, position: Int) {
        val log=records[0].logs[position]
        // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not the
        // icon shows.
        if(records[0].logs[position].isInCalendar){
            holder.courseEdit.visibility = View.VISIBLE
        }else{
            holder.courseEdit.visibility= View.INVISIBLE
        }
        holder.courseTitle.text = log.lesson.title
        // The duration is in milliseconds and integer division truncates, so 150000 gives 2. A
        // value of 30000 gives 0, which is shown as 1 so that a short workout never reads as zero
        // minutes.
        val minute = log.log.todayWorkoutDuration / 1000 / 60
        holder.courseTime.text = "课程时长：${if (minute == 0L) 1 else minute}分钟 "
        Log.e("_KG_NW_", "onBindViewHolder: ${log.log.status}", )
        val status = log.log.status
        // Unknown statuses take the same look as "future". "done" and "completed" share one style,
        // as do "late" and "resubmit".
        when(status){
            "normal"->{ //待完成
                holder.courseState.text= "待完成"
                holder.courseState.setTextColor(Color.parseColor("#F190A8"))
                holder.courseState.setBackgroundResource(R.drawable.status_to_be_completed)
            }
            "future"->{//待开启
                holder.courseState.setTextColor(Color.parseColor("#EBAE70"))
                holder.courseState.text= "待开启"
                holder.courseState.setBackgroundResource(R.drawable.status_to_be_open)
            }
            "done"->{//已完成
                holder.courseState.text= "已完成"
                holder.courseState.setTextColor(Color.parseColor("#77BAFF"))
                holder.courseState.setBackgroundResource(R.drawable.status_complete)
            }
            "holiday"->{//请假
                holder.courseState.text= "已请假"
                holder.courseState.setTextColor(Color.parseColor("#E290F1"))
                holder.courseState.setBackgroundResource(R.drawable.status_ask_for_leave)
            }
            "missing"->{//缺卡
                holder.courseState.text= "缺卡"
                holder.courseState.setBackgroundResource(R.drawable.status_lack_of_cards)
                holder.courseState.setTextColor(Color.parseColor("#9490F1"))

            }
            "late","resubmit"->{//补卡
                holder.courseState.text= "已补卡"
                holder.courseState.setTextColor(Color.parseColor("#8ADFFF"))
                holder.courseState.setBackgroundResource(R.drawable.status_card_replacement)
            }
            "completed"-> {
                holder.courseState.text= "已完成"
                holder.courseState.setTextColor(Color.parseColor("#77BAFF"))
                holder.courseState.setBackgroundResource(R.drawable.status_complete)
            }
            else -> {//待开启
                holder.courseState.setTextColor(Color.parseColor("#EBAE70"))
                holder.courseState.text= "待开启"
                holder.courseState.setBackgroundResource(R.drawable.status_to_be_open)
            }
        }
        // Runs after the status mapping, so a log completed today shows the completed style
        // whatever its status.
        if(log.log.completeToday) {
            holder.courseState.setTextColor(Color.parseColor("#77BAFF"))
            holder.courseState.text = "已完成"
            holder.courseState.setBackgroundResource(R.drawable.status_complete)

        }


        holder.courseEdit.setOnClickListener { onItemClick?.invoke(log) }
        holder.itemView.setOnClickListener { onEditClick?.invoke(log) }
    }

    /**
     * Clears before adding so that old responses do not linger; notifyDataSetChanged redraws all
     * rows because the item count can change.
     */
    fun setData(listData: List<HomeCalendarResponse>) {
        records.clear()
        records.addAll(listData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
      // Guards against both an empty records list and an empty logs list, so binding never indexes
      // into a missing response.
      return  if (records.size>0 && records[0].logs.isNotEmpty()) records[0].logs.size else  0

    }
}
