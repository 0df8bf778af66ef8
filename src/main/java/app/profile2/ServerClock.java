/*
 * Tracks how far the device clock is ahead of the server and measures the time elapsed since
 * server-formatted timestamps. syncServerTime reads a server timestamp that ends in a zone offset
 * such as "+09:00", then sets the zone used by the shared parser and the offset in seconds. Until
 * it is called, parsing uses GMT+09:00 and an offset of 0. getSecondsSince parses with that zone
 * and subtracts the offset, and the day and minute helpers divide its result.
 */
package app.profile2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class ServerClock {
    private TimeZone timeZone;
    /**
     * Seconds that the device clock is ahead of the server, taken from the last syncServerTime
     * call.
     */
    private long serverOffset;
    private SimpleDateFormat dateFormat;

    public ServerClock() {
        TimeZone tz = TimeZone.getTimeZone("GMT+09:00");
        this.timeZone = tz;
        this.serverOffset = 0L;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Uses floating-point division, so fractions are kept. For example, 43,200 seconds gives 0.5
     * days.
     */
    public final double getDaysSince(String dateStr) {
        return (double) (getSecondsSince(dateStr)) / (double)86400;
    }

    public final double minutesSince(String dateStr) {
        return (double) (getSecondsSince(dateStr)) / (double)60;
    }

    /**
     * A ParseException from the shared format is rethrown unchecked through rethrow, so callers
     * see it without a throws clause.
     */
    public final Date parseDate(String dateStr) {
        try {
            return this.dateFormat.parse(dateStr);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The last six characters become the zone, so "...+09:00" gives "GMT+09:00", and the rest is
     * parsed as yyyy-MM-dd'T'HH:mm:ss in that zone. If the device reads 30 seconds later than the
     * parsed server time, serverOffset becomes 30. The zone is then also applied to the shared
     * parser.
     */
    public final void syncServerTime(String serverDateStr) {
        try {
            String timeZoneStr = serverDateStr.substring(serverDateStr.length() - 6, serverDateStr.length());
            TimeZone tz = TimeZone.getTimeZone("GMT" + timeZoneStr);
            this.timeZone = tz;
            String endptDateStr = serverDateStr.substring(0, serverDateStr.length() - 6);
            SimpleDateFormat ssdf = new SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss");
            ssdf.setTimeZone(this.timeZone);
            Date dateFromServer = ssdf.parse(endptDateStr);
            Date mobileDate = new Date();
            long diff = (mobileDate.getTime() - dateFromServer.getTime()) / 1000L;
            this.serverOffset = diff;
            this.dateFormat.setTimeZone(this.timeZone);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The millisecond difference is truncated to whole seconds and then the server offset is
     * subtracted. For example, a time 120 seconds before the device's now with an offset of 30
     * gives 90.
     */
    public final long getSecondsSince(String dateStr) {
        Date now = new Date();
        Date date = parseDate(dateStr);
        if (date == null) {
            date = now;
        }
        return ((now.getTime() - date.getTime()) / (long) 1000) - this.serverOffset;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
