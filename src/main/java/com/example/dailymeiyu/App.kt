/*
 * Runs app-wide startup when the process starts. In order, it handles bootstrap, a base URL chosen
 * by the test flag, SDK setup, preferences, date views, the network repository and sound loading.
 * An update check follows only for logged-in users.
 */
package com.example.dailymeiyu

import android.app.Application
import android.content.Context
import android.util.Log
import app.analytics.SdkInitializer
import app.api.NetworkRepository
import app.api.NetworkSettings
import api.TimeProvider
import app.calendar.DateViewManager
import com.example.dailymeiyu.util.SoundPlayer
import com.example.dailymeiyu.util.formatMillis
import app.AppBootstrap
import state.AppState

class App : Application() {
    /**
     * This one switch picks the test or production base URL and is also passed to
     * NetworkRepository.init.
     */
    private val isTestEnvironment = false

    override fun onCreate() {
        super.onCreate()

        AppBootstrap.init(this)

        NetworkSettings.setBaseUrl(if (isTestEnvironment) "https://test-api.service.example" else "https://api.service.example")

        SdkInitializer.init(this)

        // Preferences named AppInfo back AppState, and are attached before isLoggedIn is read
        // below.
        AppState.instance.attachPrefs(getSharedPreferences("AppInfo", Context.MODE_PRIVATE))

        DateViewManager.initialize(this)

        NetworkRepository.init(this, isTestEnvironment, false)

        Log.e("Application--->", "onCreate: ${formatMillis(TimeProvider.getActivateTime(),"yyyy-MM-dd HH:mm:ss")}")

        SoundPlayer.loadSounds(this)
        AppBootstrap.prepare()
        if (AppState.instance.isLoggedIn()) {
            AppBootstrap.checkUpdate()
        }
    }

}
