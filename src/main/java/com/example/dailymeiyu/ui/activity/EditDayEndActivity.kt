/*
 * Wires a back button that closes the screen and a start button that either just closes it or
 * reopens MainActivity in a new, cleared task, and shows an optional title_text extra as the
 * heading.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.os.Bundle
import app.ui.binding.EditDayEndBinding as ActivityEditDayEndBinding
import com.example.dailymeiyu.ui.BaseActivity
import event.ExtraKeys

class EditDayEndActivity : BaseActivity<ActivityEditDayEndBinding>(ActivityEditDayEndBinding::inflate) {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.back?.setOnClickListener { finish() }
        binding?.startTraining?.setOnClickListener {
            // The caller marks where it came from with this extra, and a match means a screen to
            // return to already exists. A missing extra reads as null and takes the else branch.
            if (intent.getStringExtra(ExtraKeys.sourceKey) == ExtraKeys.sourceValue) {
                finish()
            } else {
                // Open MainActivity as a fresh task on its first tab
                val intent = Intent().apply {
                    MainActivity()
                    setClass(this@EditDayEndActivity, MainActivity::class.java)
                    putExtra("SELECT_ITEM", 0)
                    // CLEAR_TASK only takes effect together with NEW_TASK, and it removes every
                    // activity in the task, this one included, before MainActivity starts.
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)
            }
        }
        intent.getStringExtra("title_text")?.let {
            binding?.title?.setText(it)
        }
    }
}
