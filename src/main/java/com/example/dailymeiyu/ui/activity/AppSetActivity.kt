/*
 * Settings screen with three actions: back closes it, the cancel button opens LogOffActivity, and
 * logout clears the logged-in flag and the network session, then restarts the app at
 * LaunchActivity.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.NetworkRepository
import app.ui.binding.ActivityAppSetBinding
import com.example.dailymeiyu.ui.BaseActivity
import state.AppState

/**
 * 应用设置
 */
class AppSetActivity : BaseActivity<ActivityAppSetBinding>(ActivityAppSetBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.backButton.setOnClickListener { view: View ->
            onBackClick(
                view
            )
        }
        binding.cancelButton.setOnClickListener { view: View ->
            onLogOffClick(
                view
            )
        }
        binding.logOut.setOnClickListener { view: View ->
            onLogoutClick(
                view
            )
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }


    private fun onLogOffClick(view: View) {
        startActivity(Intent(this@AppSetActivity, LogOffActivity::class.java))
    }


    /**
     * Logout marks AppState as logged out and clears the NetworkRepository session before
     * navigating.
     */
    private fun onLogoutClick(view: View) {

        AppState.setLoggedIn(false)
        NetworkRepository.clearUserSession()
        // Reuses this activity's own intent, retargeted to LaunchActivity, with "isDelay" false
        // passed along.
        this.intent.setClass(this, LaunchActivity::class.java)
        intent.putExtra("isDelay", false)
        // NEW_TASK with CLEAR_TASK removes the existing back stack, so Back cannot return to
        // screens opened while logged in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(this.intent)
    }
}
