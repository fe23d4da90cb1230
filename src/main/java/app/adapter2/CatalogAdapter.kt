/*
 * Shows a course catalog as a list of groups, each row holding a nested vertical RecyclerView
 * whose adapter is a CatalogAdapter2 built for that group. Binding a group passes the progress
 * counts, currentStep, status, restAllowed and selectCallback down to that nested adapter,
 * together with the group's position and the number of items in all earlier groups. Tapping a row
 * shows or hides its nested list and turns the arrow icon to match.
 */
package app.adapter2

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ClickTracker
import com.example.dailymeiyu.R
import api.response.CourseDetailResponse

/**
 * selectCallback is a var, but each bind hands its current value to a new nested adapter, so it
 * has to be set before the groups bind, and rows already bound keep the callback they received.
 */
class CatalogAdapter(
    val context: Context,
    private val group: List<CourseDetailResponse.Group>,//分组数据
    val currentStep: Int,
    val completedCount: Int,
    val totalCount: Int,
    val status: String,
    val restAllowed: Boolean,
    var selectCallback: ((chapter: Int, lesson: Int, lessonId: Int) -> Unit)? = null
) : RecyclerView.Adapter<CatalogAdapter.CatalogHolder>() {

    override fun onBindViewHolder(holder: CatalogHolder, position: Int) {
        // A group with an empty or null name hides its header and divider and has its nested list
        // forced visible. A named group keeps whatever nested-list visibility its recycled holder
        // last had.
        if (TextUtils.isEmpty(group[position].groupName)) {
            holder.allView.visibility = GONE
            holder.line.visibility = GONE
            holder.recyclerView.visibility = VISIBLE
        } else {
            holder.allView.visibility = VISIBLE
            holder.line.visibility = VISIBLE
        }
        holder.name.text = group[position].groupName
        holder.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The child items in the groups before this one are the child adapter's starting offset:
        // sizes 3 and 4 give the second group offset 3.
        val itemCount = group.take(position).sumOf { it.list.size }
        // A new nested adapter is created on every bind, so rebinding a row discards anything the
        // previous nested adapter held.
        holder.recyclerView.adapter = CatalogAdapter2(
            context,
            group[position].list,
            completedCount,
            totalCount,
            currentStep,
            itemCount,
            selectCallback,
            position,
            status,
            restAllowed
        )

        holder.itemView.setOnClickListener { view -> toggleDetail(holder, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogHolder {
        return CatalogHolder(
            LayoutInflater.from(context).inflate(R.layout.item_catalog_one, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return group.size
    }

    class CatalogHolder(
        view: View,
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler),
        val tag: AppCompatImageView = view.findViewById(R.id.tag),
        val name: AppCompatTextView = view.findViewById(R.id.name),
        val allView: ConstraintLayout = view.findViewById(R.id.all_view),
        val line: View = view.findViewById(R.id.line)
    ) : RecyclerView.ViewHolder(view)

    // 展开/收起分组目录
    private fun toggleDetail(holder: CatalogHolder, view: View) {
        ClickTracker.trackClick(view)
        /**
         * An expanded list turns the arrow to -90 degrees and a collapsed one to 90. The rotation
         * reads the visibility just set, so the arrow and the list always agree.
         */
        holder.recyclerView.visibility = if (holder.recyclerView.visibility == VISIBLE) GONE else VISIBLE
        holder.tag.apply {
            rotation = if (holder.recyclerView.visibility == VISIBLE) -90f else 90f
        }
    }
}
