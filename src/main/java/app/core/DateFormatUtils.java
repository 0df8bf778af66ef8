/*
 * Reformats a "yyyy-MM-dd HH:mm:ss" string into any Joda pattern; input that fails to parse yields
 * an empty string instead of an exception.
 */
package app.core;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 文字列日付変換Utility
 */
public abstract class DateFormatUtils {
	
	/**
	 * MySQL形式の日時文字列を指定フォーマットに変換
	 */
	public static String formatMysqlDateTime(final String mysqlDateTime, final String format) {
		final DateTimeFormatter mysqlFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
		DateTime dateTime = null;
		try {
			dateTime = mysqlFormatter.parseDateTime(mysqlDateTime);
		} catch (IllegalArgumentException e) {
			// パースに失敗した場合はnullのまま
		}
		
		// For example, a time of 09:05:00 with format "HH:mm" prints "09:05"; a string in another
		// layout leaves dateTime null and returns "".
		return dateTime != null
			? DateTimeFormat.forPattern(format).print(dateTime)
			: "";
	}
}
