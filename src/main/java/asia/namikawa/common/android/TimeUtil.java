/*
 * Date and time helpers that work in the Asia/Tokyo zone whatever the device's zone. Every
 * calendar comes from jstCalendar, so day boundaries, weekdays and clock times follow Tokyo time.
 */
package asia.namikawa.common.android;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class TimeUtil {
    public static final int MINUTES_FOR_AN_HOUR = 60;
    public static final int HOURS_FOR_A_DAY = 24;
    public static final int SECONDS_FOR_A_MINUTE = 60;
    public static final int MINUTES_FOR_A_DAY = MINUTES_FOR_AN_HOUR * HOURS_FOR_A_DAY;
    public static final int SECONDS_FOR_A_DAY = SECONDS_FOR_A_MINUTE * MINUTES_FOR_A_DAY;
    public static final long MSECS_FOR_AN_HOUR = TimeUnit.HOURS.toMillis(1);
    public static final long MSECS_FOR_A_DAY = TimeUnit.DAYS.toMillis(1);

    private TimeUtil() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static Calendar jstCalendar(long utcLong) {
        final Calendar cal = Calendar.getInstance(TimeZone
                .getTimeZone("Asia/Tokyo"));
        cal.setTimeInMillis(utcLong);
        return cal;
    }

    /**
     * Returns the UTC millisecond instant of midnight in Tokyo on the day that contains utcLong.
     */
    public static long jstStartOfDay(long utcLong) {
        final Calendar cal = jstCalendar(utcLong);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static CharSequence yyyyMMddStr(final long val) {
        final Calendar cal = jstCalendar(val);
        return DateFormat.format("yyyy/MM/dd", cal);
    }

    /**
     * weekday is an index from 0 for Sunday to 6 for Saturday. Any index outside 0..6 returns
     * false.
     */
    public static boolean isTodayWeekOfDay(final int weekday) {
        final int[] weekDayIndexes = { Calendar.SUNDAY, Calendar.MONDAY,
                Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
                Calendar.FRIDAY, Calendar.SATURDAY };
        if (weekday >= 0 && weekDayIndexes.length > weekday) {
            return jstCalendar(now()).get(Calendar.DAY_OF_WEEK) == weekDayIndexes[weekday];
        }
        return false;
    }

    /**
     * Two instants count as the same day when they share both year and day of year in Tokyo time.
     */
    public static boolean isToday(final long time) {
        final Calendar cal1 = jstCalendar(now());
        final Calendar cal2 = jstCalendar(time);

        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * Returns the minutes from now until the next Tokyo clock time hour:min, ignoring seconds. At
     * 07:10 a target of 07:30 takes the first branch, giving 20. At 05:50 a target of 07:10 takes
     * the second, giving 2*60 + 10 - 50 = 80.
     */
    public static int minutesForNextClockTime(final int hour, final int min) {
        final Calendar jst = jstCalendar(now());
        int ret;
        final int currentHour = jst.get(Calendar.HOUR_OF_DAY);
        final int currentMinute = jst.get(Calendar.MINUTE);

        if (hour == currentHour && currentMinute < min) {
            ret = min - currentMinute;
        } else if (currentHour < hour) {
            ret = (hour - currentHour) * MINUTES_FOR_AN_HOUR + min - currentMinute;
        } else {
            // Counts (23-h)*60 + (60-m) to midnight plus the target's minutes after midnight.
            // At 22:00 a target of 07:00 gives 420 + 60 + 60 = 540. An equal hour and minute also
            // lands here and gives 1440.
            ret = (hour * MINUTES_FOR_AN_HOUR + min) + (23 - currentHour) * MINUTES_FOR_AN_HOUR
                    + (MINUTES_FOR_AN_HOUR - currentMinute);
        }
        return ret;
    }
}
