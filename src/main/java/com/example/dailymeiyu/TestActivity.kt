/*
 * Shows the test screen from its generated binding and wires a no-op click listener on tvId. It
 * also logs the app version name and code at error level.
 */
package com.example.dailymeiyu

import android.os.Bundle
import android.util.Log
import android.view.View
import app.analytics.AppVersionHelper
import app.ui.binding.ActivityTestBinding
import com.example.dailymeiyu.ui.BaseActivity

class TestActivity : BaseActivity<ActivityTestBinding>(ActivityTestBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvId.setOnClickListener(this::onButtonClick)

        // Both values come from AppVersionHelper, with this activity as context.
        Log.e("TAG", "onCreate: ${AppVersionHelper.getVersionName(this@TestActivity)}")
        Log.e("TAG", "onCreate: ${AppVersionHelper.getVersionCode(this@TestActivity)}")
    }

    private fun onButtonClick(view: View) {
        // Clicks are ignored.
    }
}
