/*
 * Shows a fixed row of seven weekday labels, Monday first, and lets the user toggle days on and
 * off. Selection is kept as positions 0 to 6 in the public selectedDays list, which callers can
 * seed through addSelectedDays and read back later; the position passed as today gets an extra tag
 * shown.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dailymeiyu.R

/**
 * today is a position in the same 0 to 6 range as the labels, so the default 0 marks Monday.
 */
class DayWeekAdapter(val context: Context, private val today: Int = 0) : RecyclerView.Adapter<DayWeekAdapter.DayHolder>() {
    private val dayLabels = listOf<String>("一", "二", "三", "四", "五", "六", "日")
    /**
     * Holds positions, not labels, so 2 stands for the third label, Wednesday.
     */
    val selectedDays: MutableList<Int> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayHolder {
        return DayHolder(LayoutInflater.from(context).inflate(R.layout.item_day_week, parent, false))
    }

    override fun getItemCount() = dayLabels.size

    override fun onBindViewHolder(holder: DayHolder, position: Int) {
        if (position == today) {
            holder.tag.visibility = View.VISIBLE
        } else {
            holder.tag.visibility = View.GONE
        }
        if (position in selectedDays) {
            holder.textView.setBackgroundResource(R.drawable.shape_day_check)
            holder.textView.setTextColor(Color.parseColor("#8F74FF"))
            holder.textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.textView.setBackgroundResource(R.drawable.shape_day_uncheck)
            holder.textView.setTextColor(Color.parseColor("#393848"))
            holder.textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        holder.textView.text = dayLabels[position]
        // A tap restyles the row in place and edits selectedDays directly, without notifying the
        // adapter, so the row's look and the list stay in step only through this handler.
        holder.itemView.setOnClickListener { _ ->
            if (selectedDays.isNotEmpty() && position in selectedDays) {
                holder.textView.setBackgroundResource(R.drawable.shape_day_uncheck)
                holder.textView.setTextColor(Color.parseColor("#393848"))
                holder.textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                selectedDays.remove(position)
            } else {
                holder.textView.setBackgroundResource(R.drawable.shape_day_check)
                holder.textView.setTextColor(Color.parseColor("#8F74FF"))
                holder.textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                selectedDays.add(position)
            }
        }
    }

    class DayHolder(view: View, val textView: AppCompatTextView = view.findViewById(R.id.text), val tag: AppCompatTextView = view.findViewById(R.id.tag)) :
        RecyclerView.ViewHolder(view)

    /**
     * Adds to whatever is already selected rather than replacing it, then rebinds every row so the
     * added positions get the checked style.
     */
    fun addSelectedDays(list: List<Int>) {
        selectedDays.addAll(list)
        notifyDataSetChanged()
    }
}
