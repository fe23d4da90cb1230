/*
 * Collects three star ratings for a course and passes them to commentCallback only when every row
 * has a value. Each star row's listener writes its latest count into a local variable. The submit
 * handler captures those variables, so the values live as long as this view's listeners.
 */
package com.example.dailymeiyu.ui.dialog

import android.os.Bundle
import android.util.Log
import android.view.View
import app.analytics.SdkInitializer
import app.ui.binding.DialogCommentBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment

class CommentDialog : BaseDialogFragment<DialogCommentBinding>(DialogCommentBinding::inflate) {

    var commentCallback: ((Int, Int, Int) -> Unit)? = null

    private fun onCloseClicked(v: View) {
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 0 means the row has not been rated yet, and the submit check relies on this.
        var commentStart = 0
        var helpStart = 0
        var difficultyStart = 0
        binding.starCourse.setStarCheckNum{
            Log.e("start--", "onViewCreated: $it")
            commentStart = it
        }
        binding.helpCourse.setStarCheckNum{
            Log.e("start--", "onViewCreated: $it")
            helpStart = it
        }
        binding.courseLevel.setStarCheckNum{
            Log.e("start--", "onViewCreated: $it")
            difficultyStart = it
        }
        binding.close.setOnClickListener {
            onCloseClicked(it)
        }
        binding.submit.setOnClickListener {
            // If any row is unrated, a toast is shown and the dialog stays open; otherwise the
            // ratings go out in the order course, help, difficulty and the dialog closes.
            if (commentStart != 0 && helpStart != 0 && difficultyStart != 0){
                commentCallback?.invoke(commentStart, helpStart, difficultyStart)
                dismissSafely()
            }else{
                SdkInitializer.showToast(getString(R.string.please_comment_explain_course))
            }
        }
    }

}
