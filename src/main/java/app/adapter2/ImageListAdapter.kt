/*
 * Shows a list of image strings as tiles followed by a trailing add tile, with the total number of
 * rows capped by PicSelectActivity.MAX_SELECT_COUNT. The images list is the backing data, and
 * setImages replaces its contents wholesale. Each tile's close button removes its entry, reports
 * it through onItemRemoveListener and redraws every row. The add tile calls onAddListener, which
 * the caller supplies.
 */
package app.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.activity.PicSelectActivity
import com.example.dailymeiyu.view.RoundCornerImageView

class ImageListAdapter(val context: Context, private val onAddListener: (() -> Unit)? = null) :
    RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {
    /**
     * Receives the removed string before it leaves images.
     */
    var onItemRemoveListener: ((String) -> Unit)? = null
    val images: MutableList<String> = mutableListOf()
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Only positions inside images have a picture to load. The position equal to images.size
        // is the add tile, which hides the image and the close button and shows updateImg instead.
        // For example, with 2 images, positions 0 and 1 show pictures and position 2 is the add
        // tile.
        if (position < images.size) {
            Glide.with(context).load(images[position]).into(holder.imageView)
        }
        if (images.size == position) {
            holder.close.visibility = View.GONE
            holder.imageView.visibility = View.GONE
            holder.updateImg.visibility = View.VISIBLE
        } else {
            holder.close.visibility = View.VISIBLE
            holder.imageView.visibility = View.VISIBLE
            holder.updateImg.visibility = View.GONE
        }
        holder.updateImg.setOnClickListener {
            onAddListener?.invoke()
        }
        // The click handler keeps the position from bind time. notifyDataSetChanged then rebinds
        // every row, so the remaining tiles get their new positions.
        holder.close.setOnClickListener {
            onItemRemoveListener?.invoke(images[position])
            images.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_image_show, parent, false)
        )
    }

    /**
     * Changes the contents of images rather than the list object, so the images reference keeps
     * pointing at the same list.
     */
    fun setImages(listStr: List<String>) {
        this.images.clear()
        this.images.addAll(listStr)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        // One extra slot holds the add tile, so 2 images give 3 rows; with the picker's 4 there is none.
        return minOf(images.size + 1, PicSelectActivity.MAX_SELECT_COUNT)
    }

    class ImageViewHolder(
        view: View,
        val imageView: RoundCornerImageView = view.findViewById(R.id.image),
        val updateImg: ConstraintLayout = view.findViewById(R.id.update_img),
        val close: AppCompatImageView = view.findViewById(R.id.close)
    ) : RecyclerView.ViewHolder(view)
}
