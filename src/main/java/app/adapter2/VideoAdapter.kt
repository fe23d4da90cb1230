/*
 * Lists videos from a JSONArray with one title per row, an optional watch-count and duration line,
 * and one highlighted selected row. The selection is kept in selectedIndex. A tap moves it,
 * redraws the old and new rows, and then tells the listener, while setSelectedIndex moves it from
 * outside without calling the listener.
 */
package app.adapter2

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZUtils
import com.example.dailymeiyu.R
import com.example.dailymeiyu.util.UserUtil
import org.json.JSONArray

class VideoAdapter(val context: Context, private val jsonArray: JSONArray) : RecyclerView.Adapter<VideoAdapter.VideoHolder>() {

    var listener: OnItemSelectListener? = null
    private var selectedIndex = 0

    interface OnItemSelectListener{
        fun onItemSelected(index: Int)
    }

    override fun getItemCount(): Int {
        return jsonArray.length()
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        var jsonObject = jsonArray.getJSONObject(position)
        holder.title.text = jsonObject.getString("title")
        // The time line starts hidden and is shown only after the id, the count lookup and the
        // duration all succeed. If any of them throws, the row shows just its title.
        holder.time.visibility = GONE
        try {
            jsonObject.optLong("duration")
            var personNum = UserUtil.getPersonNum("vi_", jsonObject.getInt("id").toString())
            var builder = StringBuilder()
            // With a count of 12 the line reads "12人看过 | 时长 " followed by the duration formatted
            // by JZUtils.stringForTime. An empty count leaves only the duration part.
            if (!TextUtils.isEmpty(personNum)) builder.append(personNum).append("人看过").append(" | ")
            builder.append("时长 ").append(JZUtils.stringForTime(jsonObject.getLong("duration")))
            holder.time.text = builder.toString()
            holder.time.visibility = VISIBLE
        }catch (e: Exception){

        }
        // Both branches set a color because holders are recycled and would otherwise keep the
        // highlight from a row bound earlier.
        if (selectedIndex == position){
            holder.title.setTextColor(Color.parseColor("#8A6EFF"))
        }else{
            holder.title.setTextColor(Color.parseColor("#393848"))
        }
        holder.itemView.setOnClickListener { view -> selectItem(position, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        return VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_coures_video, parent, false))
    }

    fun setCallback(callback: OnItemSelectListener){
        this.listener = callback
    }

    class VideoHolder(
        view: View,
        val title: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.title_course),
        val time: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.time_total)
    ): RecyclerView.ViewHolder(view)

    private fun selectItem(index: Int, view: View){
        /**
         * Tapping the row that is already selected does nothing and does not call the listener
         * again.
         */
        if (selectedIndex == index) return
        notifyItemChanged(selectedIndex)
        selectedIndex = index
        notifyItemChanged(index)
        listener?.onItemSelected(index)
    }

    fun setSelectedIndex(index: Int){
        this.selectedIndex = index
        // Unlike a tap, this change does not reach the listener, and every row is redrawn, not
        // just the old and new selections.
        notifyDataSetChanged()
    }
}
