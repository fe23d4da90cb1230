/*
 * Shows a course detail screen: it loads the course detail from the network and fills in the
 * title, intro, tags, cover, lesson directory and collect state. A preview video is cached in app
 * storage and played in the embedded player. Closing or finishing the preview resets the view and
 * reloads the detail. Tapping a lesson or the bottom start button goes through playVideoAt, which
 * may ask whether to resume saved progress before opening VideoActivity; a result for request 12
 * reloads the detail. loadCourseDetail sets currentIndex, videoUrl, coverUrl, collected, the share
 * texts and the analytics fields, so the other handlers see defaults or nulls until it succeeds
 * once.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import app.adapter2.CourseDirectoryAdapter
import app.analytics.AnalyticsTracker
import app.analytics.ClickTracker
import utils.FileNameUtil as Md5Util
import utils.ToastUtil
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NetworkRepository
import app.api.UserPrefs
import builder.TagBuilder
import cn.jzvd.Jzvd
import cn.jzvd.JZUtils
import com.bumptech.glide.Glide
import com.example.dailymeiyu.R
import app.ui.binding.ActivityExplainCourseDetailsBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.CommentDialog
import com.example.dailymeiyu.ui.dialog.ShareDialog
import com.example.dailymeiyu.ui.dialog.VideoPlayToastDialog
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.UserUtil
import com.google.gson.Gson
import state.AppState
import app.util.DimensionUtil as DimenUtil
import com.liulishuo.filedownloader.FileDownloadListener as DownloadListener
import com.liulishuo.filedownloader.FileDownloader as DownloadManager
import com.liulishuo.filedownloader.BaseDownloadTask as DownloadTask
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.request.CollectRequest
import api.response.CourseVideoDetailResponse
import com.example.dailymeiyu.view.ExplainJzvdStd

class ExplainCourseDetailsActivity : BaseActivity<ActivityExplainCourseDetailsBinding>(ActivityExplainCourseDetailsBinding::inflate) {
    /**
     * Every lesson from every group, flattened in group order. loadCourseDetail rebuilds it on
     * each load, and currentIndex and adapter positions index into it.
     */
    private val videoList: MutableList<CourseVideoDetailResponse.Group.ListBean> = mutableListOf()
    private var courseIdText: String? = null
    private var courseName: String? = null
    /**
     * tagValues and tagKeys are built only on the first successful load, together with courseName.
     */
    private var tagValues: String? = null
    private var tagKeys: String? = null
    private var coverUrl: String = ""
    /**
     * The index of the lesson to start next. It stays 0 until watchedIds moves it.
     */
    private var currentIndex = 0
    private var collected: Boolean = false
    /**
     * Set only by the download listener's completed callback. Reusing an already cached preview
     * file leaves it unchanged.
     */
    var videoDownloaded: Boolean = false
    private var videoUrl: String? = null
    /**
     * Stays -1 when the "id" extra is missing, and -1 is then sent in every request.
     */
    private var courseId: Int = -1
    private var viewPath: String? = null
    private var shareTitle: String? = null
    private var shareSummary: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Turns on the player library's global progress saving, which playVideoAt later reads back
        // through JZUtils.getSavedProgress.
        Jzvd.SAVE_PROGRESS = true

        binding.rvJoint.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Pauses the preview before the dialog opens. shareTitle holds the response's shareUrl and
        // shareSummary holds its title.
        binding.share.setOnClickListener {
            AnalyticsTracker.reportExplainShare(viewPath,courseIdText,courseName,tagValues,tagKeys)
            binding.jzVideo.pausePreview()
            ShareDialog(shareTitle,shareSummary).showSafely(supportFragmentManager, null)
        }
        // The player's own share button forwards to the same handler, so the analytics and the
        // pause are not duplicated.
        binding.jzVideo.shareButton?.setOnClickListener {
            binding.share.performClick()
        }


        viewPath = intent.getStringExtra("path_view")
        courseId = intent.getIntExtra("id", -1)
        courseIdText = courseId.toString()

        val personNum= UserUtil.getPersonNum("vl_", courseId.toString())
        if (personNum!=null && !TextUtils.isEmpty(personNum)){
            binding.personCountHotLayout.visibility = View.VISIBLE
            binding.personCountHotText.text =("$personNum"+"人跟练")
        }

        // Must run after courseId is read, because the request is built from it.
        loadCourseDetail()

        binding.collect.setOnClickListener {
            ClickTracker.trackClick(it)
            collectCourse()
        }

        binding.startPlay.setOnClickListener {
            binding.jzVideo.setIsSaveProgress(false)
            AnalyticsTracker.reportExplainPreview(viewPath,courseIdText,courseName,tagValues,tagKeys)
            binding.imageLayout.visibility = View.GONE
            binding.jzVideo.visibility = View.VISIBLE;
            binding.jzVideo.startVideo()
        }

        binding.startPlayBottom.setOnClickListener {
            // videoList is empty before the first load, and playVideoAt indexes it directly, so an
            // out-of-range index returns early.
            if (currentIndex !in videoList.indices) return@setOnClickListener
            AnalyticsTracker.reportExplainTrainingGo(viewPath,courseIdText,courseName,tagValues,tagKeys,currentIndex.toString())
            playVideoAt(currentIndex)
        }

        binding.backExplain.setOnClickListener {
            finish()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The listener is only attached on API 23 and above, so the header alpha never changes
            // on older devices.
            binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                var scrollHeightRatio = scrollY * 1.0f / DimenUtil.dp(130)

                // The alpha is capped at 0.5. If DimenUtil.dp(130) returned 260, a scrollY of 100
                // would give about 0.38, and any scrollY of 130 or more would stay at 0.5.
                if (scrollHeightRatio > 0.5f){
                    scrollHeightRatio = 0.5f
                }
                binding.headView.alpha = scrollHeightRatio
            }
        }

        // Both callbacks do the same work. They show the cover again, call downloadVideo so the
        // local file is bound again, and reload the detail so watched state is refreshed. If the
        // cached file is over 1000 bytes, downloadVideo at once makes videoViewParent visible
        // again.
        binding.jzVideo.previewListener = object : ExplainJzvdStd.PreviewListener {
            override fun onPreviewClosed() {
                binding.videoViewParent.visibility = View.GONE
                binding.startPlay.visibility = View.VISIBLE
                binding.imageLayout.visibility = View.VISIBLE
                downloadVideo(videoUrl)
                loadCourseDetail()
            }

            override fun onPreviewComplete() {
                Log.e("_KG_NW_","onPlayComplete: ")
                binding.videoViewParent.visibility = View.GONE
                binding.startPlay.visibility = View.VISIBLE
                binding.imageLayout.visibility = View.VISIBLE
                downloadVideo(videoUrl)
                loadCourseDetail()
            }
        }

    }

    /**
     * The add or remove call is chosen from the current collected value and runs on IO. A null
     * result is skipped. collected only flips on CODE_OK, so a failed request leaves the state and
     * the button as they were. The toast is chosen before the flip, so it names the action just
     * done. Analytics are only reported when collecting.
     */
    private fun collectCourse() {
        launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                if (!collected) {
                    AnalyticsTracker.reportExplainCollect(viewPath,courseIdText,courseName,tagValues,tagKeys)
                    NetworkRepository.collectVideoLesson(CollectRequest(courseId))
                } else {
                    NetworkRepository.removeCollectVideoLesson(CollectRequest(courseId))
                }
            }?.let {
                if (it.code == ReturnValues.CODE_OK) {
                    if (!collected) {
                        ToastUtil.showToast(getString(R.string.collect_success))
                    } else {
                        ToastUtil.showToast(getString(R.string.un_collect_success))
                    }
                    collected = !collected
                    updateCollectButton()
                }
            }
        }

    }

    /**
     * Caches the preview under filesDir/VideoTop, naming the file by Md5Util.md5 of the URL, so
     * the same URL always maps to the same file. A null URL does nothing.
     */
    private fun downloadVideo(url: String?) {
        if (url == null) return
        val videoPath = "${this.filesDir}/VideoTop"
        val videoFile = File(videoPath)
        if (!videoFile.exists()) {
            videoFile.mkdirs()
        }
        val path = File(videoPath, Md5Util.md5(url) + ".mp4")
        // A file over 1000 bytes counts as already downloaded
        if (path.length() > 1000) {
            binding.startPlay.visibility = View.VISIBLE
            binding.videoViewParent.visibility = View.VISIBLE
            binding.jzVideo.setUp(path.absolutePath, "")
            return
        }

        // On completion the player is bound to the local path. An error is only logged, and the
        // screen stays as it was.
        DownloadManager.getImpl().create(url).setPath(path.absolutePath)
            .setListener(object : DownloadListener() {
                override fun completed(task: DownloadTask?) {
                    videoDownloaded = true
                    Log.e("TAG", "completed: $videoPath")
                    binding.startPlay.visibility = View.VISIBLE
                    binding.videoViewParent.visibility = View.VISIBLE
                    binding.jzVideo.setUp(path.absolutePath, "")
                }

                override fun error(task: DownloadTask?, e: Throwable?) {
                    Log.e("TAG", "completed: $e")
                }

                override fun paused(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun pending(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {
                }

                override fun progress(task: DownloadTask?, soFarBytes: Int, totalBytes: Int) {

                }

                override fun warn(task: DownloadTask?) {
                }
            }).start()
    }

    /**
     * Fetches on IO and applies the result on Main. A null result leaves the whole screen
     * untouched. It runs from onCreate, from both preview callbacks and from onActivityResult.
     */
    private fun loadCourseDetail() {
        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                NetworkRepository.getVideoLessonDetail(CollectRequest(courseId))
            }
            if (result != null) {
                shareTitle = result.shareUrl
                binding.tvDesc.text = result.intro
                shareSummary = result.title
                binding.titleCourseVideo.text = result.title
                // Cleared before refilling so repeated loads do not append duplicates.
                videoList.clear()
                result.group.forEach {
                    videoList.addAll(it.list)
                }

                collected = result.isCollected
                updateCollectButton()


                // watchedIds is a comma-separated id list with empty pieces dropped. If it is
                // null, currentIndex keeps its previous value.
                result?.watchedIds?.let {
                    val watchedIdsArray = it.split(",").filter { id -> id.isNotEmpty() }
                    // Only the counts are compared, not the ids. With lesson ids 5,6,7 and
                    // watchedIds "5,6,", the list is [5,6]. Size 2 differs from 3, so the loop
                    // stops at index 2. If every lesson is in the list but extra ids make the
                    // counts differ, the loop ends on the last index.
                    if (watchedIdsArray.size != videoList.size) {
                        // Stop at the first lesson that has not been watched yet
                        for (i in 0 until videoList.size) {
                            currentIndex = i
                            if (!watchedIdsArray.contains(videoList[i].id.toString())) {
                                break
                            }
                        }
                    } else {
                        // Equal counts are treated as a finished course. The play-over is
                        // reported, and a comment dialog is offered.
                        AnalyticsTracker.reportExplainPlayOver(courseIdText,courseName,tagValues,tagKeys)

                        val appState = AppState
                        // AppState's per-course count makes the dialog show only once, because the
                        // course is marked right after showing.
                        if (appState.getCommentCount(courseId.toString()) == 0) {
                            val commentDialog = CommentDialog()

                            commentDialog.commentCallback = { first, second, third ->
                                AnalyticsTracker.reportExplainAppraise(
                                    courseIdText,
                                    courseName,
                                    tagValues,
                                    tagKeys,
                                    first,
                                    second,
                                    third
                                )
                            }
                            commentDialog.showSafely(supportFragmentManager, null)
                            appState.markCommentShown(courseId.toString())
                        }
                    }
                }

                bindTagViews(result.detailTags)

                // A new adapter is created on every load and gets the raw watchedIds string.
                val courseDirectoryAdapter =
                    CourseDirectoryAdapter(this@ExplainCourseDetailsActivity, videoList, result?.watchedIds)

                binding.rvJoint.adapter = courseDirectoryAdapter

                courseDirectoryAdapter.onItemClickListener = { position ->
                    AnalyticsTracker.reportExplainClassDirectory(viewPath,courseIdText,courseName,tagValues,tagKeys,position.toString())
                    playVideoAt(position)
                }

                coverUrl = result.detailPic
                Glide.with(this@ExplainCourseDetailsActivity).load(
                    result.detailPic
                ).into(binding.topImage)

                // Kept so the preview callbacks can call downloadVideo again with the same URL.
                videoUrl = result.detailVideo
                downloadVideo(result.detailVideo)

                // Shows the lesson count, e.g. 3 lessons gives "(共3节)".
                binding.tvJoint.text = "(共${videoList.size.toString()}节)"

                // courseName is null only until the first successful load. The tag strings and the
                // detail impression are therefore set and reported once per activity, and later
                // reloads keep those first values.
                if (courseName == null) {
                    courseName = result!!.title
                    val key: MutableList<String> = mutableListOf()
                    val value: MutableList<String> = mutableListOf()
                    val tagStringKeyBuilder = TagBuilder()
                    val tagStringValuelBuilder = TagBuilder()
                    result!!.detailTags.forEach {
                        key.add(it.type)
                        value.add(it.text)

                        tagStringKeyBuilder.add(it.type)
                        tagStringValuelBuilder.add(it.text)
                    }
                    tagKeys = tagStringKeyBuilder.toString()
                    tagValues = tagStringValuelBuilder.toString()
                    AnalyticsTracker.reportExplainDetailsIm(viewPath,courseIdText,courseName,tagValues,tagKeys)
                }
            }
        }

    }

    /**
     * Shows and fills a view for each known tag type; unknown types are ignored. If a type
     * repeats, the last text wins. A later reload never hides a view that was shown earlier.
     */
    private fun bindTagViews(tags: List<CourseVideoDetailResponse.DetailTags>) {
        Log.e("TAG", "setTag: $tags")
        for (i in tags) {
            when (i.type) {
                "vip" -> {
                    binding.vipTag.visibility = View.VISIBLE
                    binding.vipTag.text = i.text
                }
                "difficulty" -> {
                    binding.difficultyTag.visibility = View.VISIBLE
                    binding.difficultyTag.text = i.text
                }
                "system" -> {
                    binding.systemTag.visibility = View.VISIBLE
                    binding.systemTag.text = i.text
                }
                "custom" -> {
                    binding.customTag.visibility = View.VISIBLE
                    binding.customTag.text = i.text
                }
                "kind" -> {
                    binding.kindTag.visibility = View.VISIBLE
                    binding.kindTag.text = i.text
                }
            }
        }
    }

    /**
     * Sends the whole lesson list as JSON, the course id and currentIndex as "item". Request code
     * 12 is matched in onActivityResult.
     */
    private fun openVideoActivity() {
        var intent = Intent(this, VideoActivity::class.java)
        intent.putExtra("listVideo", Gson().toJson(videoList))
        intent.putExtra("courseId", courseId)
        intent.putExtra("item", currentIndex)
        startActivityForResult(intent, 12)
    }

    /**
     * setCompoundDrawables draws using the drawable's own bounds, so the bounds are set first. The
     * icon goes on top, above the text.
     */
    private fun updateCollectButton() {
        if (collected) {
            val drawable =
                ContextCompat.getDrawable(this@ExplainCourseDetailsActivity, R.drawable.collect_check)
            drawable?.setBounds(
                0,
                0,
                DimenUtil.dp(20).toInt(),
                DimenUtil.dp(20).toInt()
            )
            binding.collect.setCompoundDrawables(null, drawable, null, null)
            binding.collect.text = "已收藏"
        } else {
            val drawable =
                ContextCompat.getDrawable(this@ExplainCourseDetailsActivity, R.drawable.collect_uncheck)
            drawable?.setBounds(
                0,
                0,
                DimenUtil.dp(20).toInt(),
                DimenUtil.dp(20).toInt()
            )
            binding.collect.setCompoundDrawables(null, drawable, null, null)
            binding.collect.text = "收藏"
        }
    }

    /**
     * Records the index so openVideoActivity sends it. The lesson is looked for in a per-course
     * cache, filesDir/videoListPath plus courseId, under the MD5 name of its URL. With no cached
     * file it opens VideoActivity at once. The index must be valid for videoList.
     */
    private fun playVideoAt(index: Int) {
        currentIndex = index
        val videoListPath = "${this.filesDir}/videoListPath$courseId"
        val videoFile = File(videoListPath)
        val path = File(videoListPath, Md5Util.md5(videoList[index].url) + ".mp4")
        if (!videoFile.exists() || !path.exists()) {
            openVideoActivity()
        } else {
            var currentPos = JZUtils.getSavedProgress(
                this@ExplainCourseDetailsActivity,
                path.absolutePath
            )
            Log.e("savedProgress", "viewActivity: $currentPos")
            // A positive saved position means the lesson was partly watched, so the user is asked
            // first. The negative choice opens VideoActivity with the saved progress kept. The
            // positive choice zeroes the progress first.
            if (currentPos > 0) {
                var dialog = VideoPlayToastDialog().apply {
                    onNegative = {
                        openVideoActivity()
                    }
                    onPositive = {
                        // Reset the saved progress so playback starts over
                        JZUtils.saveProgress(
                            this@ExplainCourseDetailsActivity,
                            path.absolutePath,
                            0
                        )
                        openVideoActivity()
                    }
                }
                dialog.showSafely(supportFragmentManager, null)
            } else {
                openVideoActivity()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("onActivityResult", "onActivityResult: $resultCode")
        Log.e("onActivityResult", "onActivityResult: $requestCode")
        // Any result for request 12 reloads the detail, so the watched state and currentIndex are
        // refreshed. Result 1002 also restores the cover from coverUrl and hides the player.
        if (requestCode == 12) {
            loadCourseDetail()
            if (resultCode == 1002) {
                if (videoDownloaded) {
                    binding.imageLayout.visibility = View.VISIBLE
                    binding.startPlay.visibility = View.VISIBLE
                }
                Glide.with(this).load(coverUrl).into(binding.topImage)
                binding.jzVideo.visibility = View.GONE
            }
        }
    }

    /**
     * Releases every player before finishing, without calling super.
     */
    override fun onBackPressed() {
        Jzvd.releaseAllVideos()
        finish()
    }

    override fun onDestroy() {
        // Also releases the players when the activity ends another way, such as the back button's
        // finish().
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

}
