/*
 * Helpers shared by the Mine-tab tests. New phone numbers and sign-in are passed on to
 * TestSupport, and mineTab builds MainActivity already on the Mine tab. waitFor polls the main
 * looper until a condition holds. serverUser and serverField read the server's private state by
 * reflection. Tests usually sign in first, then call mineTab, then wait on UI or server state.
 */
package com.example.dailymeiyu.mine

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import api.response.UserInfoResponse
import com.example.dailymeiyu.TestSupport
import com.example.dailymeiyu.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration

/** Shared steps of the Mine-tab and feedback tests: sign in on the stand-in server, open the Mine tab, wait. */
object MineTestSupport {
    /** A new "139" phone number ([TestSupport.newPhone]). */
    fun newPhone(): String = TestSupport.newPhone("139")

    /** [TestSupport.signIn], with a new "139" number by default. */
    fun signIn(phone: String = newPhone()): UserInfoResponse = TestSupport.signIn(phone)

    /** MainActivity opened on the Mine tab, as the tab bar does. */
    fun mineTab(): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("SELECT_ITEM", 2)
    ).setup().get()

    /**
     * Runs the main looper until [done] holds (network and upload threads answer meanwhile); the looper's
     * clock moves on with the real time, so delayed messages run too.
     */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        // The deadline is in wall-clock time, so the wait also covers real background threads, not
        // only the looper's clock.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            // Each round runs the looper through 30 ms of its clock and then checks the condition.
            // Sleeping 30 ms between rounds gives other threads time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            if (done()) return
            Thread.sleep(30)
        }
        // One last idle and check after the deadline, so a result posted during the final sleep
        // still counts. Otherwise the assertion fails with the timeout in its message.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not met within $seconds s", done())
    }

    /** The stand-in server's record of a user (reflection: the server keeps its state private), or null. */
    fun serverUser(id: Int): Any? {
        // get(null) reads a static field called api. Both field names must match the server
        // classes, or the lookup throws NoSuchFieldException.
        val api = StandInServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(null)
        val users = api.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(api) as Map<*, *>
        // Null when no user has that ID.
        return users[id]
    }

    /**
     * Reads any private field of a server user object by name and returns it untyped, so callers
     * cast it to the type they expect.
     */
    fun serverField(user: Any, name: String): Any? =
        user.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(user)
}
