/*
 * Plays a course's video episodes full-screen in landscape from local files, downloading them
 * first when any cached copy is missing or too small. onCreate parses the JSON episode list from
 * the "listVideo" extra and checks the course's cache folder. It then calls either playLocalVideos
 * directly or downloadVideos, whose listener calls playLocalVideos once every file has completed.
 * localPaths and completedCount are shared by these steps, so localPaths is cleared before each
 * download run. Episode changes and reaching the last episode are sent to NetworkRepository, and
 * the activity finishes with result 1002 on back or 1009 after the last episode.
 */
package com.example.dailymeiyu.ui.activity

import app.analytics.AnalyticsTracker
import utils.FileNameUtil as UrlUtils
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import app.api.NetworkRepository
import cn.jzvd.Jzvd
import cn.jzvd.JZUtils
import app.ui.binding.ActivityVideoBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.view.MyJzvdStd
import kotlinx.coroutines.launch
import org.json.JSONArray
import app.request.CalendarEntryRequest
import java.io.File
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader

class VideoActivity : BaseActivity<ActivityVideoBinding>(ActivityVideoBinding::inflate) {

    /**
     * Index of the episode to start from, read from the "item" extra; it is also the unit index
     * sent with the analytics events.
     */
    private var currentItem = 0
    /**
     * Reset to 0 in the error callback so that a retry restarts the progress count from zero.
     */
    private var completedCount = 0  // 记录下载完成个数

    //本地视频路径
    val localPaths: MutableList<String> = mutableListOf()

    //视频标题
    private val titles: MutableList<String> = mutableListOf()
    var courseId: Int = -1
    /**
     * Per-course cache folder under filesDir, for example ".../videoListPath7" for courseId 7, or
     * "videoListPath-1" when the extra is missing.
     */
    var videoDir: String = ""

    /**
     * Result code 1002 is set and all players are released before the activity closes.
     */
    override fun onBackPressed() {
        setResult(1002)
        Jzvd.releaseAllVideos()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JZUtils.hideStatusBar(this)
        JZUtils.hideSystemUI(this)

        //设置横向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

        currentItem = intent.getIntExtra("item", 0)
        courseId = intent.getIntExtra("courseId", -1)
        // 获取缓存路径
        videoDir = "$filesDir/videoListPath$courseId"
        val listVideo = intent.getStringExtra("listVideo")

        // Without the "listVideo" extra nothing is played or downloaded, and only the back
        // handlers are set up.
        if (listVideo != null) {
            Log.e("listVideo", "onCreate: $listVideo")
            val listVideoObj = JSONArray(listVideo)
            binding.jzVideo.episodeArray = listVideoObj
            binding.jzVideo.setVideoList(currentItem)
            // 遍历JSON数组并提取标题
            for (i in 0 until listVideoObj.length()) {
                val jsonObject = listVideoObj.getJSONObject(i)
                val title = jsonObject.getString("title")
                titles.add(title)
            }
            //本地是否已存在缓存视频
            var isLocal = false
            // The cache counts as complete only if every episode's file exists and is larger than
            // 10000 bytes. The first file that fails stops the scan with isLocal false, and the
            // paths collected before it are dropped below.
            for (i in 0 until listVideoObj.length()) {
                val url = listVideoObj.getJSONObject(i).getString("url")
                val file = File(videoDir, "${UrlUtils.toFileName(url)}.mp4")
                if (!file.exists() || file.length() <= 10000) {
                    isLocal = false
                    break
                }
                localPaths.add(file.absolutePath)
                isLocal = true
            }

            if (isLocal) {
                //播放本地视频
                playLocalVideos()

            } else {
                // Partial paths from the scan must go, because downloadVideos appends one path per
                // episode again.
                localPaths.clear()
                //下载服务器视频
                downloadVideos(listVideoObj)
            }

            // Retry clears the paths and restarts every download, not only the failed one, and
            // switches the error view back to the progress view.
            binding.restDown.setOnClickListener {
                localPaths.clear()
                downloadVideos(listVideoObj)
                binding.downError.visibility = View.GONE
                binding.downloadLayout.visibility = View.VISIBLE
            }
        }

        binding.backVideo.setOnClickListener {
            onBackPressed()
        }
        binding.jzVideo.navigationListener = object : MyJzvdStd.NavigationListener {
            override fun onBackPressed() {
                AnalyticsTracker.reportExplainUnitPlayExit(
                    courseId.toString(),
                    currentItem.toString()
                )
                setResult(1002)
                Jzvd.releaseAllVideos()
                this@VideoActivity.finish()
            }

            override fun onLastEpisode() {
                AnalyticsTracker.reportExplainUnitPlayOver(
                    courseId.toString(),
                    currentItem.toString()
                )

                // The finish waits for the watch request, so the 1009 result is set only after the
                // last episode's id has been sent.
                this@VideoActivity.launch {
                    val currentIndex = binding.jzVideo.episodeArray.length() - 1
                    NetworkRepository.watchVideoLesson(
                        CalendarEntryRequest(
                            courseId = courseId,
                            unitId = binding.jzVideo.episodeArray.getJSONObject(currentIndex).getInt("id")
                        )
                    )
                    setResult(1009)
                    Jzvd.releaseAllVideos()
                    this@VideoActivity.finish()
                }
            }

            // Reports each newly reached episode by its JSON "id" so the server records it as
            // watched.
            override fun onEpisodeIndexChanged(item: Int) {
                this@VideoActivity.launch {
                    NetworkRepository.watchVideoLesson(
                        CalendarEntryRequest(
                            courseId = courseId,
                            unitId = binding.jzVideo.episodeArray.getJSONObject(item).getInt("id")
                        )
                    )
                }
            }
        }
    }

    private fun downloadVideos(listVideoObj: JSONArray) {

        val listener = object : FileDownloadListener() {

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            // 下载进度
            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                Log.e("TAG","soFarBytes--->$soFarBytes ----totalBytes----> $totalBytes")
                // Each file gets an equal share of 100. With 3 videos the share is 33, so one
                // finished file plus half of the next gives 33 + 50*33/100 = 49.
                var percent = 100 / localPaths.size
                val p = (completedCount * percent) + ((soFarBytes.toLong() * percent) / totalBytes).toInt()
                binding.seekBar.progress = p
                binding.currentNum.text = p.toString() + "%"
            }

            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}

            // 单个视频下载完成
            override fun completed(task: BaseDownloadTask?) {
                Log.e("TAG","completed--->$task")
                Log.e("TAG","completed--->$completedCount")
                Log.e("TAG","completed--->${listVideoObj.length()}")
                // Playback starts only when every task has finished. Completion order does not
                // matter because paths were stored by index beforehand.
                completedCount++
                if (completedCount == listVideoObj.length()) {
                    binding.seekBar.progress = 100
                    binding.currentNum.text = "100%"
                    playLocalVideos()
                }
            }

            // 下载出错
            override fun error(task: BaseDownloadTask?, e: kotlin.Throwable?) {
                // Pausing by listener stops the whole queue on the first failure, then the retry
                // layout is shown.
                FileDownloader.getImpl().pause(this)
                completedCount = 0
                Log.e("TAG","error--->$e")
                binding.downloadLayout.visibility = View.GONE
                binding.downError.visibility = View.VISIBLE
            }

            override fun warn(task: BaseDownloadTask?) {}
        }

        // 启动下载任务
        val tasks = mutableListOf<BaseDownloadTask>()
        val episodeArray = listVideoObj
        // 获取目标目录的File对象
        val dir = File(videoDir)
        // 检查目录是否存在
        if (!dir.exists()) {
            // 如果目录不存在，则创建目录
            dir.mkdirs()
        }
        // 移除前面的视频
        tasks.clear()
        // File names come from the same toFileName(url) + ".mp4" rule as the cache check, so a
        // finished run is found as cached the next time.
        for (i in 0 until episodeArray.length()) {
            val item = episodeArray.getJSONObject(i)
            val url = item["url"].toString()
            val path = File(videoDir, "${UrlUtils.toFileName(url)}.mp4").absolutePath
            localPaths.add(path)
            val task = FileDownloader.getImpl().create(url).setPath(path).setTag(i + 1)
            tasks.add(task)
        }

        val queueSet = FileDownloadQueueSet(listener)
        // The library retries each failing task up to three times before the error callback runs.
        queueSet.setAutoRetryTimes(3)
        // All episodes download in parallel rather than one after another.
        queueSet.downloadTogether(tasks)
        queueSet.start()
    }

    private fun playLocalVideos() {
        // Turns on saved playback position in the Jzvd player.
        Jzvd.SAVE_PROGRESS = true
        binding.downloadLayout.visibility = View.GONE
        binding.jzVideo.visibility = View.VISIBLE
        binding.jzVideo.setVideoList2(
            localPaths,
            titles,
            courseId.toString()
        )
        // Starts at the episode chosen by the "item" extra, using the URL list and title list at
        // the same index.
        binding.jzVideo.setUp(
            binding.jzVideo.videoUrls.get(currentItem),
            titles.get(currentItem)
        )
        binding.jzVideo.currentIndex = currentItem
        binding.jzVideo.startVideo()
        binding.jzVideo.setScreenFullscreen()
        binding.jzVideo.gotoFullscreen()
    }

    override fun onDestroy() {
        // Stops running downloads so listener callbacks don't touch views after the activity is
        // gone.
        FileDownloader.getImpl().pauseAll()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onStop() {
        super.onStop()
        // Pauses only a playing video when the activity leaves the screen.
        if (binding.jzVideo.state == Jzvd.STATE_PLAYING) {
            binding.jzVideo.mediaInterface.pause()
            binding.jzVideo.onStatePause()
        }
    }
}
