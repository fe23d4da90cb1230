/*
 * Drives the feedback page from start to finish. Pictures written to a temporary folder are
 * offered to the picker through FakeMediaStore and chosen in PicSelectActivity. They are handed
 * back to FeedBackActivity as an activity result, then submitted with a type and text. The @Before
 * step registers the fake media provider and grants storage permissions so the picker can query
 * it. Each test opens a fresh Mine tab and feedback page. Results are checked on screen and in the
 * server's private per-user state, which is read by reflection through MineTestSupport.
 */
package com.example.dailymeiyu.mine

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.mine.MineTestSupport.mineTab
import com.example.dailymeiyu.TestSupport.opened
import com.example.dailymeiyu.mine.MineTestSupport.serverField
import com.example.dailymeiyu.mine.MineTestSupport.serverUser
import com.example.dailymeiyu.mine.MineTestSupport.signIn
import com.example.dailymeiyu.mine.MineTestSupport.waitFor
import com.example.dailymeiyu.ui.activity.FeedBackActivity
import com.example.dailymeiyu.ui.activity.PicSelectActivity
import com.example.dailymeiyu.ui.dialog.CourseToastDialog
import com.example.dailymeiyu.ui.dialog.SuccessFeedBackDialog
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Random
import javax.imageio.ImageIO

/** Feedback with pictures from the device's gallery, uploaded and sent to the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    /**
     * Files created here are deleted after each test, so picture names can repeat across tests.
     */
    @get:Rule val folder = TemporaryFolder()

    @Before
    fun gallery() {
        // Registers FakeMediaStore under media, the authority MediaStore uses, so image queries
        // from the picker reach it.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Empty by default, so a test that sets no images sees an empty gallery.
        FakeMediaStore.images = emptyList()
    }

    /** A 1400x1000 photo-sized PNG (noise, so it stays big: several MB). */
    private fun picture(name: String): File {
        // Seeding from the name's hash gives the same noise for the same name on every run.
        val random = Random(name.hashCode().toLong())
        val image = BufferedImage(1400, 1000, BufferedImage.TYPE_INT_RGB)
        // Random per-pixel colours leave PNG compression nothing to shrink, so each file stays
        // several megabytes.
        for (y in 0 until 1000) for (x in 0 until 1400) image.setRGB(x, y, random.nextInt(0xFFFFFF))
        return folder.newFile(name).also { ImageIO.write(image, "png", it) }
    }

    private fun feedbackPage(): FeedBackActivity {
        val main = mineTab()
        main.findViewById<View>(R.id.user_feedback).performClick()
        return opened(main, FeedBackActivity::class.java)
    }

    /**
     * The row may not be bound yet when the list is first shown, so the test waits for its holder
     * before clicking its item view.
     */
    private fun tap(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Kept from the last picker call so that receiveResult can deliver the result against the
     * page's matching started-for-result request.
     */
    private lateinit var pickerRequest: android.content.Intent

    private fun picker(page: FeedBackActivity): PicSelectActivity {
        // Tapping the load-image tile starts the picker for a result. Its intent is saved, and the
        // picker activity is then opened.
        page.binding.loadImageLayout.performClick()
        pickerRequest = shadowOf(page).peekNextStartedActivityForResult().intent
        return opened(page, PicSelectActivity::class.java)
    }

    @Test
    fun feedbackWithTextAndTwoPicturesIsStoredWithWorkingPictureUrls() {
        val user = signIn()
        val originals = listOf(picture("a.png"), picture("b.png"))
        FakeMediaStore.images = originals
        val page = feedbackPage()
        tap(page.binding.feedbackList, 1) // 产品建议
        page.binding.contentEdit.setText("希望增加夜间模式")

        val pick = picker(page)
        // Taps the first two gallery rows, so two pictures are selected and the done button counts
        // them.
        tap(pick.binding.recycler, 0)
        tap(pick.binding.recycler, 1)
        assertEquals("完成(2)", pick.binding.selectEnd.text.toString())
        pick.binding.selectEnd.performClick()
        // Robolectric does not route results between activities on its own, so the picker's result
        // code and intent are fed to the feedback page by hand.
        shadowOf(page).receiveResult(pickerRequest, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        assertEquals(3, page.binding.imageList.adapter!!.itemCount) // two pictures and the add tile

        page.binding.submitView.performClick()
        // Uploading two multi-megabyte pictures can take longer than the default 10 s wait, so
        // this wait allows 30 s.
        waitFor(30) { page.supportFragmentManager.fragments.any { it is SuccessFeedBackDialog } }
        waitFor(10) { page.isFinishing }

        @Suppress("UNCHECKED_CAST")
        val sent = (serverField(serverUser(user.userIdValue)!!, "feedback") as List<JsonObject>).single()
        assertEquals("希望增加夜间模式", sent["content"].asString)
        // Position 1, tapped above, is expected to arrive at the server as type 2.
        assertEquals(2, sent["type"].asInt)
        // pics holds the uploaded URLs as one comma-joined string, one URL per picture.
        val urls = sent["pics"].asString.split(",")
        assertEquals(2, urls.size)
        for (url in urls) {
            val bytes = URL(url).readBytes()
            // Luban's stand-in scaled the 1400x1000 PNG by half and re-encoded it as JPEG.
            assertEquals(0xFF.toByte(), bytes[0]); assertEquals(0xD8.toByte(), bytes[1])
            // Half of 1400 is 700. Only the width is checked, although the height would be 500 in
            // the same way.
            assertEquals(700, ImageIO.read(bytes.inputStream()).width)
        }
    }

    @Test
    fun pickerKeepsToFourPicturesAndAnEmptyGalleryGivesAnEmptyGrid() {
        signIn()
        val page = feedbackPage()
        // While images is still empty, the picker's grid must get an adapter with no items. The
        // test waits for the adapter first, since it may not be set at once.
        assertEquals(0, picker(page).also { waitFor { it.binding.recycler.adapter != null } }.binding.recycler.adapter!!.itemCount)

        // Five tiny 8x8 PNGs are enough here, because only the selection limit is tested; type 1
        // is BufferedImage.TYPE_INT_RGB.
        FakeMediaStore.images = (1..5).map { folder.newFile("p$it.png").also { f -> ImageIO.write(BufferedImage(8, 8, 1), "png", f) } }
        val pick = picker(page)
        // Taps all five rows. The fifth tap is expected to be refused, which leaves four selected
        // and shows a toast naming the limit.
        for (i in 0 until 5) tap(pick.binding.recycler, i)
        assertEquals("完成(4)", pick.binding.selectEnd.text.toString())
        assertEquals("最多选择4张图片", ShadowToast.getTextOfLatestToast())
        pick.binding.selectEnd.performClick()
        // The result carries the chosen paths as a JSON array string under the extra path, and
        // that array must have four entries.
        assertEquals(4, org.json.JSONArray(shadowOf(pick).resultIntent.getStringExtra("path")).length())
    }

    @Test
    fun submitWithoutTypeIsRefusedAndLeavingAsksFirst() {
        val user = signIn()
        val page = feedbackPage()
        page.binding.contentEdit.setText("没有选类型")
        // With no type picked, the page must refuse to submit: a toast asks for a type, and the
        // server records no feedback.
        page.binding.submitView.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "请选择反馈类型" }
        assertTrue((serverField(serverUser(user.userIdValue)!!, "feedback") as List<*>).isEmpty())

        // Back with unsent text is expected to ask first in a CourseToastDialog. The left button
        // cancels and keeps the page open; the right button confirms and finishes it.
        page.binding.backView.performClick()
        // Looks the dialog up afresh on each call, because the second back adds a new one;
        // single() fails if two are shown at once.
        fun dialog() = page.supportFragmentManager.fragments.filterIsInstance<CourseToastDialog>().single()
        waitFor { page.supportFragmentManager.fragments.any { it is CourseToastDialog } }
        assertEquals("取消", dialog().binding.btnLeftView.text.toString())
        dialog().binding.btnLeftView.performClick()
        // Waits until the cancelled dialog is removed, so the lookup after the next back cannot
        // find the old one.
        waitFor { page.supportFragmentManager.fragments.none { it is CourseToastDialog } }
        assertFalse(page.isFinishing)

        page.binding.backView.performClick()
        waitFor { page.supportFragmentManager.fragments.any { it is CourseToastDialog } }
        assertEquals("确定", dialog().binding.btnRightView.text.toString())
        dialog().binding.btnRightView.performClick()
        assertTrue(page.isFinishing)
    }
}
