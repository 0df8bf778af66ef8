/*
 * Converts between the app's fixed string formats ("yyyy-MM-dd", "HH:mm:ss" and "yyyy-MM-dd
 * HH:mm:ss") and display strings, day counts and second counts, all through one lazily created
 * shared instance. Each public method runs its input through a private parser that returns null
 * instead of throwing. It then formats or measures the parsed value, falling back to null, "",
 * "n/a" or 0 when parsing fails. "Today" and "now" are taken in the Asia/Tokyo zone, while the
 * SimpleDateFormat-based helpers parse and print in the device's default zone.
 */
package app.util;

import android.content.Context;
import android.util.Pair;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.Period;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.theme.AppHolder;

public class DateHelper {
    private static DateHelper instance = null;
    private Context context = AppHolder.getInstance().getContext();
    private DateHelper() {
    }

    /**
     * Synchronized so that concurrent first calls cannot each build an instance; every later call
     * returns the same object.
     */
    public static synchronized DateHelper getInstance() {
        if (instance == null) {
            instance = new DateHelper();
        }
        return instance;
    }


    /**
     * Fixed to the Tokyo zone whatever the device setting, so isToday, daysSince and getDayOfYear2
     * all use the same calendar day.
     */
    private LocalDate getTodayDate() {
        return new LocalDate(DateTimeZone.forID("Asia/Tokyo"));
    }

    private LocalDateTime getNowDateTime() {
        return new LocalDateTime(DateTimeZone.forID("Asia/Tokyo"));
    }

    /**
     * Accepts only a bare date; any failure, including a null argument, yields null rather than an
     * exception.
     */
    private LocalDate parseLocalDate(String dateString) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        try {
            return dtf.parseLocalDate(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Requires the full date-and-time form but keeps only the date, so a date-only string fails
     * here and gives null.
     */
    private LocalDate parseDateAsLocalDate(String dateString) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        try {
            return dtf.parseLocalDate(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    private LocalDateTime parseDateTime(String dateString) {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        try {
            return dtf.parseLocalDateTime(dateString);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unlike the Joda parsers, a failure prints the stack trace before returning null.
     */
    private Date parseDate(String dateString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            return sdf.parse(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private Date parseTime(String timeString) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            return sdf.parse(timeString);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reduces a full date-time string to its date part, or returns null when the string lacks the
     * time or is malformed.
     */
    public String formatDateTimeAsDate(String dateTimeString) {
        LocalDate date = parseDateAsLocalDate(dateTimeString);
        if (date != null) {
            return DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
        } else {
            return null;
        }
    }


    public boolean isToday(String dateString) {
        // A failed parse gives null, and equals against null is false, so unparseable input is
        // never today.
        return getTodayDate().equals(parseLocalDate(dateString));
    }


    /**
     * Joda fills only time fields from a millisecond count, so hours are not capped at 24. For
     * example, 3,725,000 ms is 1 hour, 2 minutes and 5 seconds and prints all three units, 65,000
     * ms drops the hour unit, and 999 ms prints zero seconds.
     */
    public String formatDuration(long milliSeconds) {
        try {
            Period period = new Period(milliSeconds);
            if (period.getHours() > 0) {
                return String.format("%d時%02d分%02d秒", period.getHours(), period.getMinutes(), period
                                              .getSeconds());
            } else if (period.getMinutes() > 0) {
                return String.format("%02d分%02d秒", period.getMinutes(), period.getSeconds());
            } else {
                return String.format("%02d秒", period.getSeconds());
            }
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Both this and getEpochSeconds truncate to whole Unix seconds; the zone does not change the
     * instant.
     */
    public long getUtcNowSeconds() {
        long seconds = DateTime.now(DateTimeZone.UTC).toDateTime().getMillis() / 1000;
        return seconds;
    }

    public long getEpochSeconds() {
        long seconds = System.currentTimeMillis() / 1000;
        return seconds;
    }


    public Pair splitOneHourEarlier(String dateTime) {
        // The hour is subtracted before splitting, so a time in a day's first hour yields the
        // previous day's date: 00:30:00 becomes 23:30:00.
        LocalDateTime date = parseDateTime(dateTime);
        if (date != null) {
            date = date.minusHours(1);
            String yyyymmdd = DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
            String hhmm = DateTimeFormat.forPattern("HH:mm:ss").print(date);
            return new Pair(yyyymmdd, hhmm);
        } else {
            return null;
        }
    }

    public String formatMonthDayTime(String dateTime) {
        LocalDateTime date = parseDateTime(dateTime);
        if (date != null) {
            return DateTimeFormat.forPattern("MM/dd HH:mm:ss").print(date);
        } else {
            return "";
        }
    }

    public int daysSince(String dateTime) {
        // Counts whole days from the given date up to today in Tokyo. The count is positive for
        // past dates and negative for future ones, and unparseable input gives 0, the same as
        // today.
        LocalDate target = parseDateAsLocalDate(dateTime);
        if (target != null) {
            Days days = Days.daysBetween(target, getTodayDate());
            return days.getDays();
        } else {
            return 0;
        }

    }


    public int getDayOfYear2() {
        return getTodayDate().getDayOfYear();
    }

    public String formatMonthDay(String dateTimeString) {
        // Parsing and printing both use the default zone, so the printed calendar day is the one
        // parsed.
        Date date = parseDate(dateTimeString);
        if (date != null) {
            DateTime date2 = new DateTime(date);
            return DateTimeFormat.forPattern("MM/dd").print(date2);
        } else {
            return "n/a";
        }
    }

    public String formatMonthDayWeekday(String dateTimeString) {
        Date date = parseDate(dateTimeString);
        if (date != null) {
            DateTime date2 = new DateTime(date);
            return DateTimeFormat.forPattern("MM/d (EEE)").print(date2);
        } else {
            return "";
        }
    }

    public String formatHourMinute(String dateTimeString) {
        // Parsing and printing share the default zone, so the clock time is kept and only the
        // seconds are dropped: "09:05:30" prints "09:05".
        Date date = parseTime(dateTimeString);
        if (date != null) {
            DateTime date2 = new DateTime(date);
            return DateTimeFormat.forPattern("HH:mm").print(date2);
        } else {
            return "n/a";
        }
    }

    /**
     * @return 日本時間の現時刻をyyyy-MM-dd HH:mm:ss形式の文字列にして返します
     */
    public String formatNowDateTime() {
        LocalDateTime dateTime = getNowDateTime();
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(dateTime);
    }

    /**
     * Positive when t2 is later than t1; 0 when either string fails to parse, the same result as
     * equal times.
     */
    public int secondsBetween(String t1, String t2) {
        LocalDateTime dateTime1 = parseDateTime(t1);
        LocalDateTime dateTime2 = parseDateTime(t2);
        if (dateTime1 != null && dateTime2 != null) {
            return Seconds.secondsBetween(dateTime1, dateTime2).getSeconds();
        } else {
            return 0;
        }
    }

    public int secondsUntil(String t) {
        LocalDateTime dateTime1 = parseDateTime(t);
        if (dateTime1 != null) {
            // Measured from Tokyo wall-clock now to the target, so a time already passed gives a
            // negative count.
            LocalDateTime dateTime2 = getNowDateTime();
            return Seconds.secondsBetween(dateTime2, dateTime1).getSeconds();
        } else {
            return 0;
        }
    }

    public String getDayHourPattern() {
        return "d日H時";
    }

    public String getHourMinutePattern() {
        return "HH:mm";
    }

    public String getMonthDayPattern() {
        return "M月d日";
    }

    public String formatToday() {
        LocalDate date = getTodayDate();
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
    }

    public long getEpochSecondsMinutesAgo(int minutes) {
        // Subtracts before truncating, so 5 minutes gives 300 less than getUtcNowSeconds at the
        // same moment.
        long seconds = DateTime.now(DateTimeZone.UTC).minusMinutes(minutes).toDateTime().getMillis() / 1000;
        return seconds;
    }
}
