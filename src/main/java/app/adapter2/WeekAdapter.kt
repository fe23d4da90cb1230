/*
 * Shows a row of days with one item selected at a time. Each item is one seventh of the parent
 * width read when its holder is created. Tapping a day stores its position in selectedPosition,
 * redraws the old and new rows, then passes the day to onDayClick. setDays replaces the whole list
 * and redraws every row. A dayWeek of "0" to "6" becomes a Chinese weekday name starting with
 * Sunday, "今" marks today, and any other value is shown as it is.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import beans.WeekDateBean
import com.example.dailymeiyu.R

class WeekAdapter(
    val context: Context,
    var selectedPosition: Int = 0,
    var onDayClick: ((WeekDateBean) -> Unit)? = null
) : RecyclerView.Adapter<WeekAdapter.WeekHolder>() {
    private var parentWidth: Int = 0
    val days = mutableListOf<WeekDateBean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_week, parent, false)
        parentWidth = parent.measuredWidth
        return WeekHolder(inflate)
    }

    override fun onBindViewHolder(holder: WeekHolder, position: Int) {

        // Width uses integer division: a 1080 px parent gives 154 px per item.
        holder.itemView.layoutParams = RecyclerView.LayoutParams(parentWidth / 7, RecyclerView.LayoutParams.WRAP_CONTENT)
        if (selectedPosition == position) {
            holder.dayView.setBackgroundResource(R.drawable.date_select_icon)
            holder.dayView.setTextColor(Color.WHITE)
            // Both branches dim the weekday label to 0.3. Only the "今" check below raises it to
            // 0.6, whether or not that day is selected.
            holder.weekView.alpha = 0.3f
        } else {
            holder.dayView.background = null
            holder.dayView.setTextColor(Color.parseColor("#80393848"))
            holder.weekView.alpha = 0.3f
        }

        if (days[position].dayWeek == "今") {
            holder.weekView.alpha = 0.6f
        }
        holder.weekView.text = when(days[position].dayWeek){
            "0"->"日"
            "1"->"一"
            "2"->"二"
            "3"->"三"
            "4"->"四"
            "5"->"五"
            "6"->"六"
            else->days[position].dayWeek
        }
        holder.dayView.text = days[position].day.toString()
        holder.dayView.setOnClickListener {
            // The old index is saved before it is overwritten so that both rows rebind. Tapping
            // the selected day notifies the same row twice.
            val d = selectedPosition
            selectedPosition = position
            this.notifyItemChanged(d)
            this.notifyItemChanged(selectedPosition)
            onDayClick?.invoke(days[position])
        }

    }

    /**
     * selectedPosition is kept as it is, so the same index stays highlighted in the new list.
     */
    fun setDays(listData: List<WeekDateBean>) {
        days.clear()
        days.addAll(listData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days.size
    class WeekHolder(
        itemView: View,
        tvWeek: TextView = itemView.findViewById(R.id.tv_week),
        tvDay: TextView = itemView.findViewById(R.id.tv_day)
    ) : RecyclerView.ViewHolder(itemView) {
        var weekView: TextView = tvWeek
        var dayView: TextView = tvDay

    }
}
