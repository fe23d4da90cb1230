/*
 * Binds each picture path into a grid cell with Glide and keeps the chosen paths in a set owned by
 * the adapter. A tap edits that set, redraws the cell and reports the new count.
 */
package media.query

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemImageBinding
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.activity.PicSelectActivity
import com.example.dailymeiyu.util.picselect.LocalMedia

/**
 * Grid of local pictures; a tap toggles a picture's selection, up to PicSelectActivity.MAX_SELECT_COUNT.
 * onCountChange gets the number selected after each change.
 */
class LocalMediaAdapter(
    val context: Context,
    private val medias: List<LocalMedia>,
    private val onCountChange: (Int) -> Unit
) : RecyclerView.Adapter<LocalMediaAdapter.Holder>() {

    /**
     * Insertion-ordered, so paths come back in the order they were picked. It holds paths rather
     * than positions.
     */
    val selectedPaths: MutableCollection<String> = linkedSetOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val path = medias[position].path
        Glide.with(context).load(path).into(holder.binding.image)
        holder.binding.state.setImageResource(
            if (path in selectedPaths) R.drawable.feedback_check else R.drawable.feedback_uncheck
        )
        // The listener is rebound on every bind and captures that cell's path.
        holder.itemView.setOnClickListener {
            // A successful remove means the tap deselected; otherwise the tap tries to select.
            if (!selectedPaths.remove(path)) {
                // With N of N already chosen, a further tap only shows the limit toast and changes
                // nothing.
                if (selectedPaths.size >= PicSelectActivity.MAX_SELECT_COUNT) {
                    Toast.makeText(context, "最多选择${PicSelectActivity.MAX_SELECT_COUNT}张图片", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                selectedPaths.add(path)
            }
            // Uses the holder's current position, since the item may have moved since it was
            // bound.
            notifyItemChanged(holder.bindingAdapterPosition)
            // Runs after every add or remove, but not after a refused add.
            onCountChange(selectedPaths.size)
        }
    }

    override fun getItemCount(): Int = medias.size

    class Holder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)
}
