/*
 * Plays a day's lesson in landscape from a workout passed as JSON in the intent. The workout's
 * clips are first fetched to local storage, then joined into one file and handed to the lesson
 * player. onCreate parses the extras and calls prepareLessonFiles, which either queues downloads
 * in startDownload or goes straight to synthesisVideo when the files on disk look complete.
 * Downloads fill the progress bar to 80 and joining fills 80 to 100, after which setStartPlay
 * starts the player. When the lesson ends, onVideoFinished either submits today's workout or
 * reloads the course detail and opens the completion page.
 */
package com.example.dailymeiyu.ui.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import app.api.NetworkRepository
import beans.LessonVideoInfo
import cn.jzvd.JZUtils
import cn.jzvd.Jzvd
import app.ui.binding.ActivityVideoLessonBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.CourseCompleteDialog
import com.example.dailymeiyu.ui.dialog.ToastTimeDialog
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.UserUtil
import com.example.dailymeiyu.view.MLessonJzvdStd
import com.google.gson.Gson
import event.PlanEvent
import event.RefreshEvent
import event.WorkoutEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.request.CollectRequest
import app.request.SubmitWorkRequest
import api.response.CourseDetailResponse
import state.AppState
import app.analytics.AnalyticsTracker
import utils.FileNameUtil
import utils.VideoComposer
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import kotlin.math.abs

class VideoLessonActivity :
    BaseActivity<ActivityVideoLessonBinding>(ActivityVideoLessonBinding::inflate) {

    /**
     * Set to true only by the player's own back callback; submitWork reads it to choose between
     * opening the completion page and just finishing.
     */
    private var fromPlayerComplete = false
    /**
     * Counts finished tasks of the current listDown; it drives the download progress and starts
     * joining when it equals listDown.size; an error resets it to 0.
     */
    private var completedVideoCount = 0
    /**
     * Duration of the first non-zero action's preview video, captured once because it is only
     * written while still 0.
     */
    private var firstVideoDuration: Long = 0
    /**
     * Parsed from the "workout" extra; while it is null no files are prepared and nothing plays.
     */
    private var program: CourseDetailResponse.Workout? = null
    /**
     * Number of action entries whose key is not "0", counted in onCreate.
     */
    private var workoutOfPlanEnd: Int = 0
    /**
     * onVideoFinished compares this with mCompletedDays: day 3 with 2 completed days counts as
     * today's new workout and is submitted, while day 2 with 2 completed days only reloads the
     * detail.
     */
    private var mCurrentPlan: Int = 1
    private var mCompletedDays: Int = 0
    private var followClassName: String? = null
    private var followClassType: String? = null
    private var followClassLabel: String? = null
    /**
     * Starts as the last full time point, is overwritten with the player position in onBackPressed
     * and onStop, and is passed to setLessonData.
     */
    private var workoutDuration: Int = 0
    /**
     * Absolute path of the full lesson video, set in prepareLessonFiles; setStartPlay unwraps it
     * with !!, so prepareLessonFiles must run first.
     */
    private var synthesisVideo: String? = null
    /**
     * Becomes true in setStartPlay; until then back just closes the screen without a dialog.
     */
    private var hasTriggerCollectAction = false
    /**
     * Keyed by action key; synthesisVideo looks entries up by workoutContent id as a string and
     * unwraps them with !!, so every non-zero id must also be an action key.
     */
    private val listVideo = mutableMapOf<String, LessonVideoInfo>()
    private val fileLength = mutableMapOf<String, Long>()
    private var videoListLessonPath = ""
    private val listDown = mutableListOf<BaseDownloadTask>()
    /**
     * Starts true and stays true only while every checked file is larger than 10000 bytes and the
     * full video exists; false means download first, true means go straight to joining and allows
     * an existing joined file to be reused.
     */
    private var downLoadNum = true
    private var synthesisOutPath = ""
    private val tips = arrayListOf(
        "初次进入课程建议提前预览今日动作，或认真观察老师动作要领",
        "跟练前保持身心放松集中注意力，更容易感受到跟练发力训练效果",
        "视频内部可以切换纯享版和跟练版模式，选择适合自己的训练节奏和方式",
        "每日坚持训练，就会看到效果"
    )
    /**
     * Bound to the main looper so the tip runnable may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 5 seconds until setStartPlay or onDestroy removes it; shuffling and
     * taking the first entry shows a random tip each time.
     */
    var tipRunnable: Runnable = object : Runnable {
        override fun run() {
            tips.shuffle()
            binding.downText.text = tips[0]
            handler.postDelayed(this, 5000) // 每5秒切换一次提示
        }
    }

    /**
     * A null duration does nothing; the value is the start time setStartPlay stored for the output
     * path, which submitWork formats as a date and time.
     */
    private fun onVideoFinished(duration: Long?) {
        if (duration != null) {
            if (mCurrentPlan > mCompletedDays) {//跟练今日课程
                submitWork(duration)
            } else {
                getCourseDetail()
                RefreshEvent.getInstance()?.refresh()
                PlanEvent.getInstance()?.refresh()
            }
        }
    }

    //查询训练记录
    private fun getCourseDetail(isBackClick: Boolean = true) {
        // The request runs on IO and the rest on Main; a null result leaves the screen as it is.
        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                val res = NetworkRepository.fetchLessonInfo(CollectRequest(mCourseId))
                res
            }
            result?.let {
                Log.e("_KG_NW_", "getCourseDetail: ${result.completedDays}")
                Log.e("_KG_NW_", "getCourseDetail: ${result.lesson.totalDays}")
                Log.e("_KG_NW_", "getCourseDetail: ${result.dayOfPlan}")
                Log.e("_KG_NW_", "getCourseDetail: ${result.lesson.id}")
                Log.e("_KG_NW_", "getCourseDetail: ${result.lesson.title}")
                Log.e("_KG_NW_", "getCourseDetail: ${result.todayWorkoutCount}")
                Log.e("_KG_NW_", "getCourseDetail: ${result.status}")
                // The server's completed-day count replaces the one from the intent.
                mCompletedDays = result.completedDays
                //跳转完成页
                val intent = Intent(this@VideoLessonActivity, CourseCompleteActivity::class.java)
                // Daily data and lesson go to the completion page as Gson JSON; dayOfPlan is the
                // local mCurrentPlan, not the server's value.
                intent.putExtra(
                    "workoutDetail",
                    Gson().toJson(result.daily)
                )

                intent.putExtra("completedDays", result.completedDays)
                intent.putExtra(
                    "title",
                    result.lesson?.title
                )
                intent.putExtra("detailPic", result.lesson?.detailPic)
                intent.putExtra("lesson", Gson().toJson(result.lesson))
                intent.putExtra("dayOfPlan", mCurrentPlan)
                startActivity(intent)
                // Players are released before finish so playback stops with the screen.
                Jzvd.releaseAllVideos()
                finish()
            }
        }
    }

    /**
     * For every action except key "0", queues its audio, preview, explanation and workout files
     * under filesDir/videoListLessonPath{courseId}/day{plan}/, named by FileNameUtil.normalize of
     * each URL. It also records their paths in listVideo, then adds the full video and picks
     * download or joining.
     */
    private fun prepareLessonFiles() {
        // Cleared so a retry does not queue the same tasks twice.
        listDown.clear()
        val dir = File(videoListLessonPath)
        if (!dir.exists()) {
            dir.mkdirs() // 创建完整路径层级
        }
        val c =
            filesDir.toString() + "/videoListLessonPath${mCourseId}/day${mCurrentPlan}/"
        val cFile = File(c)
        if (!cFile.exists()) {
            cFile.mkdirs() // 创建完整路径层级
        }
        program?.actions?.forEach {
            if (!TextUtils.equals(it.key, "0")) {
                val symbolMP3 =
                    FileNameUtil.normalize(it.value.nameSound) + ".mp3"
                val mp3 = File(cFile, symbolMP3)
                Log.e("fileLength-->MP3", "listDown: ${mp3.length()}")
                Log.e("fileLength-->MP3", "listDown: ${FileNameUtil.normalize(it.value.nameSound)}")
                // A file of 10000 bytes or less, or a missing one with length 0, marks the day as
                // not downloaded: an 8000-byte mp3 makes downLoadNum false, and later checks are
                // skipped.
                if (downLoadNum) downLoadNum = mp3.length() > 10000
                listDown.add(
                    FileDownloader.getImpl().create(it.value.nameSound)
                        .setPath(mp3.absolutePath)
                )
                //预览视频
                val symbolPreview =
                    FileNameUtil.normalize(it.value.previewVideo) + ".mp4"
                val preview = File(cFile, symbolPreview)
                Log.e("fileLength-->", "listDown: ${preview.length()}")
                Log.e("fileLength-->---》", "listDown: ${FileNameUtil.normalize(it.value.previewVideo)}")
                if (downLoadNum) downLoadNum = preview.length() > 10000
                listDown.add(
                    FileDownloader.getImpl().create(it.value.previewVideo)
                        .setPath(preview.absolutePath)
                )
                //讲解视频
                val symbolExplanation =
                    FileNameUtil.normalize(it.value.explanationVideo) + ".mp4"
                val explanation = File(cFile, symbolExplanation)
                Log.e("fileLength-->", "listDown: ${explanation.length()}")
                Log.e("fileLength-->", "listDown: ${FileNameUtil.normalize(it.value.explanationVideo)}")
                if (downLoadNum) downLoadNum = explanation.length() > 10000
                listDown.add(
                    FileDownloader.getImpl().create(it.value.explanationVideo)
                        .setPath(explanation.absolutePath)
                )
                //动作视频
                val symbolWorkout =
                    FileNameUtil.normalize(it.value.workoutVideo) + ".mp4"
                val workout = File(cFile, symbolWorkout)
                Log.e("fileLength-->w", "listDown: ${workout.length()}")
                Log.e("fileLength-->w", "listDown: ${FileNameUtil.normalize(it.value.workoutVideo)}")
                Log.e("fileLength-->w", "listDown: ${it.value.workoutVideo}")
                if (downLoadNum) downLoadNum = workout.length() > 10000
                // Size of the workout video before any download, kept per action key.
                fileLength[it.key] = workout.length()
                listDown.add(
                    FileDownloader.getImpl().create(it.value.workoutVideo)
                        .setPath(workout.absolutePath)
                )
                // Paths are recorded whether or not the files exist yet; joining reads them only
                // after downloads finish.
                listVideo[it.key] =
                    LessonVideoInfo(
                        it.value.name, //动作介绍
                        it.value.symbol, //动作符号
                        preview.absolutePath,   //预览视频
                        explanation.absolutePath,   //讲解视频
                        workout.absolutePath,   //跟练视频
                        mp3.absolutePath,    //音频
                        it.value.previewPic //预览图
                    )
            }
        }
        // One full video per lesson, outside the per-action loop.
        val symbolMP4 =
            FileNameUtil.normalize(program?.fullVideo) + ".mp4"
        val full = File(cFile, symbolMP4)
        Log.e("fileLength-->", "listDown: ${full.length()}")
        downLoadNum = downLoadNum && full.exists()
        listDown.add(
            FileDownloader.getImpl().create(program?.fullVideo).setPath(full.absolutePath)
        )
        synthesisVideo = full.absolutePath
        // Together with the line above, a missing full video always forces the download path.
        if (!full.exists()) downLoadNum = false
        // Shuffling changes only the order in which tasks are handed to the queue.
        listDown.shuffle()
        // Resets the saved play position of the full video so it starts from 0.
        JZUtils.saveProgress(this, synthesisVideo!!, 0L)
        if (!downLoadNum) {
            startDownload()
        } else {
            synthesisVideo()
        }
    }

    /**
     * One listener serves every task: completions are counted until all of listDown is done, and
     * an error swaps the download layout for the error view, whose button leads to onRetryClick.
     */
    private fun startDownload() {
        val queue = FileDownloadQueueSet(object : FileDownloadListener() {
            // 全部下载完成后开始合成视频
            override fun completed(task: BaseDownloadTask?) {
                // Completions from tasks outside the current list, such as ones from a batch
                // before a retry rebuilt it, are ignored.
                if (task !in listDown) return
                completedVideoCount += 1
                if (completedVideoCount == listDown.size) {
                    binding.seekBar.progress = 80
                    binding.currentNum.text = "80%"
                    synthesisVideo()
                }
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                completedVideoCount = 0
                Log.e("TAG", "error--->$e")
                binding.downError.visibility = View.VISIBLE
                binding.downloadLayout.visibility = View.GONE
            }

            override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                // Integer division: 9 tasks give step 8, so with 3 done and the reporting task at
                // 50 of 100 bytes the bar shows 24 + 4 = 28. More than 80 tasks give step 0.
                // toLong keeps soFarBytes * step from overflowing Int.
                val step = 80 / listDown.size
                val current = completedVideoCount * step + (soFarBytes.toLong() * step / totalBytes).toInt()
                binding.seekBar.progress = current
                binding.currentNum.text = "$current%"
                Log.e("_KG_NW_", "progress: $current")
                Log.e("_KG_NW_", "progress:------>size--> ${listDown.size}")
            }

            override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
            }

            // A task already queued under the same URL and path finishes through that task.
            override fun warn(task: BaseDownloadTask?) {
                completed(task)
            }
        })
        // Each task is retried up to 3 times before error is called.
        queue.setAutoRetryTimes(3)
        queue.downloadTogether(listDown)
        queue.start()
    }

    //合成动作+预览+讲解视频
    private fun synthesisVideo() {
        // For each content item with a non-zero id, url receives its preview followed by its
        // workout clip repeated times times. fileLengthAdd sums those files' sizes as the expected
        // output size, and nodeList gets one total duration per item.
        Log.e("_KG_NW_", "synthesisVideo: $listVideo")
        var fileLengthAdd: Long = 0
        val videoExplanationAllPath =
            filesDir.toString() + "/videoListLessonPath${mCourseId}/Syn/"
        val videoExplanationAllD = File(videoExplanationAllPath)
        if (!videoExplanationAllD.exists()) {
            videoExplanationAllD.mkdirs() // 创建完整路径层级
        }
        val detailWorkout = program
        detailWorkout?.let { wk ->
            //拿第一个视频id
            val id = wk.workoutContent[0].id
            // Named per course and day, so re-entering the same day can reuse an earlier joined
            // file.
            synthesisOutPath =
                videoExplanationAllPath + "explanationAllVideo_" + mCourseId + "_" + mCurrentPlan + ".mp4"
            val output = synthesisOutPath
            val url = mutableListOf<String>()
            val nodeList = mutableListOf<Long>()
            val progress = mutableListOf<Int>()
            val explanationList = mutableListOf<String>()
            val list = mutableListOf<LessonVideoInfo>()
            wk.workoutContent.forEach {
                if (it.id != 0) {
                    val video = listVideo[it.id.toString()]!!
                    list.add(video)
                    explanationList.add(video.explanationVideo)
                    url.add(video.previewVideo)
                    // times 3 gives preview, workout, workout, workout in the join list.
                    for (i in 0 until it.times) {
                        url.add(video.workoutVideo)
                        fileLengthAdd += File(video.workoutVideo).length()
                    }
                    fileLengthAdd += File(video.previewVideo).length()
                    val duration: Long = UserUtil.getVideoDuration(video.previewVideo)
                    if (firstVideoDuration == 0L) {
                        firstVideoDuration = duration
                    }
                }
                // Items with id 0 keep both durations at 0 and still add a 0 to nodeList, so
                // nodeList stays one-to-one with workoutContent while progress, explanationList
                // and list hold only non-zero items.
                var previewDuration: Long = 0
                var followDuration: Long = 0
                if (it.id != 0) {
                    val video = listVideo[it.id.toString()]!!
                    followDuration = UserUtil.getVideoDuration(video.workoutVideo)
                    previewDuration = UserUtil.getVideoDuration(video.previewVideo)
                    // Preview duration minus the audio's duration minus 4000: preview 15000 and
                    // audio 3000 give 8000.
                    progress.add(
                        (previewDuration - UserUtil.getVideoDuration(video.nameSound) - 4000).toInt()
                    )
                }
                // times 3, follow 10000 and preview 15000 give 45000.
                val totalDuration: Long = it.times * followDuration + previewDuration
                nodeList.add(totalDuration)
                Log.e(
                    "videoDuration",
                    "synthesisVideo: $previewDuration+${it.times * followDuration} = $totalDuration"
                )
            }
            // The player gets the per-action lists before joining starts.
            binding.videoPlayer.setAudioList(progress, explanationList, list)
            binding.videoPlayer.setOnePreviewVideoTime(firstVideoDuration)
            launch(Dispatchers.Main) {
                val mo = VideoComposer(url, output)
                val fileLength = File(output).length()
                Log.e("fileLength-->", "listDown_add: $fileLengthAdd")
                Log.e("fileLength-->", "listDown_end: ${File(output).length()}")
                // The existing output is reused only when no download was needed and its size
                // exceeds, or is within 5,000,000 bytes of, the summed inputs: inputs of 120 MB
                // and an output of 118 MB pass.
                val vIsPrepared = if (
                    (fileLength > fileLengthAdd && downLoadNum) ||
                    (abs(fileLength - fileLengthAdd) < 5000000 && downLoadNum)
                ) {
                    true
                } else {
                    // Otherwise the clips are joined on IO and the result of join decides
                    // playback; progress 5 with 10 clips shows 5 * 20 / 10 + 80 = 90.
                    withContext(Dispatchers.IO) {
                        mo.join { progress ->
                            launch(Dispatchers.Main) {
                                val currentNum = progress * 20 / url.size + 80
                                binding.seekBar.progress = currentNum
                                binding.currentNum.text = "${currentNum}%"
                            }
                        }
                    }
                }
                // When joining reports failure the download layout stays on screen and nothing
                // plays.
                if (vIsPrepared) {
                    // 所有准备完成后启动播放
                    setStartPlay(output, nodeList, videoExplanationAllPath, id.toString())
                }
            }
        }
    }

    private fun setStartPlay(
        output: String,
        nodeList: MutableList<Long>,
        videoExplanationAllPath: String,
        workoutIdFirst: String,
    ) {
        // Both the full video and the joined file restart at 0, after which SAVE_PROGRESS lets the
        // player keep later positions.
        JZUtils.saveProgress(this, synthesisVideo!!, 0L)
        JZUtils.saveProgress(this, output, 0L)
        Jzvd.SAVE_PROGRESS = true
        handler.removeCallbacks(tipRunnable)
        binding.downloadLayout.visibility = View.GONE
        binding.videoPlayer.setDayNum(mCurrentPlan)
        launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // Start time stored under the output path; back and seek completion read it back
                // through synthesisOutPath and pass it on to submitWork.
                AppState.saveStartTime(output, System.currentTimeMillis())
                binding.videoPlayer.visibility = View.VISIBLE
                binding.videoPlayer.setLessonData(
                    synthesisVideo!!,
                    program!!.fullTimePoints,
                    workoutDuration
                )
                binding.videoPlayer.setMapVideoInfo(
                    nodeList,
                    listVideo,
                    output,
                    program,
                    videoExplanationAllPath,
                    workoutIdFirst
                )
                binding.videoPlayer.setScreenNormal()
            }
        }
        AnalyticsTracker.reportPreviewVideoIm()
        AnalyticsTracker.reportFollowTrainingStart()
        // From here on, back shows the exit dialog or runs the completion flow instead of closing
        // at once.
        hasTriggerCollectAction = true
    }

    private fun submitWork(total: Long) {
        launch(Dispatchers.Main) {
            // DateFormat formats the millisecond value in the device's local time zone.
            val formatTimestamp = DateFormat.format("yyyy-MM-dd HH:mm:ss", total).toString()
            val result = withContext(Dispatchers.IO) {
                // The workout-of-day number comes from the "mWorkoutOfDay" extra, defaulting to 1;
                // a null result changes nothing and the screen stays open.
                val res = NetworkRepository.submitWorkout(
                    SubmitWorkRequest(
                        mCourseId,
                        mCurrentPlan,
                        intent.getIntExtra("mWorkoutOfDay", 1),
                        formatTimestamp
                    )
                )
                res
            }
            Log.e("_KG_NW_", "submitWork: $result")
            result?.let {
                RefreshEvent.getInstance()?.refresh()
                PlanEvent.getInstance()?.refresh()
                WorkoutEvent.getInstance()?.refresh()
                // When the player's own back action led here, the completion page is not opened.
                // getCourseDetail finishes this screen itself once the page is open.
                if (!fromPlayerComplete) {
                    getCourseDetail()
                } else {
                    Jzvd.releaseAllVideos()
                    finish()
                }
            }
        }
    }

    /**
     * -1 when the "courseId" extra is missing; it is used in storage paths and requests.
     */
    private var mCourseId = -1

    override fun onBackPressed() {
        if (!hasTriggerCollectAction) {
            finish()
            return
        }
        // The position is read before the player is stopped below, so workoutDuration holds where
        // the user left off.
        workoutDuration = binding.videoPlayer.currentPositionWhenPlaying.toInt()
        if (!binding.videoPlayer.isLastAction()) {
            binding.videoPlayer.stopMediaSafely()
            val toastTimeDialog = ToastTimeDialog()
            // Confirming exit reports analytics, returns result code 102 and lets the default back
            // close the screen; cancelling restarts the player.
            toastTimeDialog.confirmAction = {
                AnalyticsTracker.reportFollowTrainingExit(
                    mCourseId.toString(),
                    followClassName,
                    followClassType,
                    followClassLabel,
                    workoutDuration.toString()
                )
                setResult(102)
                Jzvd.releaseAllVideos()
                super.onBackPressed()
            }
            toastTimeDialog.cancelAction = {
                binding.videoPlayer.restartPlayerIfNeeded()
            }
            toastTimeDialog.showSafely(supportFragmentManager, null)
        } else {    //课程播放完成
            // A null start time makes onVideoFinished do nothing.
            val output =
                AppState.getStartTime(synthesisOutPath)
            Log.e("_KG_NW_", "completeAllVideo: $output")
            AnalyticsTracker.reportFollowTrainingSuccess(
                mCourseId.toString(),
                followClassName,
                followClassType,
                followClassLabel
            )
            // The IO-to-Main hop means onVideoFinished runs on the main thread after this method
            // has returned.
            launch(Dispatchers.IO) {
                //视频播放完成后
                withContext(Dispatchers.Main) {
                    onVideoFinished(output)
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Wired to the startLesson button; it rebuilds the task list and starts over, while the error
     * handler has already reset the counter.
     */
    private fun onRetryClick(view: View) {
        prepareLessonFiles()
        binding.downError.visibility = View.GONE
        binding.downloadLayout.visibility = View.VISIBLE
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        JZUtils.hideStatusBar(this)
        JZUtils.hideSystemUI(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        followClassName =
            intent.getStringExtra("followClassName")
        followClassType =
            intent.getStringExtra("followClassType")
        followClassLabel =
            intent.getStringExtra("followClassLabel")
        // Course id and day must be read before prepareLessonFiles, which builds paths from them.
        mCourseId = intent.getIntExtra("courseId", -1)
        mCurrentPlan = intent.getIntExtra("dayOfPlan", 1)
        // Defaults to 1 when the extra is missing.
        mCompletedDays = intent.getIntExtra("mCompletedDays", 1)
        videoListLessonPath =
            filesDir.toString() + "/videoListLessonPath${mCourseId}"
        val program = intent.getStringExtra("workout")
        if (program != null) {
            Log.e("listVideo", "onCreate: $program")
            this.program = Gson().fromJson(
                program, CourseDetailResponse.Workout::class.java
            )
            this.program?.let { wk ->
                Log.e("_KG_NW_", "onCreate: ${wk.finishItemPoint}")
                Log.e("_KG_NW_", "onCreate: ${wk.finishTimePoint}")
                wk.actions.entries.forEach {
                    if (it.key != "0") {
                        workoutOfPlanEnd++
                    }
                }
                // 0 when there are no time points.
                workoutDuration = wk.fullTimePoints.lastOrNull()?.toInt() ?: 0
                var completeCount = 0
                this.program?.let {
                    it.workoutContent.forEachIndexed { index, item ->
                        if (item.id != 0 && index <= (this.program!!.finishItemPoint ?: -1)) {
                            completeCount++
                        }
                    }
                }
                Log.e("_KG_NW_", "onCreate: $completeCount")
                binding.videoPlayer.setUnlockTime(
                    completeCount,
                    wk.finishTimePoint ?: 0L
                )
                // Runs last, after the unlock data is set on the player.
                prepareLessonFiles()
            }
        }
        binding.backVideo.setOnClickListener(this::onBackClick)
        binding.videoPlayer.setTrackingInfo(
            mCourseId.toString(),
            followClassName,
            followClassType,
            followClassLabel
        )
        // Seek completion is treated like finishing the lesson: it reports success, shows the
        // complete dialog, and after 1.5 seconds runs onVideoFinished.
        binding.videoPlayer.lessonListener = object : MLessonJzvdStd.LessonListener {
            override fun onSeekRequested(value: Long) {
                val output =
                    AppState.getStartTime(synthesisOutPath)
                Log.e("_KG_NW_", "completeAllVideo: $output")
                AnalyticsTracker.reportFollowTrainingSuccess(
                    mCourseId.toString(),
                    followClassName,
                    followClassType,
                    followClassLabel
                )
                val courseCompleteDialog = CourseCompleteDialog(value)
                courseCompleteDialog.showSafely(supportFragmentManager, null)
                launch(Dispatchers.IO) {
                    //视频播放完成后
                    delay(1_500)
                    withContext(Dispatchers.Main) {
                        onVideoFinished(output)
                    }
                }
            }

            override fun onLessonStart() {
            }

            // itemId is the current action's id, not a time.
            override fun onBackPressed(itemId: Int) {
                // Makes submitWork close the screen instead of opening the completion page.
                fromPlayerComplete = true
                this@VideoLessonActivity.onBackPressed()
            }
        }
        binding.startLesson.setOnClickListener(this::onRetryClick)
        // The first tip change comes 5 seconds after creation.
        handler.postDelayed(tipRunnable, 5000) // 5秒后开始轮换提示
    }

    override fun onDestroy() {
        handler.removeCallbacks(tipRunnable)
        // pauseAll pauses every task of the shared downloader, not only this screen's.
        FileDownloader.getImpl().pauseAll()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        // Keeps the last position and pauses a playing video so it does not continue while the
        // screen is hidden.
        workoutDuration = binding.videoPlayer.currentPositionWhenPlaying.toInt()
        if (binding.videoPlayer.state == Jzvd.STATE_PLAYING) {
            binding.videoPlayer.mediaInterface.pause()
            binding.videoPlayer.onStatePause()
        }
    }

}
