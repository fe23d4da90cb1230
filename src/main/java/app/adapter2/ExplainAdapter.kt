/*
 * Shows a fixed list of explanation entries, each as a title above its content text; the list is
 * taken once at construction and nothing here changes it, so a new set needs a new adapter.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseDetailResponse
import com.example.dailymeiyu.R

/**
 * explanations is read directly by getItemCount and onBindViewHolder, so its size alone decides
 * the row count.
 */
class ExplainAdapter(val context: Context, private val explanations: List<CourseDetailResponse.Workout.ActionsVideo.ExplanationText>) :
    RecyclerView.Adapter<ExplainAdapter.ExplainHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExplainHolder {
        return ExplainHolder(LayoutInflater.from(context).inflate(R.layout.item_explain_text, parent, false))
    }

    override fun getItemCount() = explanations.size

    override fun onBindViewHolder(holder: ExplainHolder, position: Int) {
        holder.titleView.text = explanations[position].title
        holder.contentView.text = explanations[position].content
    }

    class ExplainHolder(
        view: View,
        val titleView: AppCompatTextView = view.findViewById(R.id.title_explain),
        val contentView: AppCompatTextView = view.findViewById(R.id.content_explain)
    ) : RecyclerView.ViewHolder(view)
}
