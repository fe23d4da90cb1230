/*
 * Helpers shared by several test suites; they use the same network repository and Robolectric
 * shadows as the screens under test. Navigation is checked by reading the next started intent from
 * the shadow activity and building the target activity with it. Waiting spins the shadow main
 * looper in small steps while real threads finish.
 */
package com.example.dailymeiyu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.response.UserInfoResponse
import app.api.NetworkRepository
import app.request.GetPhone
import app.request.LoginRequest
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration
import java.util.Random

/** Steps shared by the test suites: sign in, follow a tap to the next screen, wait, lay out a list. */
object TestSupport {
    /**
     * Read on each access, so it follows the current test's application.
     */
    val app: Context get() = RuntimeEnvironment.getApplication()

    private val random = Random()

    /** A fresh phone number starting with [prefix] (each suite has its own). */
    fun newPhone(prefix: String): String = prefix + String.format("%08d", random.nextInt(100_000_000))

    /** Signs in with an SMS code through the app's network layer, as LoginCodeActivity does. */
    fun signIn(phone: String): UserInfoResponse = runBlocking {
        // Requests a code first so the server holds one for this number; smsCode then reads it
        // back in-process.
        NetworkRepository.sendVerification(Gson().toJson(GetPhone(phone)))
        // !! fails the test if login returns null.
        NetworkRepository.login(LoginRequest("phone_sms", StandInServer.smsCode(phone), phone))!!
    }

    /** The activity [from] started last, created with the intent it was given. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T = Robolectric.buildActivity(type, started(from, type)).setup().get()

    /** The intent [from] started last, which must be for [type]. */
    fun started(from: Activity, type: Class<*>): Intent = started(from, type.name, type.simpleName)

    /** The intent [from] started last, which must be for the activity class [className]. */
    fun started(from: Activity, className: String): Intent = started(from, className, className)

    /**
     * Pops the next started intent; each call consumes one, so two calls check two launches in
     * order.
     */
    private fun started(from: Activity, className: String, label: String): Intent {
        val intent = shadowOf(from).nextStartedActivity
        // A null intent also fails, since its class name is null.
        assertTrue("expected $label, got $intent", intent?.component?.className == className)
        return intent
    }

    /** Runs the main looper, its clock moving on, until [done] holds (network threads answer meanwhile). */
    fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        // The deadline uses wall-clock time, because network threads run in real time.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Moves the looper's clock 50 ms per round, so delayed messages fire as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // A real pause so background threads can post their results.
            Thread.sleep(20)
        }
        // One last check after the deadline, so a condition met at the very end still passes.
        assertTrue("condition not met within $seconds s", done())
    }

    /** Lets [millis] of animations and delayed messages run. */
    fun settle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The rows of [list], laid out in full at 1080 px wide. */
    fun rows(list: RecyclerView): List<View> {
        // An unspecified height lets the RecyclerView lay out every row, not just one screen's
        // worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 1080, list.measuredHeight)
        // With no height limit, the children after layout are all of the adapter's items.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
