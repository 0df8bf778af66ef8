/*
 * Parses, formats and compares dates and times with Joda-Time, taking "today" and "now" in the
 * Asia/Tokyo zone whatever the device zone is. String inputs are mostly "yyyy-MM-dd" or
 * "yyyy-MM-dd HH:mm:ss". The parse helpers turn failures into null, and several comparison helpers
 * treat null as false, so callers can pass raw strings without try blocks. The two formatters that
 * go through parseDate instead let a malformed string escape as an undeclared ParseException. The
 * timestamp helpers take Unix seconds and multiply by 1000.
 */
package app.core;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 日付操作ユーティリティクラス
 */
public final class DateUtils {
	
	/**
	 * 今日の日付を取得
	 */
	public final LocalDate getToday() {
		final DateTimeZone tokyoTimeZone = DateTimeZone.forID("Asia/Tokyo");
		// new LocalDate(zone) takes the current instant's date in Tokyo, so near midnight it can
		// differ from the device's local date.
		return new LocalDate(tokyoTimeZone);
	}
	
	/**
	 * 今日の日付を文字列で取得（yyyy-MM-dd形式）
	 */
	public final String getTodayString() {
		final LocalDate currentDate = getToday();
		return DateTimeFormat.forPattern("yyyy-MM-dd").print(currentDate);
	}
	
	/**
	 * 現在の日時を取得
	 */
	public final LocalDateTime getNow() {
		final DateTimeZone tokyoTimeZone = DateTimeZone.forID("Asia/Tokyo");
		return new LocalDateTime(tokyoTimeZone);
	}
	
	/**
	 * 現在の日時を文字列で取得（yyyy-MM-dd HH:mm:ss形式）
	 */
	public final String getNowString() {
		final LocalDateTime currentDateTime = getNow();
		return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").print(currentDateTime);
	}
	
	/**
	 * 文字列をLocalDateに変換
	 */
	public final LocalDate parseLocalDate(final String dateString) {
		final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
		try {
			// Strict to the pattern: a null or non-matching string lands in the catch and yields
			// null rather than an exception.
			return formatter.parseLocalDate(dateString);
		} catch (final Exception e) {
			return null;
		}
	}
	
	/**
	 * ISO8601形式の文字列をLocalDateTimeに変換
	 */
	public final LocalDateTime parseIso8601DateTime(final String dateTimeISO8601) {
		try {
			// new DateTime(String) parses the ISO text and expresses the instant in the JVM
			// default zone, so toLocalDateTime gives the device's wall-clock time, not the time as
			// written with its offset.
			final DateTime dateTime = new DateTime(dateTimeISO8601);
			return dateTime.toLocalDateTime();
		} catch (final IllegalArgumentException e) {
			return null;
		}
	}
	
	/**
	 * yyyy-MM-dd HH:mm:ss形式の文字列をLocalDateTimeに変換
	 */
	public final LocalDateTime parseLocalDateTime(final String mysqlDateTime) {
		final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
		try {
			return formatter.parseLocalDateTime(mysqlDateTime);
		} catch (final Exception e) {
			return null;
		}
	}
	
	/**
	 * 日付文字列からLocalDateTimeに変換（複数形式対応）
	 */
	public final LocalDateTime parseToLocalDateTime(final String dateTime) {
		// Null is handled here because the regex matcher below would throw on it.
		if (dateTime == null) return null;
		
		// ISO8601形式（タイムゾーンオフセット付き）をチェック
		if (hasTimezoneOffset(dateTime)) {
			return parseIso8601DateTime(dateTime);
		}
		
		// 通常の日時形式をパース
		return parseLocalDateTime(dateTime);
	}
	
	/**
	 * タイムゾーンオフセットを含むISO8601形式かどうかを判定
	 */
	private boolean hasTimezoneOffset(final String dateTime) {
		// find with the $ anchor tests only the end of the string.
		final Pattern pattern = Pattern.compile("\\+[0-9]{2}:[0-9]{2}$");
		return pattern.matcher(dateTime).find();
	}

	/**
	 * 2つの日付間の日数を計算
	 */
	public final int daysBetween(final LocalDate baseDate, final LocalDate targetDate) {
		// Counts whole days from base to target, negative when target is earlier: base the 1st and
		// target the 10th of one month gives 9, swapped gives -9.
		return org.joda.time.Days.daysBetween(baseDate, targetDate).getDays();
	}
	
	/**
	 * yyyy-MM-dd HH:mm:ss形式の日時を、指定した区切り文字で年月日を区切った形式にフォーマット
	 */
	public final String formatDateWithDelimiter(final String mysqlDateTime, final String delimiter) {
		// A string whose start does not match the pattern makes parseDate throw, so the
		// ParseException reaches the caller instead of an empty result.
		final Date date = parseDate(mysqlDateTime);
		if (date != null) {
			final DateTime dateTime = new DateTime(date);
			// The delimiter goes straight into the pattern, so "/" gives yyyy/MM/dd and "." gives
			// yyyy.MM.dd.
			final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy" + delimiter + "MM" + delimiter + "dd");
			final String result = formatter.print(dateTime);
			return result != null ? result : "";
		}
		return "";
	}
	
	
	/**
	 * yyyy-MM-dd HH:mm:ss形式の日時をyyyy/MM/dd HH:mm形式にフォーマット
	 */
	public final String formatDateTimeSlash(final String mysqlDateTime) {
		final Date date = parseDate(mysqlDateTime);
		if (date != null) {
			final DateTime dateTime = new DateTime(date);
			// Seconds are dropped: 09:05:30 prints as 09:05.
			final DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd HH:mm");
			final String result = formatter.print(dateTime);
			return result != null ? result : "";
		}
		return "";
	}
	
	/**
	 * yyyy-MM-dd HH:mm:ss形式の文字列をJavaのDateに変換（パースに失敗した場合は例外をそのまま投げる）
	 */
	private Date parseDate(final String dateString) {
		// Parsed in the JVM default zone and locale, unlike the Tokyo-based getToday and getNow; a
		// new SimpleDateFormat each call means no instance of that class is shared between
		// threads.
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		try {
			return simpleDateFormat.parse(dateString);
		} catch (final ParseException e) {
			throw rethrow(e);
		}
	}
	
	/**
	 * 検査例外を宣言せずにそのまま投げる
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The cast to an inferred unchecked T lets a checked exception leave without a throws
		// clause; the RuntimeException return type only lets callers write "throw rethrow(e)",
		// since the method never returns.
		throw (T) thrown;
	}
	
	/**
	 * 終了日が開始日より後かどうかをチェック
	 */
	public final boolean isEndAfterStart(final String start, final String end) {
		final LocalDate startDate = parseLocalDate(start);
		final LocalDate endDate = parseLocalDate(end);
		// Equal dates give false, as does either string failing to parse.
		return startDate != null && endDate != null && endDate.isAfter(startDate);
	}
	
	/**
	 * 現在日時が指定日時より前かどうかをチェック
	 */
	public final boolean isBeforeNow(final LocalDateTime date) {
		if (date == null) return false;
		// True when the given time is still ahead of the current Tokyo time; null gives false.
		return getNow().isBefore(date);
	}
	
	/**
	 * 現在日時が指定された日時範囲内かどうかをチェック
	 */
	public final boolean isNowInRange(final String startDateTime, final String endDateTime) {
		// Both bounds must be in "yyyy-MM-dd HH:mm:ss" form; if either fails to parse the answer
		// is false.
		return isInRangeStrings(startDateTime, endDateTime, getNow());
	}
	
	/**
	 * 指定日時が指定された日時範囲内かどうかをチェック
	 */
	public final boolean isInRange(final LocalDateTime startDateTime, final LocalDateTime endDateTime, final LocalDateTime targetDate) {
		// Both ends are inclusive: a target equal to start or end counts as in range.
		return !targetDate.isBefore(startDateTime) && !targetDate.isAfter(endDateTime);
	}
	
	/**
	 * 指定日時が指定された日時範囲内かどうかをチェック（文字列版）
	 */
	private boolean isInRangeStrings(final String startDateTime, final String endDateTime, final LocalDateTime targetDate) {
		final LocalDateTime start = parseLocalDateTime(startDateTime);
		final LocalDateTime end = parseLocalDateTime(endDateTime);
		return start != null && end != null && targetDate != null && !targetDate.isBefore(start) && !targetDate.isAfter(end);
	}
	
	/**
	 * LocalDateTimeが指定された時間範囲内かどうかをチェック
	 */
	public final boolean isTimeInRange(final LocalDateTime start, final LocalDateTime end, final LocalDateTime target) {
		// Only target is checked for null; both bounds are inclusive.
		return target != null && !target.isBefore(start) && !target.isAfter(end);
	}
	
	/**
	 * Unix時間（秒）をLocalDateに変換
	 */
	public final LocalDate parseUnixTimestamp(final String timestampSeconds) {
		// Seconds times 1000 gives the milliseconds Joda expects, so "90" becomes 90000; a
		// non-numeric string throws NumberFormatException from parseLong.
		final long timestampMillis = Long.parseLong(timestampSeconds) * 1000L;
		// The date is taken in Tokyo, so the same timestamp can fall on a different day than on a
		// device in another zone.
		return new LocalDate(timestampMillis, DateTimeZone.forID("Asia/Tokyo"));
	}
	/**
	 * Unix時間（秒）から月-日形式に変換
	 */
	public final String formatMonthDay(final long timestampSeconds) {
		final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("MM-dd");
		dateTimeFormatter.withLocale(Locale.JAPAN);
		// Built in the JVM default zone, so "MM-dd" here follows the device zone rather than
		// Tokyo.
		final DateTime dateTime = new DateTime(timestampSeconds * 1000);
		final String result = dateTimeFormatter.print(dateTime);
		return result;
	}
	
	/**
	 * Unix時間（秒）から時:分形式に変換
	 */
	public final String formatTimeOfDay(final long timestampSeconds) {
		final DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
		dateTimeFormatter.withLocale(Locale.JAPAN);
		// As in formatMonthDay the hour follows the device zone: 3600 seconds prints "01:00" only
		// on a device set to UTC.
		final DateTime dateTime = new DateTime(timestampSeconds * 1000);
		final String result = dateTimeFormatter.print(dateTime);
		return result;
	}
}
