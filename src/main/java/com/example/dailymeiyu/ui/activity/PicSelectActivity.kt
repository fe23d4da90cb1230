/*
 * Lets the user pick images from the first folder that LocalMediaLoader returns, shown in a
 * three-column grid. Paths passed in as a JSON array string under "selectImg" start out selected.
 * The load runs on the IO dispatcher inside a coroutine, and only after it returns is the adapter
 * built, seeded and attached. Confirming returns the selected paths whose files still exist as a
 * JSON array string under "path", with result code 1008.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.ImageSaver
import app.ui.binding.ActivityPicSelectBinding
import com.example.dailymeiyu.ui.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.query.LocalMediaAdapter
import media.query.LocalMediaLoader
import org.json.JSONArray

class PicSelectActivity : BaseActivity<ActivityPicSelectBinding>(
    ActivityPicSelectBinding::inflate
) {

    companion object {
        const val MAX_SELECT_COUNT = 4
    }

    /**
     * Null until the loading coroutine assigns it; confirming before then returns an empty array,
     * because the safe calls skip the loop.
     */
    private var adapter: LocalMediaAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding.back.setOnClickListener {
            onBackClick(it)
        }

        binding.cancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.selectEnd.setOnClickListener {
            onConfirmClick(it)
        }



        // 设置 RecyclerView
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerItem.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)


        launch {

            // Keeps the media query off the main thread; the coroutine resumes with folders once
            // the query completes.
            val folders = withContext(Dispatchers.IO) {
                LocalMediaLoader.getInstance().loadImages(false, "相机胶卷")
            }


            // 适配器
            // No folder (empty gallery, or no media store answer) gives an empty grid.
            adapter = LocalMediaAdapter(this@PicSelectActivity, folders?.firstOrNull()?.medias ?: emptyList()) { count ->
                binding.selectEnd.text = "完成($count)"
            }

            val selectImg = intent.getStringExtra("selectImg")
            // Expects a JSON array of path strings, e.g. ["a.jpg","b.jpg"], which adds two paths
            // and shows 完成(2).
            val selectArray = JSONArray(selectImg)
            for (i in 0 until selectArray.length()) {
                adapter?.selectedPaths?.add(selectArray.getString(i))
            }
            // Sets the label from the seeded count so it matches the preselection before any tap.
            binding.selectEnd.text = "完成(${selectArray.length()})"
            // Attached last, so the grid first binds with the preselected paths already in place.
            binding.recycler.adapter = adapter
        }


    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        val result = JSONArray()
        adapter?.selectedPaths?.forEach { path ->
            if (ImageSaver.isExistingFile(path)) {
                result.put(path)
            }
        }

        Log.e("toJson", "onCreate: " + result)
        // Back and cancel finish without this call, so only confirming hands paths back.
        setResult(1008, Intent().putExtra("path", result.toString()))
        finish()
    }


}
