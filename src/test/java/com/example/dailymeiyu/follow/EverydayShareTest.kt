/*
 * Checks the daily share card: the user, day and title from its intent, a quote drawn from the
 * share texts in AppState, and the save and share buttons. The share config is fetched and stored
 * first, because the card reads it from AppState. Saving and sharing each insert a picture into
 * MediaStore. The shadow content resolver numbers the inserts and captures each picture's bytes,
 * so the test can tell which insert the share intent points at.
 */
package com.example.dailymeiyu.follow

import android.content.ContentUris
import android.content.Intent
import android.provider.MediaStore
import app.api.NetworkRepository
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.TestSupport.app
import com.example.dailymeiyu.TestSupport.waitFor
import com.example.dailymeiyu.ui.activity.EverydayShareActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.AppState
import java.io.ByteArrayOutputStream

/** The daily share card. */
@RunWith(RobolectricTestRunner::class)
class EverydayShareTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun showsQuoteDayAndUserThenSavesAndShares() {
        val user = FollowSupport.signIn()
        // The share texts and pictures, stored as LaunchActivity stores the config.
        val config = runBlocking { NetworkRepository.fetchConfigs() }!!
        AppState.setShareTxt(config.shareTxt)
        AppState.setSharePic(config.sharePic)
        val card = Robolectric.buildActivity(
            EverydayShareActivity::class.java,
            Intent(app, EverydayShareActivity::class.java).putExtra("title", "腹直肌修复计划").putExtra("day", 3)
        ).setup().get()
        val b = card.binding
        waitFor { b.userName.text.toString() == user.nicknameText }
        assertEquals("3", b.day.text.toString())
        assertEquals("腹直肌修复计划", b.contentText.text.toString())
        // The quote only has to be contained in the stored share texts, so containment is all that
        // is checked.
        assertTrue(config.shareTxt!!.contains(b.markText.text.toString()))

        // The gallery hands out entries 1, 2, ... and takes each picture's bytes.
        val gallery = shadowOf(app.contentResolver)
        val pictures = List(2) { ByteArrayOutputStream() }
        // Inserts get ids counting up from 1, so the saved picture is id 1 and the shared picture
        // is id 2.
        gallery.setNextDatabaseIdForInserts(1)
        // Each expected image URI is tied to its own stream, so the bytes written for insert i + 1
        // land in pictures[i].
        pictures.forEachIndexed { i, out -> gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1L), out) }

        b.saveImg.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // The saved picture is inserted as a JPEG.
        assertEquals("image/jpeg", gallery.insertStatements.last().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(pictures[0].size() > 0)

        b.shareWx.performClick()
        // Sharing goes through a system chooser that wraps the send intent.
        val chooser = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The send intent streams the second inserted picture, id 2, rather than the one saved
        // before.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), send.getParcelableExtra(Intent.EXTRA_STREAM))
    }
}
