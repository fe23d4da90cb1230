/*
 * Forwards OkHttp logging-interceptor lines to Logcat at info level, only while NetworkSettings
 * reports debug mode.
 */
package com.example.dailymeiyu.network

import android.util.Log
import app.api.NetworkSettings
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        if (NetworkSettings.isDebugMode()) {
            Log.i("_KG_NW_", "HttpLoggingInterceptor: ${message}.")
        }
    }
}
