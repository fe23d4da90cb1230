/*
 * Holds the server calls, page builders and device setup that the follow tests share. The
 * server-side steps (signing in, submitting a day and reading a lesson's detail) run through
 * NetworkRepository inside runBlocking, so each one returns only after the server answers. The
 * cache helpers build the same file paths the workout screen uses. A test can then either register
 * media shadows for those paths or fill them so that nothing is downloaded. downloadService is
 * called before building a workout screen that has to download.
 */
package com.example.dailymeiyu.follow

import android.Manifest
import android.content.Intent
import api.response.CourseDetailResponse
import api.response.UserInfoResponse
import app.api.NetworkRepository
import app.request.CollectRequest
import app.request.SubmitWorkRequest
import com.example.dailymeiyu.TestSupport
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.ui.activity.CourseDetailsActivity
import com.example.dailymeiyu.util.formatMillis
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import utils.FileNameUtil
import java.io.File

/** Steps shared by the course-details, workout, completion and share-card tests. */
object FollowSupport {
    /** Signs in a new "137" user ([TestSupport.signIn]). */
    fun signIn(): UserInfoResponse = TestSupport.signIn(TestSupport.newPhone("137"))

    /**
     * Fetches lesson id's detail as the signed-in user. A null response fails with a
     * NullPointerException.
     */
    fun detail(id: Int): CourseDetailResponse = runBlocking { NetworkRepository.fetchLessonInfo(CollectRequest(id))!! }

    /** Submits [day] of lesson [id] as the workout screen does. */
    fun submit(id: Int, day: Int) = runBlocking {
        // The workout's start time is set 600000 ms, that is ten minutes, before now.
        val start = formatMillis(System.currentTimeMillis() - 600_000L, "yyyy-MM-dd HH:mm:ss")
        // The test fails unless the server answers with code 200.
        assertEquals(200, NetworkRepository.submitWorkout(SubmitWorkRequest(id, day, 1, start))!!.code)
    }

    /** The details page as "My collections" opens it. */
    fun details(id: Int): CourseDetailsActivity = Robolectric.buildActivity(
        CourseDetailsActivity::class.java,
        Intent(app, CourseDetailsActivity::class.java).putExtra("courseId", id).putExtra("path_view", "我的收藏")
    ).setup().get()

    /** [TestSupport.settle], 500 ms by default here. */
    fun settle(millis: Long = 500) = TestSupport.settle(millis)

    /**
     * What a device gives FileDownloader: network permission, free space, and its download service
     * (Robolectric records startService but runs no service, so the test runs it).
     */
    fun downloadService() {
        // Grants the network permissions the downloader's requests need.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Registers a million free blocks on the root path, so free-space checks find room.
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        FileDownloader.getImpl().bindService()
        // bindService only records a startService call, so its intent is taken back and used to
        // build and start the service directly.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // Runs create() and then one startCommand with flags 0 and start id 1.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, intent).create().startCommand(0, 1)
    }

    /** Where the workout screen keeps a day's file for [url]. */
    fun cached(id: Int, day: Int, url: String?, ext: String) =
        File(app.filesDir, "videoListLessonPath$id/day$day/${FileNameUtil.normalize(url)}$ext")

    /** Puts every file of [workout] in the workout screen's cache, as an earlier session leaves them. */
    fun cacheDay(id: Int, day: Int, workout: CourseDetailResponse.Workout) {
        // Each action contributes four files (name sound, preview, explanation and workout clip),
        // and the day adds one full video.
        val files = workout.actions.values.flatMap {
            listOf(cached(id, day, it.nameSound, ".mp3"), cached(id, day, it.previewVideo, ".mp4"),
                cached(id, day, it.explanationVideo, ".mp4"), cached(id, day, it.workoutVideo, ".mp4"))
        } + cached(id, day, workout.fullVideo, ".mp4")
        // Parent folders are created first, then each file gets 12000 zero bytes as its content.
        files.forEach { it.parentFile!!.mkdirs(); it.writeBytes(ByteArray(12_000)) }
    }
}
