package com.example.dailymeiyu.follow

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.response.CourseDetailResponse
import api.response.UserInfoResponse
import app.api.NetworkRepository
import app.request.CollectRequest
import app.request.GetPhone
import app.request.LoginRequest
import app.request.SubmitWorkRequest
import com.example.dailymeiyu.ui.activity.CourseDetailsActivity
import com.example.dailymeiyu.util.formatMillis
import com.google.gson.Gson
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import server.StandInServer
import utils.FileNameUtil
import java.io.File
import java.time.Duration
import java.util.Random

/** Steps shared by the course-details, workout, completion and share-card tests. */
object FollowSupport {
    val app: Context get() = RuntimeEnvironment.getApplication()

    /** Signs in with an SMS code through the app's network layer, as LoginCodeActivity does. */
    fun signIn(): UserInfoResponse = runBlocking {
        val phone = "137" + String.format("%08d", Random().nextInt(100_000_000))
        NetworkRepository.sendVerification(Gson().toJson(GetPhone(phone)))
        NetworkRepository.changeUserInfo(LoginRequest("phone_sms", StandInServer.smsCode(phone), phone))!!
    }

    fun detail(id: Int): CourseDetailResponse = runBlocking { NetworkRepository.fetchLessonInfo(CollectRequest(id))!! }

    /** Submits [day] of lesson [id] as the workout screen does. */
    fun submit(id: Int, day: Int) = runBlocking {
        val start = formatMillis(System.currentTimeMillis() - 600_000L, "yyyy-MM-dd HH:mm:ss")
        assertEquals(200, NetworkRepository.saveLessonProgress(SubmitWorkRequest(id, day, 1, start))!!.code)
    }

    /** The details page as "My collections" opens it. */
    fun details(id: Int): CourseDetailsActivity = Robolectric.buildActivity(
        CourseDetailsActivity::class.java,
        Intent(app, CourseDetailsActivity::class.java).putExtra("courseId", id).putExtra("path_view", "我的收藏")
    ).setup().get()

    /** The activity [from] started last, created with the intent it was given. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, started(from, type)).setup().get()

    fun started(from: Activity, type: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got $intent", intent?.component?.className == type.name)
        return intent
    }

    /** Runs the main looper, its clock moving on, until [done] holds (network threads answer meanwhile). */
    fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met within $seconds s", done())
    }

    /** The rows of [list], laid out in full. */
    fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun settle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * What a device gives FileDownloader: network permission, free space, and its download service
     * (Robolectric records startService but runs no service, so the test runs it).
     */
    fun downloadService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        FileDownloader.getImpl().bindService()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, intent).create().startCommand(0, 1)
    }

    /** Where the workout screen keeps a day's file for [url]. */
    fun cached(id: Int, day: Int, url: String?, ext: String) =
        File(app.filesDir, "videoListLessonPath$id/day$day/${FileNameUtil.normalize(url)}$ext")

    /** Puts every file of [workout] in the workout screen's cache, as an earlier session leaves them. */
    fun cacheDay(id: Int, day: Int, workout: CourseDetailResponse.Workout) {
        val files = workout.actions.values.flatMap {
            listOf(cached(id, day, it.nameSound, ".mp3"), cached(id, day, it.previewVideo, ".mp4"),
                cached(id, day, it.explanationVideo, ".mp4"), cached(id, day, it.workoutVideo, ".mp4"))
        } + cached(id, day, workout.fullVideo, ".mp4")
        files.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(12_000)) }
    }
}
