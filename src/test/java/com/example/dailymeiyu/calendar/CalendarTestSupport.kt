/*
 * Shared steps for the calendar tests: seeding the server's plans and workouts through
 * NetworkRepository, launching MainActivity with Robolectric, and finding Home's fragments, rows
 * and dialogs. Server calls block with runBlocking and force or assert the response, so a test
 * fails at the setup step if the server rejects it. Every row lookup goes through rows(), which
 * measures and lays out the list before reading its children, so adapter rows exist as views when
 * a test reads them. Fragment lookups use single() or last(), so they throw when the expected
 * fragment is absent.
 */
package com.example.dailymeiyu.calendar

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.NetworkRepository
import app.request.AddCalendarRequest
import app.request.SubmitWorkRequest
import com.example.dailymeiyu.R
import com.example.dailymeiyu.TestSupport
import com.example.dailymeiyu.ui.activity.MainActivity
import com.example.dailymeiyu.ui.dialog.CourseOptDialog
import com.example.dailymeiyu.ui.dialog.CourseToastDialog
import com.example.dailymeiyu.ui.fragment.HomeFragment
import com.example.dailymeiyu.util.formatMillis
import com.example.dailymeiyu.view.HomeDataView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** Steps shared by the Home, calendar and plan-editing tests (sign-in and waiting: MineTestSupport). */
object CalendarTestSupport {
    /** Server weekday (1 = Monday ... 7 = Sunday) of today + [days]. */
    fun weekday(days: Long = 0) = LocalDate.now().plusDays(days).dayOfWeek.value

    /** Adds lesson [id] to the plan on [weekdays], as EditDayActivity's "add" does. */
    fun addPlan(id: Int, vararg weekdays: Int) = runBlocking {
        // The !! fails on a null response and the assertion fails on any code other than 200; the
        // vararg weekdays become an Integer array for the request.
        assertEquals(200, NetworkRepository.addCalendar(AddCalendarRequest(id, weekdays.toTypedArray()))!!.code)
    }

    /** Submits day [day] of lesson [id], started [minutes] minutes ago, as the workout screen does. */
    fun submitWorkout(id: Int, day: Int, minutes: Int) = runBlocking {
        // The start time lies [minutes] in the past in local time, e.g. 10 gives ten minutes
        // before now, in the pattern yyyy-MM-dd HH:mm:ss.
        val start = formatMillis(System.currentTimeMillis() - minutes * 60_000L, "yyyy-MM-dd HH:mm:ss")
        // The third request argument is always 1, and !! makes a null response fail the test.
        NetworkRepository.submitWorkout(SubmitWorkRequest(id, day, 1, start))!!
    }

    /** MainActivity as the launch screen opens it (Home tab unless [tab] says otherwise). */
    fun main(tab: Int = 0, courseItem: Int = 0): MainActivity = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("SELECT_ITEM", tab).putExtra("COURSE_ITEM", courseItem)
    ).setup().get()

    /** [TestSupport.waitFor], 10 s by default here. */
    fun waitFor(seconds: Int = 10, done: () -> Boolean) = TestSupport.waitFor(seconds, done)

    /** [TestSupport.settle], 700 ms by default here. */
    fun settle(millis: Long = 700) = TestSupport.settle(millis)

    /** The rows of [list], laid out in full. */
    fun rows(list: RecyclerView): List<View> {
        // A list that has never been laid out has width 0, so 1080 px is used in that case.
        val width = if (list.width > 0) list.width else 1080
        // An exact width with an unspecified height lets the list take as much height as its rows
        // need, so it lays out all of them instead of a window-sized part.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(list.left, list.top, list.left + width, list.top + list.measuredHeight)
        // Children come back in layout order, so index 0 is the first row shown.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Titles that Home and the calendar show for lessons 1 and 2; the tests compare row texts with
     * them.
     */
    const val LESSON_1 = "腹直肌修复计划"
    const val LESSON_2 = "盆底肌激活训练"

    /**
     * single() throws when MainActivity holds no HomeFragment, or more than one.
     */
    fun home(main: MainActivity): HomeFragment = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    fun homeCourses(main: MainActivity): RecyclerView = home(main).requireView().findViewById(R.id.rv_courser)

    /** Course titles of the day shown on Home. */
    fun homeTitles(main: MainActivity): List<String> = rows(homeCourses(main)).map { text(it, R.id.tv_title) }

    /** Taps day [position] of Home's 61-day strip (30 is today). */
    fun pickDay(main: MainActivity, position: Int) {
        val strip = home(main).requireView().findViewById<RecyclerView>(R.id.rv_week)
        // Scrolling puts the position into the bound range, and rows() lays it out;
        // findViewHolderForAdapterPosition then finds it, or !! fails the test.
        strip.scrollToPosition(position)
        rows(strip)
        strip.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tv_day).performClick()
    }

    /** Taps the edit icon of Home's course row [title]; returns the options sheet it opens. */
    fun openOptions(main: MainActivity, title: String): CourseOptDialog {
        // Takes the first row with that title; first() throws when the shown day has no such
        // course.
        rows(homeCourses(main)).first { text(it, R.id.tv_title) == title }.findViewById<View>(R.id.course_edit).performClick()
        // Settling lets the sheet's fragment transaction commit. last() picks the newest sheet
        // because sheets opened earlier can still sit in the child fragment manager.
        settle(100)
        return home(main).childFragmentManager.fragments.filterIsInstance<CourseOptDialog>().last()
    }

    /** The confirmation dialog the options sheet opened last. */
    fun confirmation(main: MainActivity): CourseToastDialog =
        home(main).childFragmentManager.fragments.filterIsInstance<CourseToastDialog>().last()

    /**
     * Text of the view [id] inside [row]; the cast throws if that view is not a TextView.
     */
    fun text(row: View, id: Int): String = row.findViewById<TextView>(id).text.toString()

    /** The drawable resource an image view shows. */
    fun image(row: View, id: Int): Int = shadowOf(row.findViewById<ImageView>(id).drawable).createdFromResId

    /** The number a Home total shows. */
    fun total(view: HomeDataView): String = view.findViewById<TextView>(R.id.tv_data).text.toString()
}
