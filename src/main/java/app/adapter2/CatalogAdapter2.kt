package app.adapter2

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseDetailResponse
import cn.jzvd.JZUtils
import com.example.dailymeiyu.R
import com.example.dailymeiyu.util.UserUtil

class CatalogAdapter2(
    val context: Context,
    list: List<CourseDetailResponse.Group.ListGroup>,
    private val completedCount: Int = 0,//已经完成的课程数目
    val totalCount: Int = 0,//总课程数
    val currentStep: Int = 0,//当前进行到的课程阶段
    var progress: Int = 0,//记录课程的进度
    var onLessonClick: ((Int, Int, Int) -> Unit)? = null,//chapterIndex lessonIndex lessonId

    var chapterIndex:Int,//当前为第几节 从0开始
    val status:String,//课程状态（normal 正常，rest休息）
    val restAllowed:Boolean = false//是否允许提前休息
) : RecyclerView.Adapter<CatalogAdapter2.CatalogHolder>() {
    val lessons: List<CourseDetailResponse.Group.ListGroup> = list
    /**
     * One entry per row, set on each bind, with 1 meaning locked; the click handler reads it by
     * position.
     */
    var lockFlags = MutableList(list.size) { 0 }
    override fun onBindViewHolder(holder: CatalogHolder, position: Int) {
        // progress is the count of the days in the groups before this one, so starting at 0 the
        // first three rows are days 1, 2 and 3, however often and in whatever order they bind.
        val day = progress + position + 1
        if (completedCount >= day) {//该节已完成
            holder.stateVideoView.setImageResource(R.drawable.course_state_complete)
            lockFlags[position] = 0
        } else {//该节尚未完成
            if (currentStep ==day) {//当前正在进行该节
                Log.e("_KG_NW_", "onBindViewHolder: "+status )
                // The current lesson stays locked unless status is "normal", or it is "rest" and
                // restAllowed is true.
                if (status!="normal"&& !(status=="rest"&& restAllowed)) {
                    holder.stateVideoView.setImageResource(R.drawable.course_state_lock)
                    lockFlags[position] = 1
                }else{
                    lockFlags[position] = 0
                    holder.stateVideoView.setImageResource(R.drawable.course_state_off)
                }
            } else if (currentStep > day) {
                lockFlags[position] = 0
                holder.stateVideoView.setImageResource(R.drawable.course_state_complete)
            } else {//课程尚未到该节课
                holder.stateVideoView.setImageResource(R.drawable.course_state_lock)
                lockFlags[position] = 1
            }
        }

        //点击事件
        holder.itemView.setOnClickListener {
            // Clicks are ignored on rows past currentStep or flagged as locked.
            if (currentStep<day|| lockFlags[position] == 1) return@setOnClickListener
           // Chapter and lesson are passed 1-based, so the first lesson of chapter 0 gives (1, 1,
           // id).
           onLessonClick?.invoke(chapterIndex+1,position+1,lessons[position].id)
        }
        // Rows from the eleventh on show a bare number, and the first ten show "DAY " plus the
        // day.
        if (position + 1 > 10) holder.numView.text = (position + 1).toString()
        else holder.numView.text = "DAY " + day

        if (TextUtils.isEmpty(lessons[position].title)) {
            holder.titleView.visibility = View.GONE
        } else {
            holder.titleView.visibility = View.VISIBLE
            holder.titleView.text = lessons[position].title
        }
        holder.timeView.text = JZUtils.stringForTime(lessons[position].workoutDuration)
        // Follower count uses the "dl_" prefix and is hidden when the lookup finds no count.
        var s = UserUtil.getPersonNum("dl_", lessons[position].id.toString());
        if (!s.isNullOrEmpty()) {
            holder.personCountView.visibility = View.VISIBLE
            holder.personCountView.text = s + "人跟练"
        } else {
            holder.personCountView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogHolder {
        return CatalogHolder(
            LayoutInflater.from(context).inflate(R.layout.item_catalog_two, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return lessons.size
    }

    class CatalogHolder(
        view: View,
        title: AppCompatTextView = view.findViewById(R.id.title),
        time: AppCompatTextView = view.findViewById(R.id.time),
        personCountText: AppCompatTextView = view.findViewById(R.id.person_count_text),
        tvNum: AppCompatTextView = view.findViewById(R.id.tv_num),
        stateVideo: AppCompatImageView = view.findViewById(R.id.state_video)
    ) : RecyclerView.ViewHolder(view) {
        val titleView: AppCompatTextView = title
        val timeView: AppCompatTextView = time
        val personCountView: AppCompatTextView = personCountText

        val numView: AppCompatTextView = tvNum
        val stateVideoView: AppCompatImageView = stateVideo

    }
}
