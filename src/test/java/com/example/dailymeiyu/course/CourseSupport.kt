/*
 * Gives the Course-tab tests their shared steps and keeps the activities those tests start. start
 * builds a screen through to resumed and records its controller in screens. opened and details
 * both go through start, so after each test closeAll idles the main looper and then ends every
 * recorded screen, newest first. watch reports lesson units to the server directly.
 * downloadService sets up the permissions, disk space and service that FileDownloader needs before
 * a page downloads video.
 */
package com.example.dailymeiyu.course

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.api.NetworkRepository
import app.request.CalendarEntryRequest
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestSupport
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.TestSupport.rows
import com.example.dailymeiyu.TestSupport.started
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.ExplainCourseDetailsActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.fragment.CourseExplainFragment
import com.example.dailymeiyu.ui.fragment.CourseFragment
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import state.AppState

/** Steps shared by the Course-tab tests: sign in, open the tab, wait, follow a tap to the next screen. */
object CourseSupport {
    /** Signs in a new "136" user ([TestSupport.signIn]). */
    fun signIn() = TestSupport.signIn(TestSupport.newPhone("136"))

    /**
     * Only flips the app's login flag; nothing is sent to the server.
     */
    fun signOut() = AppState.setLoggedIn(false)

    /** Reports unit [unitId] of explain course [courseId] as watched, as the lesson player does. */
    fun watch(courseId: Int, vararg unitIds: Int) = runBlocking {
        // Sends one request per unit id and fails the test unless each one returns code 200.
        unitIds.forEach { assertEquals(200, NetworkRepository.watchVideoLesson(CalendarEntryRequest(courseId, it))!!.code) }
    }

    /**
     * Controllers are kept in start order. The object outlives a test, so closeAll empties this
     * list each time.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /** Starts [type] with [intent]; [closeAll] ends it after the test. */
    fun <T : Activity> start(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }

    /**
     * Ends the screens the test started, so that nothing of them (observers, players) reaches the next
     * test. First runs what is still queued: a LiveData post dropped with the queue would block that
     * LiveData (the app's static event signals) for every later test.
     */
    fun closeAll() {
        shadowOf(Looper.getMainLooper()).idle()
        // Goes newest first, so a screen ends before the screen that started it. Each step runs
        // only if the state read at the start allows it. A screen already stopped is in CREATED,
        // so only destroy runs.
        screens.asReversed().forEach {
            val state = (it.get() as ComponentActivity).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            if (state != Lifecycle.State.DESTROYED) it.destroy()
        }
        // Cleared, so that the next test does not end these screens a second time.
        screens.clear()
    }

    /** MainActivity on the Course tab, inner page [page] (0 follow, 1 explain), as the tab bar opens it. */
    fun courseTab(page: Int): MainActivity =
        start(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("SELECT_ITEM", 1).putExtra("COURSE_ITEM", page)).get()

    /** The inner page of type [type] once its view exists. */
    fun <T : Fragment> page(main: MainActivity, type: Class<T>): T {
        // single() fails unless the activity holds exactly one CourseFragment.
        val course = main.supportFragmentManager.fragments.filterIsInstance<CourseFragment>().single()
        var found: T? = null
        // Polls until a page of the type has a view. The match is kept through also, because
        // waitFor returns no value.
        waitFor { course.childFragmentManager.fragments.filterIsInstance(type).firstOrNull { it.view != null }?.also { found = it } != null }
        return found!!
    }

    /** Explain course [id] opened from the Course tab's explain list (signed in). */
    fun details(id: Int): ExplainCourseDetailsActivity {
        val main = courseTab(1)
        val list = page(main, CourseExplainFragment::class.java).binding.rvExplain
        waitFor { list.adapter != null }
        // The row is found by the course's position in the adapter's items. If id is missing,
        // indexOfFirst gives -1 and the rows lookup throws.
        val row = rows(list)[(list.adapter as app.adapter2.HomeCourseAdapter).items.indexOfFirst { it.id == id }]
        row.performClick()
        // The details screen is built through start, so closeAll ends it with the rest.
        return opened(main, ExplainCourseDetailsActivity::class.java)
    }

    /** The activity [from] started last, started with [start] (so [closeAll] ends it). */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T = start(type, started(from, type)).get()

    /** [TestSupport.settle], 300 ms by default here. */
    fun settle(millis: Long = 300) = TestSupport.settle(millis)

    /** The state icon of each lesson in the details page's directory. */
    fun watchedMarks(page: ExplainCourseDetailsActivity) =
        rows(page.binding.rvJoint).map { shadowOf(it.findViewById<ImageView>(R.id.state).drawable).createdFromResId }

    /**
     * What a device gives FileDownloader: network permission, free space, and its download service
     * (Robolectric records startService but runs no service, so the test runs it). A service left
     * connected by an earlier test belongs to that test's app, so it is dropped first; and progress
     * goes to the screen message by message, as batches pending when a test ends are never sent.
     */
    fun downloadService() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Registers 1,000,000 blocks as the total, free and available counts on the root path, so
        // the downloader sees room to write.
        ShadowStatFs.registerStats("/", 1_000_000, 1_000_000, 1_000_000)
        FileDownloader.disableAvoidDropFrame()
        // Unbinding first drops a connection an earlier test's app may have left bound.
        FileDownloader.getImpl().unBindService()
        FileDownloader.getImpl().bindService()
        // bindService only records a startService intent. That intent is taken here and used to
        // build and start the service by hand, with flags 0 and start id 1.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java, intent).create().startCommand(0, 1)
    }
}
