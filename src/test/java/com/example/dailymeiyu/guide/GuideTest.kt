/*
 * Drives the newbie guide end to end under Robolectric, against a test server started once for the
 * class. Each screen is reached by a click, then opened() takes the intent that screen started and
 * builds the next activity from it, so no screen starts by itself. The main looper is advanced by
 * hand: idle() moves the virtual clock past delays and animations, while waitFor() also sleeps in
 * real time so network replies can land. answerAndReport() walks the five questionnaire pages,
 * stores the delivery-day gap in a shared field and returns the report for the caller to check.
 */
package com.example.dailymeiyu.guide

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.NetworkRepository
import app.request.GetPhone
import app.request.LoginRequest
import com.example.dailymeiyu.TestServer
import com.example.dailymeiyu.ui.activity.AnalysisCheckActivity
import com.example.dailymeiyu.ui.activity.AnswerActivity
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.activity.ReportingResultsActivity
import com.example.dailymeiyu.ui.activity.StartGuideActivity
import com.example.dailymeiyu.ui.fragment.answer.AnswerEndFragment
import com.example.dailymeiyu.ui.fragment.answer.DeliverFragment
import com.example.dailymeiyu.ui.fragment.answer.PersonInfoFragment
import com.example.dailymeiyu.ui.fragment.answer.SelectBirthFragment
import com.example.dailymeiyu.view.time.DatePickerView
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import model.AnswerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import state.AppState
import java.time.Duration
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** The newbie guide: questionnaire pages, analysis and the server-computed report, and skipping the guide. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once before any test in the class, so every test here talks to the same started
            // server.
            TestServer.start()
        }
    }

    @Test
    fun questionnaireGivesReportFromAnswers() {
        // A fresh phone user is logged in, so the final isAnswered check reads a user who had not
        // answered before this test.
        signIn()
        val guide = Robolectric.buildActivity(StartGuideActivity::class.java).setup().get()
        guide.binding.testView.performClick()
        var answer = opened(guide, AnswerActivity::class.java)

        // 170 cm, 80.0 kg, delivered a year ago, natural birth, first problem tag.
        var report = answerAndReport(answer, heightSteps = 10, weightSteps = 150, yearsBack = 1)
        // Height moves one centimetre and weight 0.1 kg per ruler step, as the retake shows: 170 −
        // 15 = 155 cm and 80.0 − 200 × 0.1 = 60.0 kg. BMI is weight over height in metres squared,
        // so 80.0 / 1.70² = 27.68 is shown as 27.7.
        var b = report.binding
        assertEquals("80.0kg", b.widthText.text.toString())
        // Both expected ideal weights come to about 21 times the height squared: 21 × 1.70² ≈ 60.7
        // and 21 × 1.55² ≈ 50.5.
        assertEquals("60.7kg", b.idWidthText.text.toString())
        assertEquals("170cm", b.heightText.text.toString())
        assertEquals("27.7", b.bmiText.text.toString())
        // The age is counted in whole years from 1 August 1990, a birth date the test never
        // changes.
        assertEquals(Period.between(LocalDate.of(1990, 8, 1), LocalDate.now()).years.toString(), b.ageText.text.toString())
        // The expected day count was read from the picker inside answerAndReport, so it matches
        // whatever date the drag landed on.
        assertEquals(daysSinceDelivery.toString(), b.afterDeliveryDays.text.toString())
        assertEquals("正处于有效期", b.repairPhase.text.toString())
        assertTrue(b.expertText.text.isNotEmpty())
        assertTrue(b.rvCourse1.adapter!!.itemCount > 0)

        // Retake starts from the previous answers: 155 cm, 60.0 kg and delivered today this time.
        b.restReporting.performClick()
        answer = opened(report, AnswerActivity::class.java)
        // Negative steps drag the other way; yearsBack = -1 moves the year wheel forward one year,
        // back to the current year from the first run's answer.
        report = answerAndReport(answer, heightSteps = -15, weightSteps = -200, yearsBack = -1)
        b = report.binding
        assertEquals("60.0kg", b.widthText.text.toString())
        assertEquals("50.5kg", b.idWidthText.text.toString())
        assertEquals("155cm", b.heightText.text.toString())
        // 60.0 / 1.55² = 24.97, which is shown as 25.0.
        assertEquals("25.0", b.bmiText.text.toString())
        assertEquals("正处于产褥早期", b.repairPhase.text.toString())

        b.goApp.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(report).nextStartedActivity.component!!.className)
        assertTrue(runBlocking { NetworkRepository.getUserInfo(false) }!!.data!!.isAnswered)
    }

    @Test
    fun skippingTheGuideOpensMain() {
        val guide = Robolectric.buildActivity(StartGuideActivity::class.java).setup().get()
        guide.binding.goAppView.performClick()
        // idle() with no argument runs only the tasks that are already due.
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
        assertTrue(AppState.isGuideDone())
        assertTrue(guide.isFinishing)
    }

    @Test
    fun problemTagSelectsAndDeselects() {
        val answer = Robolectric.buildActivity(AnswerActivity::class.java).setup().get()
        // Four skips pass the first four pages and leave the fifth one, the problem-tag page.
        repeat(4) { skip(answer) }
        val end = page<AnswerEndFragment>(answer)
        val tags = end.binding.tagLayout
        // Tags are filled in from a network reply, so the test waits for at least one tag before
        // tapping.
        waitFor { tags.childCount > 0 }
        val tag = tags.getChildAt(0) as TextView
        val problem = tag.text.toString()
        tag.performClick()
        assertEquals(listOf(problem), end.selectedTags)
        // A second tap must deselect the tag and leave its label as it was.
        tag.performClick()
        assertEquals(emptyList<String>(), end.selectedTags)
        assertEquals(problem, tag.text.toString())
    }

    @Test
    fun firstDeliveryOptionResetsTheAnswer() {
        val answer = Robolectric.buildActivity(AnswerActivity::class.java).setup().get()
        repeat(3) { skip(answer) }
        val deliver = page<DeliverFragment>(answer).binding
        // Picking the second option and then the first must leave deliveryType 0, not the earlier
        // choice.
        deliver.text2.performClick()
        deliver.text1.performClick()
        // The first next leaves the delivery page; the second submits from the tag page and starts
        // the analysis.
        next(answer)
        next(answer)
        assertEquals(0, submitted(answer).deliveryType)
    }

    @Test
    fun birthDateKeepsItsHourThroughARetake() {
        // Only the birth date is preset, at midnight, and it is passed as JSON in the "data"
        // extra.
        val data = Gson().toJson(AnswerData(null, null, null, "1985-03-02 00:00:00", null, null))
        val answer = Robolectric.buildActivity(
            AnswerActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AnswerActivity::class.java).putExtra("data", data)
        ).setup().get()
        next(answer)
        repeat(3) { skip(answer) }
        next(answer)
        // Only the date, hour and minute are checked; the seconds are left open.
        assertTrue(submitted(answer).birthDate!!.startsWith("1985-03-02 00:00:"))
    }

    @Test
    fun leavingTheAnalysisOpensNoReport() {
        // Built without setup() so the activity can be torn down before its delay runs out.
        val analysis = Robolectric.buildActivity(AnalysisCheckActivity::class.java).create().start().resume()
        analysis.pause().stop().destroy()
        // 3500 ms is the wait answerAndReport gives before a report appears; after destroy,
        // nothing may start.
        idle(3500)
        assertEquals(null, shadowOf(analysis.get()).nextStartedActivity)
    }

    // ---- steps ----

    private var daysSinceDelivery = 0L

    /** Fills the five pages, waits out the analysis page and returns the report once it shows numbers. */
    private fun answerAndReport(answer: AnswerActivity, heightSteps: Int, weightSteps: Int, yearsBack: Int): ReportingResultsActivity {
        next(answer)
        val rulers = page<PersonInfoFragment>(answer).binding
        // One ruler step is 10 dp, converted to pixels with the screen density.
        val tick = 10 * answer.resources.displayMetrics.density
        // The vertical height ruler rises with a downward drag; the horizontal weight ruler rises
        // with a leftward drag, so positive steps mean a higher value for both.
        drag(rulers.verticalRulerHeight, 0f, heightSteps * tick)
        drag(rulers.rulerHeight, -weightSteps * tick, 0f)
        next(answer)
        val picker = page<SelectBirthFragment>(answer).binding.dateDeliver
        val years = picker.findViewById<DatePickerView>(com.example.dailymeiyu.R.id.year_picker)
        // Each step drags the year wheel by a fifth of its height plus 4 px; positive yearsBack
        // picks earlier years.
        drag(years, 0f, (years.height / 5f + 4) * yearsBack)
        idle(1000)
        // The picked Date is turned into a local date in the device zone, so the gap is counted in
        // whole calendar days.
        val delivered = picker.select.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        daysSinceDelivery = ChronoUnit.DAYS.between(delivered, LocalDate.now())
        next(answer)
        page<DeliverFragment>(answer).binding.text1.performClick()
        next(answer)
        val tags = page<AnswerEndFragment>(answer).binding.tagLayout
        waitFor { tags.childCount > 0 }
        tags.getChildAt(0).performClick()
        next(answer)
        val analysis = opened(answer, AnalysisCheckActivity::class.java)
        // The analysis page waits before it starts the report, so 3500 ms of virtual time is run
        // first.
        idle(3500)
        val report = opened(analysis, ReportingResultsActivity::class.java)
        val b = report.binding
        // The report fills in from the server; a weight ending in kg and a set course adapter mark
        // it as loaded.
        waitFor { b.widthText.text.endsWith("kg") && b.rvCourse1.adapter != null }
        return report
    }

    private fun next(answer: AnswerActivity) {
        answer.binding.nextButton.performClick()
        // The 500 ms let the pager's page change finish, so page() finds the new page resumed.
        idle(500)
    }

    private fun skip(answer: AnswerActivity) {
        answer.binding.skip.performClick()
        idle(500)
    }

    /** The page the pager shows now, of the expected type. */
    private inline fun <reified T : Fragment> page(answer: AnswerActivity): T =
        answer.supportFragmentManager.fragments.filterIsInstance<T>().last { it.isResumed }

    /** The answers AnswerActivity handed to the analysis page. */
    private fun submitted(answer: AnswerActivity): AnswerData {
        // nextStartedActivity removes the intent, so each submission can be read only once.
        val intent = shadowOf(answer).nextStartedActivity
        assertEquals(AnalysisCheckActivity::class.java.name, intent.component!!.className)
        return Gson().fromJson(intent.getStringExtra("data"), AnswerData::class.java)
    }

    private fun drag(view: View, dx: Float, dy: Float) {
        // One timestamp is used for down, move and up, so the gesture has no duration; it starts
        // at the view's centre.
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        for ((action, px, py) in listOf(Triple(MotionEvent.ACTION_DOWN, x, y), Triple(MotionEvent.ACTION_MOVE, x + dx, y + dy), Triple(MotionEvent.ACTION_UP, x + dx, y + dy))) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, px, py, 0))
        }
        // The 300 ms let the view finish any scrolling it posted after the up event.
        idle(300)
    }

    private fun signIn() = runBlocking {
        // The number is "137" plus the last eight digits of nanoTime, zero-padded; for example,
        // nanoTime 123456789012 gives 13756789012, a new number for each run.
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        NetworkRepository.sendVerification(Gson().toJson(GetPhone(phone)))
        NetworkRepository.login(LoginRequest(LoginRequest.PHONE_SMS, StandInServer.smsCode(phone), phone))!!
    }

    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        // The null-safe chain makes a missing intent fail as a mismatch rather than a
        // NullPointerException.
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * idleFor advances the virtual clock and runs every task that is due by then.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done] holds; network replies arrive on other threads meanwhile. */
    private fun waitFor(done: () -> Boolean) {
        // This allows up to 10 s of real time. Each pass advances the main looper by 50 ms and
        // sleeps 20 ms, so background threads can post their replies.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle(50)
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a timeout fails with this message.
        assertTrue("condition not met in 10 s", done())
    }
}
