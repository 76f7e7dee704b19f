/*
 * Fixes the clock with SystemClock.setCurrentTimeMillis. Checks that TimeUtil's start of day, date
 * string, weekday test, same-day test and minutes until a clock time all follow the Asia/Tokyo
 * calendar.
 */
package asia.namikawa.common.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** TimeUtil.now() reads the clock that SystemClock sets, once its package is instrumented. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "asia.namikawa.common.android")
public class TimeUtilTest {
    /**
     * Builds expected epoch milliseconds from a Tokyo wall time, so the expected values do not
     * depend on the host's time zone.
     */
    private static long tokyo(int year, int month, int day, int hour, int minute) {
        return ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneId.of("Asia/Tokyo"))
                .toInstant().toEpochMilli();
    }

    @Test
    public void daysFollowTokyoNotUtc() {
        // 01:30 on Wednesday 16 December in Tokyo is still Tuesday the 15th in UTC.
        final long early = tokyo(2026, 12, 16, 1, 30);
        SystemClock.setCurrentTimeMillis(early);

        assertEquals(tokyo(2026, 12, 16, 0, 0), TimeUtil.jstStartOfDay(early));
        assertEquals("2026/12/16", TimeUtil.yyyyMMddStr(early).toString());
        // Wednesday is numbered 3 here. Tuesday, which is the UTC date at this instant, gives
        // false, and so do 7 and -1.
        assertTrue(TimeUtil.isTodayWeekOfDay(3));
        assertFalse(TimeUtil.isTodayWeekOfDay(2));
        assertFalse(TimeUtil.isTodayWeekOfDay(7));
        assertFalse(TimeUtil.isTodayWeekOfDay(-1));
        assertTrue(TimeUtil.isToday(tokyo(2026, 12, 16, 23, 59)));
        assertFalse(TimeUtil.isToday(tokyo(2026, 12, 15, 23, 59)));
        // The same month and day a year earlier is not today, so isToday must compare the year
        // too.
        assertFalse(TimeUtil.isToday(tokyo(2025, 12, 16, 1, 30)));
    }

    @Test
    public void minutesForNextClockTime() {
        SystemClock.setCurrentTimeMillis(tokyo(2026, 12, 16, 10, 30));
        // From 10:30, 10:45 is 15 minutes ahead and 11:15 is 45 minutes ahead.
        assertEquals(15, TimeUtil.minutesForNextClockTime(10, 45));
        assertEquals(45, TimeUtil.minutesForNextClockTime(11, 15));

        SystemClock.setCurrentTimeMillis(tokyo(2026, 12, 16, 22, 0));
        // From 22:00, 07:00 falls on the next day: 2 hours to midnight plus 7 hours is 540
        // minutes. A target equal to now gives a full day of 1440, not 0.
        assertEquals(540, TimeUtil.minutesForNextClockTime(7, 0));
        assertEquals(1440, TimeUtil.minutesForNextClockTime(22, 0));
    }
}
