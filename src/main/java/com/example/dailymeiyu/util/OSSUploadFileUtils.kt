/*
 * Compresses local images and uploads them to an Alibaba Cloud OSS bucket with temporary STS
 * credentials, then reports either a comma-joined list of public object URLs or an error message
 * to a caller's callback. uploadWithProgress fetches credentials on the IO dispatcher, builds a
 * client from them, and starts one Luban compression per map entry. Each compressed file is put
 * asynchronously, and the put callbacks share a StringBuilder and a counter under one lock. Every
 * result reaches callBack through a Handler on the main looper.
 */
package com.example.dailymeiyu.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api.NetworkRepository
import app.api.UserPrefs
import app.AppBootstrap
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import common.StoragePaths
import compress.CompressListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import top.zibin.luban.Luban

object OSSUploadFileUtils {

    // OSS Endpoint
    private val ENDPOINT = "oss-cn-beijing.aliyuncs.com"

    // OSS Bucket 名称
    private val BUCKET_NAME = "demo-bucket" // Bucket 名称

    /**
     * 创建 OSSClient
     */
    private fun buildOssClient(accessKeyId: String?, accessKeySecret: String?, securityToken: String?): OSS {
        // Both timeouts are in milliseconds.
        val config = ClientConfiguration()
        config.connectionTimeout = 15 * 1000 // 连接超时 15s
        config.socketTimeout = 15 * 1000 // socket 超时 15s

        // A client is built on each call from that call's STS credentials, and none is kept
        // between batches.
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        return OSSClient(AppBootstrap.getContext(), ENDPOINT, credentialProvider, config)
    }

    /**
     * 异步压缩并上传多个文件，全部上传成功后回调所有文件的访问地址（逗号分隔）
     * @param map key 为 OSS 对象名，value 为本地文件路径
     * @param callBack 上传结果回调
     */
    fun uploadWithProgress(
        scope: CoroutineScope,
        map: Map<String, String>,
        callBack: UploadCallback?
    ) {
        // All put callbacks of this call share this builder, and they lock on it to guard
        // successNum as well.
        val listSuccessUrl = StringBuilder()
        var successNum = 0
        scope.launch(Dispatchers.IO) {
            // 获取阿里云 OSS 凭证
            val encrypt = AesUtil.encrypt("${UserPrefs.userId},${System.currentTimeMillis()}")
            val response = NetworkRepository.getStsToken(encrypt)
            // A null response or a non-200 status reports an error to callBack; an empty map
            // reports success with no URLs.
            if (response == null || response.statusCode != 200) {
                Handler(Looper.getMainLooper()).post { callBack?.onError("文件上传失败") }
                return@launch
            }
            if (map.isEmpty()) {
                Handler(Looper.getMainLooper()).post { callBack?.onSuccess("") }
                return@launch
            }
            response?.let {
                if (it.statusCode == 200) {
                    val oss = buildOssClient(it.accessKeyId, it.accessKeySecret, it.securityToken)
                    Log.e("_KG_NW_", "onSuccess: ${map.size}")
                    // An empty map has already been reported to callBack above.
                    for ((key, filePath) in map) {
                        // Compression runs asynchronously per file, so uploads for different
                        // entries can finish in any order.
                        Luban.with(AppBootstrap.getContext())
                            .load(filePath)
                            .ignoreBy(800)
                            .setTargetDir(StoragePaths.getAlbumsDirPath())
                            .setCompressListener(object : CompressListener {
                                override fun onStart() {

                                }

                                override fun onSuccess(file: File?) {
                                    Log.e("_KG_NW_", "zip--->: ${file?.absolutePath}")
                                    // Uploads under object name key, and falls back to the
                                    // original local path if compression yields no file.
                                    val put = PutObjectRequest(BUCKET_NAME, key, file?.absolutePath ?: filePath)
                                    oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                                            // OSS callbacks can arrive on different threads, so
                                            // the count and the append happen under one lock.
                                            synchronized(listSuccessUrl) {
                                                successNum++
                                                val url = oss.presignPublicObjectURL(BUCKET_NAME, key)
                                                // Only the put that brings the count to map.size
                                                // appends without a trailing comma and reports. For
                                                // example, with three entries the first two add
                                                // "u1," and "u2," and the third adds "u3", posting
                                                // "u1,u2,u3". The URLs follow completion order, not
                                                // map order.
                                                if (successNum == map.size) {
                                                    listSuccessUrl.append(url)
                                                    Handler(Looper.getMainLooper()).post {
                                                        callBack?.onSuccess(listSuccessUrl.toString())
                                                    }
                                                } else {
                                                    listSuccessUrl.append(url).append(",")
                                                }
                                                Log.e("_KG_NW_", "onSuccess: $url")
                                            }
                                        }

                                        // Each failed put posts its own onError, so several errors
                                        // can reach callBack. onSuccess is then never posted,
                                        // because the count cannot reach map.size.
                                        override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                                            //请求异常。
                                            //本地异常如网络异常等。
                                            Log.e("_KG_NW_", "onFailure: ${clientException}")
                                            //服务异常。
                                            Log.e("_KG_NW_", "onFailure: ${serviceException}")
                                            if (callBack != null) {
                                                Handler(Looper.getMainLooper()).post {
                                                    callBack.onError("文件上传失败")
                                                }
                                            }
                                        }
                                    })
                                }

                                // A compression failure stops that entry before any upload and is
                                // reported the same way as an upload failure.
                                override fun onError(e: Throwable?) {
                                    Log.e("TAG", "onError: ${e}")
                                    if (callBack != null) {
                                        Handler(Looper.getMainLooper()).post {
                                            callBack.onError("文件上传失败")
                                        }
                                    }
                                }
                            })
                            .launch()
                    }
                }
            }
        }
    }

    // 上传结果回调
    interface UploadCallback {
        fun onError(errorMsg: String?)
        /**
         * Receives the comma-joined URLs, or an empty string when the map was empty.
         */
        fun onSuccess(filePaths: String?)
    }

    // 上传进度回调
    interface ProgressListener {
        fun onProgress(progress: Int)
    }
}
