/*
 * Shows a user's lesson records as rows, each built from a record's lesson data and its log data.
 * Each row shows the lesson's image, title and subtitle, today's workout time and count, and
 * progress as completed days out of total days, both as text and on a SeekBar. A status label
 * below these changes its text and colors with log.status. Tapping anywhere in the row's all_view
 * area reports only the lesson id to the optional listener.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.MyLessonLogData
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R

class RecordAdapter(
    val context: Context,
    private val listData: List<MyLessonLogData>,
    var listener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<RecordAdapter.RecordHolder>() {

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        val data = listData[position]
        Glide.with(context).load(data.lesson.listPic).into(holder.imgBG)
        holder.title.text = data.lesson.title
        holder.subTitle.text = data.lesson.subTitle
        // The duration is divided by 1000 and then by 60. With integer values, 150000 becomes 2,
        // and the remainder is dropped.
        holder.recordTime.text = "今日训练时长：${data.log.todayWorkoutDuration / 1000 / 60}min"
        holder.todayTotalWorkout.text = "跟练次数：${data.log.todayTotalWorkoutTimes}"
        holder.completeDay.text = "${data.log.completeDay}"
        holder.totalDay.text = "/${data.lesson.totalDays} DAY"
        // max is set before progress so the progress is measured against this lesson's length. For
        // example, 7 done out of 21 fills a third of the bar.
        holder.seekBar.max = data.lesson.totalDays
        holder.seekBar.progress = data.log.completeDay
        holder.allView.setOnClickListener { onItemClicked(data, it) }
        // The purple style is applied first as the default, so a recycled row does not keep the
        // grey style left from another status. The "normal" branch and the grey branches then
        // override it.
        holder.dayOfPlan.setBackgroundResource(R.drawable.bg_9e90ff_alpha32_15)
        holder.dayOfPlan.setTextColor(Color.parseColor("#7B5FF2"))
        // "normal" shows either a done-for-today label, when dayOfLesson equals completeDay, or an
        // invitation to start day dayOfLesson. "holiday", "rest" and "completed" each use the grey
        // style with their own text. Any other status matches no branch, so the default style
        // stays and the text is not set here.
        when(data.log.status){
            "normal" -> {
                //今日跟练完成
                if (data.log.dayOfLesson == data.log.completeDay) {
                    holder.dayOfPlan.text = "已完成今日跟练"
                    holder.dayOfPlan.setTextColor(Color.parseColor("#61393848"))
                    holder.dayOfPlan.setBackgroundResource(R.drawable.bg_f6f6f6_15)

                } else {
                    holder.dayOfPlan.setBackgroundResource(R.drawable.bg_9e90ff_alpha32_15)
                    holder.dayOfPlan.setTextColor(Color.parseColor("#7B5FF2"))
                    // For example, dayOfLesson 3 produces "开启DAY3跟练".
                    holder.dayOfPlan.text = "开启DAY${data.log.dayOfLesson}跟练"
                }
            }
            //请假
            "holiday" -> {
                holder.dayOfPlan.text="今日已请假"
                holder.dayOfPlan.setTextColor(Color.parseColor("#61393848"))
                holder.dayOfPlan.setBackgroundResource(R.drawable.bg_f6f6f6_15)
            }
            //休息
            "rest" -> {
                holder.dayOfPlan.setTextColor(Color.parseColor("#61393848"))
                holder.dayOfPlan.setBackgroundResource(R.drawable.bg_f6f6f6_15)
                holder.dayOfPlan.text = "今日休息"
            }
            //已经完课了
            "completed" -> {
                holder.dayOfPlan.setTextColor(Color.parseColor("#61393848"))
                holder.dayOfPlan.setBackgroundResource(R.drawable.bg_f6f6f6_15)
                holder.dayOfPlan.text = "已完成本课程跟练"
            }

        }
    }

    private fun onItemClicked(lessonLogData: MyLessonLogData, view: View) {
        // Only the lesson id leaves the adapter, not the log record.
        listener?.invoke(lessonLogData.lesson.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder {
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.item_record_data, parent, false)
        return RecordHolder(inflate)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * All row views are looked up once, when the holder is created, through default constructor
     * arguments.
     */
    class RecordHolder(
        view: View,
        val imgBG: AppCompatImageView = view.findViewById(R.id.img_bg),
        val title: AppCompatTextView = view.findViewById(R.id.title_record),
        val subTitle: AppCompatTextView = view.findViewById(R.id.tv_des),
        val recordTime: AppCompatTextView = view.findViewById(R.id.record_time),
        val todayTotalWorkout: AppCompatTextView = view.findViewById(R.id.today_total_workout),
        val completeDay: AppCompatTextView = view.findViewById(R.id.complete_day),
        val totalDay: AppCompatTextView = view.findViewById(R.id.total_day),
        val dayOfPlan: AppCompatTextView = view.findViewById(R.id.day_of_plan),
        val seekBar: SeekBar = view.findViewById(R.id.seek_bar),
        val allView: View = view.findViewById<View>(R.id.all_view)
    ) : RecyclerView.ViewHolder(view)
}
