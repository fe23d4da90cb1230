/*
 * Presents a fixed set of leave reasons as a single-choice list. lastPosition holds the selected
 * index and starts at 0, so the first reason shows as chosen before any tap. Binding styles each
 * row from that index. A tap moves the index, asks RecyclerView to rebind the old and new rows,
 * and reports the chosen reason string.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.example.dailymeiyu.R

/**
 * 请假原因适配器
 */
class AskLeaveAdapter(
    val context: Context,
    val listener: ((String) -> Unit)? = null
) : RecyclerView.Adapter<AskLeaveAdapter.AskLeaveHolder>() {

    val items: List<String> = listOf<String>("生理期", "身体伤病", "太忙了", "想歇会", "保密")
    /**
     * -1 would mean nothing is selected (see onItemClicked); the adapter itself only ever stores
     * row indexes here.
     */
    var lastPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AskLeaveHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_ask_for_leave, parent, false)
        return AskLeaveHolder(inflate)
    }

    override fun onBindViewHolder(holder: AskLeaveHolder, position: Int) {
        // Both branches set background, color and size, so a recycled holder never keeps the other
        // state's style. The selected row uses 14dip text and unselected rows use 13dip.
        if (lastPosition == position) {
            holder.textView.run {
                setBackgroundResource(R.drawable.ask_for_leave_yes)
                setTextColor(Color.parseColor("#8F74FF"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
            }
        }else{
            holder.textView.run {
                setBackgroundResource(R.drawable.ask_for_leave_no)
                setTextColor(Color.parseColor("#99393848"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP,13f)
            }
        }
        holder.textView.text = items[position]
        // The position is captured at bind time, which holds because the list never changes.
        holder.itemView.setOnClickListener { onItemClicked(position, it) }
    }

    private fun onItemClicked(position: Int, view: View) {
        val old=lastPosition
       if (old!=-1){
           notifyItemChanged(old)
       }
        lastPosition=position
        // Rebinding both rows moves the highlight. Tapping the selected row just rebinds that same
        // row twice.
        notifyItemChanged(position)

        // The listener runs after the selection is updated, so the UI and the reported reason
        // agree.
        listener?.invoke(items[position])
    }

    override fun getItemCount(): Int = items.size

    class AskLeaveHolder(
        view: View,
        val textView: AppCompatTextView = view.findViewById(R.id.text)
    ) : RecyclerView.ViewHolder(view)
}
