/*
 * Tests UserTime through the "deadTime" deadline, in epoch milliseconds, that it keeps in shared
 * preferences. Each test writes the deadline directly, calls UserTime and reads the result back.
 * Results that depend on the clock are compared within 5 s by assertNear.
 */
package com.af.vpnline

import android.app.Activity
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class UserTimeTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val prefs = activity.getSharedPreferences("com.af.vpnline", Context.MODE_PRIVATE)
    private val time = UserTime(activity)
    private val minute = 60_000L
    private val hour = 60 * minute

    private fun now() = System.currentTimeMillis()
    private fun deadline(at: Long) = prefs.edit().putLong("deadTime", at).commit()
    private fun stored() = prefs.getLong("deadTime", 0)
    private fun assertNear(expected: Long, actual: Long) =
        assertTrue("$actual not near $expected", abs(expected - actual) < 5_000)

    @Test
    fun checkTimingRestartsWindowOnlyWhenLessThanMinUsingTimeRemains() {
        val window = Localization.getConfig().minUsingTime * minute
        // The two starts are an unset deadline (0) and one a minute short of a full window. Both
        // are expected to restart the deadline at now plus the window.
        for (start in listOf(0L, now() + window - minute)) {
            deadline(start)
            assertTrue(time.checkTiming())
            assertNear(now() + window, stored())
        }
        // With 5 minutes more than a window left, checkTiming returns false and the deadline stays
        // as it was.
        val later = now() + window + 5 * minute
        deadline(later)
        assertFalse(time.checkTiming())
        assertEquals(later, stored())
    }

    @Test
    fun remainTimeWrapsHoursAtDay() {
        assertEquals("00:00:00", time.getRemainTime())
        // 25 h 2 min 30.5 s ahead shows "01:02:30": hours wrap at a day and the part-second is
        // dropped. An unset deadline shows zeros.
        deadline(now() + 25 * hour + 2 * minute + 30_500)
        assertEquals("01:02:30", time.getRemainTime())
    }

    @Test
    fun remainMinuteCountsHoursAndMinutesDroppingDays() {
        assertEquals("00:00:00", time.getRemainMinute())
        // 24 h 65 min 30 s ahead gives "65": the day is dropped, and the 65 minutes (1 h 5 min)
        // are counted as minutes.
        deadline(now() + 24 * hour + 65 * minute + 30_000)
        assertEquals("65", time.getRemainMinute())
    }

    @Test
    fun enoughTimeNeedsTwoWholeSeconds() {
        assertFalse(time.isEnoughTime())
        // 1.9 s left is not enough and 3 s is, which fits the two whole seconds in the test's
        // name.
        deadline(now() + 1_900)
        assertFalse(time.isEnoughTime())
        deadline(now() + 3_000)
        assertTrue(time.isEnoughTime())
    }

    @Test
    fun addTimeStartsFromNowWhenUnsetOrPassedAndFromStoredDeadlineOtherwise() {
        // Unset (0) and past deadlines both count 15 minutes from now. Only a future deadline is
        // extended exactly by 15 minutes.
        time.addTime(15)
        assertNear(now() + 15 * minute, stored())
        deadline(now() - hour)
        time.addTime(15)
        assertNear(now() + 15 * minute, stored())
        val later = now() + hour
        deadline(later)
        time.addTime(15)
        assertEquals(later + 15 * minute, stored())
    }
}
