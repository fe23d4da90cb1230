/*
 * Tests the two contact cards opened from the Mine tab. The mentor card should show the name and
 * QR picture of a config that is fetched from the test server and stored in AppState. The group
 * card, with no stored config, keeps its bundled card. Both tests sign in, open the dialog by
 * tapping its row and tap save, expecting a success toast. The mentor test also checks that the
 * picture went into the external images collection of MediaStore.
 */
package com.example.dailymeiyu.mine

import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import app.api.NetworkRepository
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.dialog.ContactDialog
import com.example.dailymeiyu.ui.fragment.MineFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import state.AppState

/** The contact cards show the stored config (or the bundled picture) and save the QR code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactDialogTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * The dialog may not be attached yet right after the click, so waitFor runs the looper until
     * the Mine fragment's child fragments contain one, then captures it. single() fails unless
     * MainActivity hosts exactly one MineFragment.
     */
    private fun open(main: MainActivity, row: Int): ContactDialog {
        main.findViewById<View>(row).performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        lateinit var dialog: ContactDialog
        waitFor { mine.childFragmentManager.fragments.filterIsInstance<ContactDialog>().firstOrNull()?.also { dialog = it } != null }
        return dialog
    }

    @Test
    fun mentorCardComesFromStoredConfigAndSavesToGallery() {
        signIn()
        // What LaunchActivity stores from the config call after consent.
        AppState.setWechatTeacher(runBlocking { NetworkRepository.fetchConfigs() }!!.wechatTeacher)
        val main = mineTab()
        val dialog = open(main, R.id.contact_person)
        assertEquals("美育导师小岚", dialog.binding.name.text.toString())
        // The QR picture of the config (160 px wide) replaces the bundled one.
        waitFor { ((dialog.binding.erweimaImg.drawable as? BitmapDrawable)?.bitmap?.width) == 160 }

        dialog.binding.saveImg.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // insertStatements records every insert made through the shadow resolver. The last one
        // must target the external images URI, which is the gallery.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            shadowOf(main.contentResolver).insertStatements.last().uri)
    }

    @Test
    fun groupCardWithoutConfigShowsBundledCard() {
        // Unlike the mentor test, nothing is stored in AppState here, so the dialog is expected to
        // fall back to its bundled name and picture.
        signIn()
        val main = mineTab()
        val dialog = open(main, R.id.contact_group)
        assertEquals("产后修复群聊", dialog.binding.name.text.toString())
        dialog.binding.saveImg.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }
}
