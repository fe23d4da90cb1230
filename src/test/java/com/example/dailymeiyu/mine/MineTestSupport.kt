package com.example.dailymeiyu.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import api.response.UserInfoResponse
import app.api.NetworkRepository
import app.request.GetPhone
import app.request.LoginRequest
import com.example.dailymeiyu.ui.activity.MainActivity
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.time.Duration
import java.util.Random

/** Shared steps of the Mine-tab and feedback tests: sign in on the stand-in server, open the Mine tab, wait. */
object MineTestSupport {
    private val random = Random()

    fun newPhone(): String = "139" + String.format("%08d", random.nextInt(100_000_000))

    /** Signs in with an SMS code through the app's network layer (as LoginCodeActivity does). */
    fun signIn(phone: String = newPhone()): UserInfoResponse = runBlocking {
        NetworkRepository.sendVerification(Gson().toJson(GetPhone(phone)))
        NetworkRepository.changeUserInfo(LoginRequest("phone_sms", StandInServer.smsCode(phone), phone))!!
    }

    /** MainActivity opened on the Mine tab, as the tab bar does. */
    fun mineTab(): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("SELECT_ITEM", 2)
    ).setup().get()

    /** The activity [from] started last, created with the intent it was given. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertTrue("expected ${type.simpleName}, got $intent", intent?.component?.className == type.name)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Runs the main looper until [done] holds (network and upload threads answer meanwhile); the looper's
     * clock moves on with the real time, so delayed messages run too.
     */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
            if (done()) return
            Thread.sleep(30)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not met within $seconds s", done())
    }

    /** The stand-in server's record of a user (reflection: the server keeps its state private), or null. */
    fun serverUser(id: Int): Any? {
        val api = StandInServer::class.java.getDeclaredField("api").apply { isAccessible = true }.get(null)
        val users = api.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(api) as Map<*, *>
        return users[id]
    }

    fun serverField(user: Any, name: String): Any? =
        user.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(user)
}
