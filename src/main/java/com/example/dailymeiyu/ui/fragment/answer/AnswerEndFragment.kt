/*
 * Builds a tag picker from the server config. Once the binding is ready, it reports a guide event
 * and fetches the configs on IO. It then reads the `problems` field as a JSON array of objects
 * that each hold a `problem` and a `target` string. Each entry becomes a tag. Unselected, a tag
 * shows its problem text in plain style; selected, it shows its target text in bold with the check
 * background. `selectedTags` holds the problem strings of the selected tags, whether the user
 * clicked them or the keyword preselected them.
 */
package com.example.dailymeiyu.ui.fragment.answer

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.api.NetworkRepository
import app.fragment.BaseBindingFragment
import app.widget.TagViewAdapter
import com.example.dailymeiyu.R
import app.ui.binding.FragmentAnswerEndBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

class AnswerEndFragment(private val keyword: String? = null) :
    BaseBindingFragment<FragmentAnswerEndBinding>(FragmentAnswerEndBinding::inflate) {

    /**
     * Public list of the selected tags, keyed by problem text rather than the shown target text.
     * This is the same key `toggleTag` looks up.
     */
    val selectedTags = mutableListOf<String>()

    override fun onBindingReady(view: View, savedInstanceState: Bundle?) {
        super.onBindingReady(view, savedInstanceState)
        AnalyticsTracker.reportGuideIm("面临问题")
        // The coroutine starts on Main so the adapter is set on the UI thread. `withContext` moves
        // only the fetch to IO and resumes here with its result.
        launch(Dispatchers.Main) {
            val fetchIndex = withContext(Dispatchers.IO) {
                NetworkRepository.fetchConfigs()
            }
            Log.e("fetchIndex=", "onCreate: " + fetchIndex?.problems)
            // A null config or null `problems` falls back to "[]", which gives an empty array, so
            // `getItemCount` returns 0 and no tags appear.
            val array = JSONArray(fetchIndex?.problems ?: "[]")
            binding.tagLayout.setAdapter(object : TagViewAdapter() {
                override fun getItemView(position: Int, parent: ViewGroup?): View {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.item_tag, parent, false) as TextView
                    view.text = array.getJSONObject(position).getString("problem")
                    // Preselect tags whose problem text appears in the keyword
                    keyword?.let {
                        // This is a substring test against the whole keyword. For example, the
                        // keyword "sleep and feeding" preselects a tag whose problem is "feeding".
                        if (it.contains(array.getJSONObject(position).getString("problem"))) {
                            selectedTags.add(array.getJSONObject(position).getString("problem"))
                            view.text = array.getJSONObject(position).getString("target")
                            view.typeface = Typeface.DEFAULT_BOLD
                            view.setBackgroundResource(R.drawable.bg_tag_check)
                            view.setTextColor(Color.parseColor("#917DE5"))
                        }
                    }
                    // Each click flips this tag between its two states, using the position
                    // captured when the view was built.
                    view.setOnClickListener {
                        toggleTag(view, this@AnswerEndFragment, array, position, it)
                    }
                    return view
                }

                override fun getItemCount(): Int {
                    return array.length()
                }


                private fun toggleTag(
                    view: TextView,
                    fragment: AnswerEndFragment,
                    array: JSONArray,
                    i: Int,
                    it: View
                ) {
                    // The problem text is the key in the selection list, whichever text is shown
                    val tag = array.getJSONObject(i).getString("problem")
                    // Membership in `selectedTags` decides the direction. A selected tag reverts
                    // to its problem text and grey style; any other tag switches to its target
                    // text and purple bold style.
                    if (fragment.selectedTags.contains(tag)) {
                        view.text = array.getJSONObject(i).getString("problem")
                        fragment.selectedTags.remove(tag)
                        view.typeface = (Typeface.DEFAULT)
                        view.setBackgroundResource(R.drawable.bg_eee_12)
                        view.setTextColor(Color.parseColor("#8A8A93"))
                    } else {
                        view.text = array.getJSONObject(i).getString("target")
                        fragment.selectedTags.add(tag)
                        view.typeface = (Typeface.DEFAULT_BOLD)
                        view.setBackgroundResource(R.drawable.bg_tag_check)
                        view.setTextColor(Color.parseColor("#917DE5"))
                    }
                }
            })
        }
    }
}
