/*
 * Groups unrelated helpers with no state of their own: clipboard copy, video frame and duration
 * reads, APK install intents, guest login, login and member checks from stored prefs, chunked
 * logging, a JSON lookup in app state, and joining split files. loginDevice uses isLoggedIn to
 * skip a second login.
 */
package com.example.dailymeiyu.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import app.analytics.AnalyticsTracker
import app.api.NetworkRepository
import app.api.UserPrefs
import app.request.LoginRequest
import state.AppState
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object UserUtil {

    const val dlPrefix="dl_"
    const val lPrefix="l_"
    const val vlPrefix="vl_"
    const val viPrefix="vi_"

    fun copyText(context: Context, data: String?) {
        //获取剪贴板管理器：
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("text/plain", data)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        Toast.makeText(context,"已复制到剪切板",Toast.LENGTH_SHORT).show()
    }

    /**
     * getFrameAtTime takes microseconds, so 2 seconds is 2,000,000. OPTION_CLOSEST picks the frame
     * nearest that time, and null comes back when no frame is found.
     */
    fun getVideoFrame(path: String, second: Long): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        bitmap = retriever.getFrameAtTime(second, MediaMetadataRetriever.OPTION_CLOSEST)
        retriever.release()
        return bitmap
    }

    fun installApk( activity: Activity, path: String,packageName:String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.apply {
                // From Android N on, the file is shared through a FileProvider with authority
                // packageName + ".fileProvider" and a read grant, rather than a file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // 给目标文件设置临时文件权限
                    setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    //  FileProvider 适配
                    val contentUri = FileProvider.getUriForFile(activity, "${packageName}.fileProvider",  File(path))
                    //临时授权给目标应用读取权限
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(contentUri, "application/vnd.android.package-archive")
                } else {
                    setDataAndType(Uri.fromFile(File(path)), "application/vnd.android.package-archive")
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loginDevice(scope: CoroutineScope,callBack:(()->Unit)?=null) {
        if(isLoggedIn()){
            callBack?.invoke()
            return
        }
        AnalyticsTracker.reportLoginCk("游客登录")
        // The request runs on IO and the callback runs on Main. The callback runs even when login
        // returns null, so success and failure look the same to it.
        scope.launch(Dispatchers.Main){
            val r=withContext(Dispatchers.IO){
                NetworkRepository.login(LoginRequest("device"))
            }
            if(r!=null){
                AnalyticsTracker.reportLoginSuccess("游客登录")
            }
            callBack?.invoke()
        }
    }

    /**
     * Returns milliseconds from METADATA_KEY_DURATION. Any failure, including missing metadata,
     * yields 1.
     */
    fun getVideoDuration(videoPath: String?): Long {
        var retriever: MediaMetadataRetriever? = null
        return try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoPath)
            val duration: String =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            duration.toLong()
        } catch (e: Throwable) {
            e.printStackTrace()
            1
        } finally {
            retriever?.release()
        }
    }

    fun isMember(): Boolean {
        val userInfo=UserPrefs.getUser()
        if(userInfo==null){
            return false
        }
        return userInfo.isVisitorFlag()
    }

    fun isLoggedIn():Boolean{
        // A token counts only when it is non-empty and not the text "null".
        return !TextUtils.isEmpty(UserPrefs.token)&&"null"!=UserPrefs.token
    }

    /**
     * 日志的长度较大，这里采用循环的方式分段输出日志
     *
     * @param str 要输出的日志内容
     */
    fun logLongText(str: String) {
        val maxLogSize = 3000
        val trimmedLog = str.trim { it <= ' ' } // 去除字符串首尾的空白字符

        // The inclusive range makes length/3000 + 1 passes. For 6500 chars the segments are
        // 0-3000, 3000-6000 and 6000-6500. For exactly 6000 chars the last pass logs an empty
        // segment.
        for (i in 0..trimmedLog.length / maxLogSize) {
            val start = i * maxLogSize
            val end = (i + 1) * maxLogSize

            val logSegment = if (end > trimmedLog.length) {
                trimmedLog.substring(start)
            } else {
                trimmedLog.substring(start, end)
            }

            Log.e("aa==",logSegment) // 将每个日志片段作为字符串输出到日志中
        }
    }

    /**
     * Type and id are joined with no separator, so "vl_" and "42" give "vl_42". optString returns
     * "" for a missing key, and null comes back only when no JSON is stored.
     */
    fun getPersonNum(type:String,id: String):String?{
        val key=type+id
        val value=AppState.getPersonNumJson()
        val s=if(value==null){
            null
        }else{
            JSONObject(value).optString(key)
        }
        Log.e("getPersonNum-->","getPersonNum: $s")
        return s
    }

    /**
     * Parts are appended in list order to a truncated output. Every part after the first loses its
     * first 6 bytes.
     */
    fun mergeParts(partsPaths: List<String>, outputFileName: String?) {
        try {
            val outputFile = File(outputFileName);
            val outputStream = FileOutputStream(outputFile);
            var input: RandomAccessFile? = null;

            for (i in 0 until partsPaths.size) {
                val partFile = partsPaths[i]
                input = RandomAccessFile(partFile, "r");
                if (i != 0) {
                    // 跳过后续分片的头部
                    input.seek(6);
                }
                var len = 0;
                val buffer = ByteArray(8192)
                // Only len bytes are written, so a short final read adds no padding.
                while ((input.read(buffer).also { len = it }) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                input.close();
            }
            input!!.close();
            outputStream.close();
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

}
