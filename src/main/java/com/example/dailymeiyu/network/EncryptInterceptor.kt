/*
 * Rewrites every non-GET OkHttp call on its way out and on its way back, while GET requests and
 * responses pass through untouched. On the way out, the request is re-pointed at the configured
 * base URL and gets a "cp" header that carries device and app details. Each form value is
 * encrypted with AesUtil. On the way back, the reply is turned into a JSON object with code, msg
 * and data. Most error cases, such as HTTP errors, unparsable bodies and server error codes,
 * become such objects, so callers can read one shape of body. NetworkSettings test and debug modes
 * switch off encryption and switch on logging.
 */
package com.example.dailymeiyu.network

import api.response.ReturnValues
import android.content.Context
import android.os.Build
import android.util.Log
import app.analytics.AppVersionHelper
import app.analytics.DeviceInfo
import app.analytics.SdkInitializer
import app.api.NetworkRepository
import app.api.NetworkSettings
import app.api.UserPrefs
import app.request.HeadInfo
import com.example.dailymeiyu.util.AesUtil
import com.google.gson.Gson
import app.AppBootstrap
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.URLDecoder

class EncryptInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // 在这里对请求进行加密

        val originalRequest = chain.request()

        // The request is rewritten before proceed, and the response is normalized only after the
        // server answers, so the next interceptors and the network see only the rewritten request.
        val requestAfterEncrypt = encryptRequest(originalRequest)

        val responseAfterDecrypt = handleResponse(chain.proceed(requestAfterEncrypt))


        return responseAfterDecrypt

    }

    /**
     * Only the encoded path of the original URL is kept and appended to
     * NetworkRepository.config.baseUrl, so any query string on the original URL is not carried
     * over.
     */
    private fun encryptRequest(request: Request): Request {
        if (request.method == "GET") {
            return request
        }
        val builder: Request.Builder = request.newBuilder()
            .url(NetworkRepository.config.baseUrl + request.url.encodedPath)
            .header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
            .header("cp", buildHeadInfo())
        // Test mode adds a testTime header holding the current epoch milliseconds.
        if (NetworkSettings.isTestMode()) {
            builder.header("testTime", System.currentTimeMillis().toString())
        }
        // The body is read out as UTF-8 text so it can be logged, and re-sent when it is not
        // encrypted; a non-GET request without a body fails here with a NullPointerException.
        val buffer = Buffer()
        request.body!!.writeTo(buffer)
        val readUtf8 = buffer.readString(Charsets.UTF_8)
        if (NetworkSettings.isDebugMode()) {
            Log.i("_KG_NW_", "得到序列化后的请求体：" + URLDecoder.decode(readUtf8, "UTF-8"))
        }
        if (NetworkSettings.isDebugMode()) {
            Log.i("_KG_NW_", "得到序列化后的请求体：$readUtf8")
        }
        try {
            val requestBody = request.body
            // For a form body, a new form is built with the same names in the same order, and each
            // value is replaced by its AesUtil ciphertext; for example, a=1 becomes a=<ciphertext
            // of "1">.
            if (requestBody is FormBody) {
                val formBuilder = FormBody.Builder()
                var i = 0
                val size = requestBody.size
                while (i < size) {
                    if (!NetworkSettings.isTestMode()) {
                        formBuilder.add(requestBody.name(i), AesUtil.encrypt(requestBody.value(i)))
                    }
                    i++
                }
                if (!NetworkSettings.isTestMode()) {
                    // The encrypted form is always sent with post, whatever the original method
                    // was.
                    return builder.post(formBuilder.build()).build()
                }
            }
        } catch (e: Exception) {
            Log.e("_KG_NW_", "doRequest:Exception--> $e")
            // Outside test mode, a failure to encrypt is rethrown as an IOException, which OkHttp
            // reports as a failed call; in test mode it falls through to resending the plain text.
            if (!NetworkSettings.isTestMode()) {
                throw IOException("doRequest: request body could not be prepared", e)
            }
        }
        // Reached for non-form bodies or in test mode. The plain
        // serialized text is re-sent with the original content type.
        builder.method(request.method, readUtf8.toRequestBody(request.body!!.contentType()))
        return builder.build()
    }

    /**
     * Non-GET replies are checked in this order: HTTP 403, HTTP 5xx, any other non-200 or a
     * missing body, unparsable JSON, and then the business code inside the JSON.
     */
    private fun handleResponse(response: Response): Response {
        if (response.request.method == "GET") {
            return response
        }
        if (response.code != 200) {
            response.body?.close()
        }
        // A 403 is reported to callers as HTTP 200, with CODE_FORBIDDEN in the body.
        if (response.code == 403) {
            return response.newBuilder().code(200).body(
                JSONObject().apply {
                    put("code", ReturnValues.CODE_FORBIDDEN)
                    put("msg", "拒绝执行：API接口签名错误")
                    put("data", null)
                }.toString().toResponseBody(response.body!!.contentType())
            ).build()
        }
        // A server error also becomes HTTP 200, and the real status goes into the body; for
        // example, a 502 yields code 502.
        if (response.code >= 500) {
            return response.newBuilder().code(200).body(
                JSONObject().apply {
                    put("code", response.code)
                    put("msg", "服务器内部错误")
                    put("data", null)
                }.toString().toResponseBody(response.body!!.contentType())
            ).build()
        }
        // Other failures, such as a 404, keep their HTTP status, but the body is replaced with
        // code 0.
        if (response.code != 200 || response.body == null) {
            if (NetworkSettings.isDebugMode()) {
                Log.e("_KG_NW_", "无法获取到响应体！！")
            }
            return response.newBuilder().body(
                JSONObject().apply {
                    put("code", 0)
                    put("msg", "获取服务器数据失败")
                    put("data", null)
                }.toString().toResponseBody(response.body!!.contentType())
            ).build()
        }
        val responseBody = response.body!!
        // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone of the buffer
        // leaves the original source unread.
        responseBody.source().request(Long.MAX_VALUE)
        val bodyStr = responseBody.source().buffer.clone().readString(Charsets.UTF_8)
        if (NetworkSettings.isDebugMode()) {
            Log.i("_KG_NW_", "获取到序列化的响应体：$bodyStr。")
        }
        var responseJson: JSONObject? = null
        try {
            responseJson = JSONObject(bodyStr)
        } catch (e: JSONException) {
            if (NetworkSettings.isDebugMode()) {
                Log.e("_KG_NW_", "将响应体 JSON 化失败！！", e)
            }
        }
        if (responseJson == null) {
            return response.newBuilder().body(
                JSONObject().apply {
                    put("code", 0)
                    put("msg", "获取服务器数据失败")
                    put("data", null)
                }.toString().toResponseBody(responseBody.contentType())
            ).build()
        }
        // optInt falls back to 0 when code is missing or not numeric.
        val code: Int = responseJson.optInt("code", 0)
        val msg = responseJson.optString("msg")
        Log.e("_KG_NW_", "doResponse: ${responseJson.optString("msg")}")
        // A CODE_BAD_REQUEST reply shows a re-login prompt through SdkInitializer and returns a
        // fixed message. A CODE_UNKNOWN_ERROR reply shows the server's own msg. Any other code
        // except CODE_OK keeps the server code and msg, with data set to null.
        if (code == ReturnValues.CODE_BAD_REQUEST) {
            SdkInitializer.showMessage("用户登录失效，请重新登录")
            return response.newBuilder().code(200).body(
                JSONObject().apply {
                    put("code", ReturnValues.CODE_BAD_REQUEST)
                    put("msg", "登录过期或未登录")
                    put("data", null)
                }.toString().toResponseBody(responseBody.contentType())
            ).build()
        } else if (code != ReturnValues.CODE_UNKNOWN_ERROR) {
            if (code != ReturnValues.CODE_OK) {
                return response.newBuilder().body(
                    JSONObject().apply {
                        put("code", code)
                        put("msg", responseJson.optString("msg"))
                        put("data", null)
                    }.toString().toResponseBody(responseBody.contentType())
                ).build()
            }
            // optString gives an empty string when data is absent, so both a missing and an empty
            // data field lead to the failure object.
            val data = responseJson.optString("data")
            if (data.isEmpty()) {
                return response.newBuilder().body(
                    JSONObject().apply {
                        put("code", code)
                        put("msg", "获取服务器数据失败")
                        put("data", null)
                    }.toString().toResponseBody(responseBody.contentType())
                ).build()
            }
            try {
                if (NetworkSettings.isDebugMode()) {
                    Log.i(
                        "_KG_NW_",
                        "获取到解密后的响应体：" + responseJson.toString() + "。"
                    )
                }
            } catch (e: Throwable) {
                if (NetworkSettings.isDebugMode()) {
                    Log.e("_KG_NW_", "解密响应体失败！！", e)
                }
            }
            // On success, the parsed JSON is serialized again into a new body with the original
            // content type.
            return response.newBuilder()
                .body(responseJson.toString().toResponseBody(responseBody.contentType()))
                .build()
        } else {
            SdkInitializer.showMessage(msg)
            return response.newBuilder().code(200).body(
                JSONObject().apply {
                    put("code", ReturnValues.CODE_UNKNOWN_ERROR)
                    put("msg", msg)
                    put("data", null)
                }.toString().toResponseBody(responseBody.contentType())
            ).build()
        }
    }

    /**
     * Builds the "cp" header value from app version and channel, device model and name, device
     * identifiers, the current time, the package name and the user id. A stored user id of -1 is
     * sent as null. The value is Gson JSON, encrypted with AesUtil outside test mode. Because the
     * current time is included, the value differs from call to call.
     */
    private fun buildHeadInfo(): String {
        val initialContext: Context = AppBootstrap.getContext()
        val headInfo = HeadInfo(
            AppVersionHelper.getVersionCode(initialContext),
            "android",
            AppVersionHelper.getChannel(initialContext),
            Build.MODEL,
            Build.DEVICE,
            DeviceInfo.getMac(initialContext),
            System.currentTimeMillis(),
            DeviceInfo.getOaid(),
            null,
            DeviceInfo.getAndroidId(initialContext, ""),
            null,
            if (UserPrefs.userId == -1) null else UserPrefs.userId,
            initialContext.packageName,
            null
        )
        if (NetworkSettings.isTestMode()) {
            return Gson().toJson(headInfo)
        }
        return AesUtil.encrypt(Gson().toJson(headInfo).toString())
    }
}
