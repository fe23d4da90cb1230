/*
 * Returns the result of NetworkRepository.fetchConfigs from a suspend call, passing a null result
 * through unchanged.
 */
package com.example.dailymeiyu.network

import android.content.Context
import app.api.NetworkRepository
import api.response.IndexResponse

object TodoNetHelper {

    /**
     * 获取登录方式
     */
    suspend fun getLoginMethods(context: Context): IndexResponse? {
        return NetworkRepository.fetchConfigs() ?: return null
    }
}
