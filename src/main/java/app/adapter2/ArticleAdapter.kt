/*
 * Shows article entries as RecyclerView rows, each with a picture, a title, and a second text view
 * for the part of the title that runs past the first line. onCreateViewHolder inflates the row
 * layout, and the holder finds its three views once. onBindViewHolder loads the picture with
 * Glide, using a fallback drawable if loading fails, then sets the title. It also adds a one-shot
 * pre-draw listener that splits the title only after the text view has been laid out. A tap hands
 * the bound entry to the optional listener.
 */
package app.adapter2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import api.response.ArticlesResponse
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R

class ArticleAdapter(
    val context: Context,
    val list: List<ArticlesResponse.ListData>,
    private val listener: ((ArticlesResponse.ListData) -> Unit)? = null
) : RecyclerView.Adapter<ArticleAdapter.ArticleHolder>() {
    override fun onBindViewHolder(holder: ArticleHolder, position: Int) {
        val listData= list[position]
        Glide.with(context).load(listData.listPic).error(R.drawable.home_top_bg).into(holder.img)
        holder.text.text = listData.title
        // Once laid out, the part of the title past the first line goes to the second text view
        holder.text.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
            override fun onPreDraw(): Boolean {
                val lineCount = holder.text.lineCount
                Log.e("ArticleAdapter", "onPreDraw: $lineCount", )
                if (lineCount>1){
                    val lineEnd = holder.text.layout.getLineEnd(0)
                    holder.textTwoLine.visibility=View.VISIBLE
                    holder.textTwoLine.text=listData.title.substring(lineEnd)
                }else{
                    holder.textTwoLine.visibility=View.GONE
                }
                // The listener removes itself so it runs once per bind. Returning false cancels
                // this draw pass, so the next frame is drawn with the second view's new text and
                // visibility.
                holder.text.viewTreeObserver.removeOnPreDrawListener(this)
                return false
            }
        })
        // The click listener captures the entry bound at this moment; rebinding the holder
        // replaces it.
        holder.itemView.setOnClickListener {
            onItemClicked(listData,it)
        }
    }

    /**
     * Forwards the entry to the listener, and does nothing when no listener was given.
     */
    private fun onItemClicked(listData: ArticlesResponse.ListData, it: View){
        listener?.invoke(listData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleHolder {
        val inflate=LayoutInflater.from(context).inflate(R.layout.item_article,parent,false)
        return  ArticleHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ArticleHolder(
        view: View,
        val img: AppCompatImageView = view.findViewById(R.id.img_article),
        val text: AppCompatTextView = view.findViewById(R.id.text_article),
        val textTwoLine: AppCompatTextView = view.findViewById(R.id.text_article_two_line)
    ) : RecyclerView.ViewHolder(view)
}
