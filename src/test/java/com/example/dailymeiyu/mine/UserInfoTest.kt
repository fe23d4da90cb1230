/*
 * Tests the profile page opened from the Mine tab: the name, QQ binding, copying the user ID to
 * the clipboard, choosing a birthday, the masked phone number and a guest's bind link. Changes
 * made on the page are checked on screen and in the server's per-user record, read by reflection.
 * One test calls NetworkRepository directly to check that a birthday the server refuses leaves the
 * signed-in session unchanged.
 */
package com.example.dailymeiyu.mine

import android.content.ClipboardManager
import android.content.Context
import android.provider.Settings
import android.view.View
import app.api.NetworkRepository
import app.api.UserPrefs
import app.request.BirthdayRequest
import app.request.LoginRequest
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.mine.MineTestSupport.newPhone
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.serverField
import com.example.dailymeiyu.mine.MineTestSupport.serverUser
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.BindPhoneActivity
import com.example.dailymeiyu.ui.activity.UserInfoActivity
import com.example.dailymeiyu.ui.dialog.UpdateBirthdayDialog
import com.example.dailymeiyu.util.formatMillis
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile page, with the masked phone, QQ binding, copying the ID and the birthday. */
@RunWith(RobolectricTestRunner::class)
class UserInfoTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    private fun profile(): UserInfoActivity {
        val main = mineTab()
        main.findViewById<View>(R.id.user_view).performClick()
        return opened(main, UserInfoActivity::class.java)
    }

    @Test
    fun profileBindsQqCopiesIdAndChangesBirthday() {
        val user = signIn()
        // The QQ sign-in stand-in names the account after the device.
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().contentResolver,
            Settings.Secure.ANDROID_ID, "dev" + user.userIdValue)
        val page = profile()
        val b = page.binding
        assertEquals(user.nicknameText, b.userName.getText())
        assertEquals("立即绑定", b.userQq.getText())

        b.userId.performClick()
        val clip = page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold the bare numeric ID.
        assertEquals(user.userIdValue.toString(), clip.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast())

        b.userQq.performClick()
        waitFor { b.userQq.getText() == "已绑定" }
        // Checks only that the server stored some QQ value for the user, not which value.
        assertNotNull(serverField(serverUser(user.userIdValue)!!, "qq"))

        b.birthday.performClick()
        lateinit var dialog: UpdateBirthdayDialog
        waitFor { page.supportFragmentManager.fragments.filterIsInstance<UpdateBirthdayDialog>().firstOrNull()?.also { dialog = it } != null }
        // OK is tapped without changing anything, so the dialog is expected to start on 1 August
        // 1990.
        dialog.binding.ok.performClick()
        waitFor { b.birthday.getText() == "1990年08月01日" }
        // The server keeps a time part after the date, so the check matches the date followed by a
        // space.
        assertTrue((serverField(serverUser(user.userIdValue)!!, "birthday") as String).startsWith("1990-08-01 "))
    }

    @Test
    fun aBirthdayTheServerRefusesKeepsTheSession() {
        val user = signIn()
        // Exactly one day after now, written in the server's date-time pattern.
        val tomorrow = formatMillis(System.currentTimeMillis() + 86_400_000, "yyyy-MM-dd HH:mm:ss")
        assertEquals(555, runBlocking { NetworkRepository.updateBirthday(BirthdayRequest(tomorrow)) }!!.code)
        // The refused call must not sign the user out: the stored user ID and the profile's name
        // stay the same.
        assertEquals(user.userIdValue, UserPrefs.userId)
        assertEquals(user.nicknameText, profile().binding.userName.getText())
    }

    @Test
    fun phoneIsMaskedAndAGuestIsOfferedTheBindPage() {
        val phone = newPhone()
        signIn(phone)
        // With an 11-digit number such as 13912345678, this gives 139****5678: the first three
        // digits, four stars, then everything from index 7.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), profile().binding.userPhone.getText())

        // A login with only a device value replaces the session, so the profile opened next should
        // belong to a guest with no phone to mask.
        runBlocking { NetworkRepository.login(LoginRequest("device")) }
        val guestPage = profile()
        assertEquals("立即绑定", guestPage.binding.userPhone.getText())
        guestPage.binding.userPhone.performClick()
        val bind = shadowOf(guestPage).nextStartedActivity
        assertEquals(BindPhoneActivity::class.java.name, bind.component!!.className)
        // showBack must be true, and the default of false makes a missing extra fail the check.
        assertTrue(bind.getBooleanExtra("showBack", false))
    }
}
