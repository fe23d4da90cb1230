/*
 * Builds TestActivity and checks that the date picker starts at 1995. It then sends the year wheel
 * a synthetic down, move and up gesture and expects 1996. The main looper is idled after setup and
 * after the drag, so layout and the wheel's posted updates run.
 */
package com.example.dailymeiyu

import android.os.SystemClock
import android.view.MotionEvent
import com.example.dailymeiyu.view.time.DatePickerView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** TestActivity shows the date-time picker, and dragging its year wheel changes the picked date. */
@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = TestServer.start()
    }

    @Test
    fun yearWheelTurns() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val picker = activity.binding.time
        assertEquals(1995, picker.select.get(Calendar.YEAR))
        val year = picker.findViewById<DatePickerView>(R.id.year_picker)
        // A zero height would make the drag distance zero.
        assertTrue(year.height > 0)
        // Drag up by one row (a fifth of the wheel): the next year comes to the middle.
        drag(year, year.height / 2f, year.height / 2f - year.height / 5f)
        ShadowLooper.idleMainLooper()
        assertEquals(1996, picker.select.get(Calendar.YEAR))
    }

    private fun drag(view: DatePickerView, fromY: Float, toY: Float) {
        // All three events share one timestamp, so the gesture has no duration.
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to fromY, MotionEvent.ACTION_MOVE to toY, MotionEvent.ACTION_UP to toY)) {
            // x stays at the wheel's centre; only y changes between the events.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width / 2f, y, 0))
        }
    }
}
