package kd.taxc.bdtaxr.common.util.date;

import java.util.*;

/** Tax base stand-in; seasons are calendar quarters. */
public class DateUtils {

	public static String format(Date date) {
		return String.format("%tF", date);
	}

	public static Date addMonth(Date date, int months) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.MONTH, months);
		return calendar.getTime();
	}

	public static Date getFirstDateOfMonth(Date date) { return bound(date, 1, false); }
	public static Date getLastDateOfMonth(Date date) { return bound(date, 1, true); }
	public static Date getFirstDateOfSeason(Date date) { return bound(date, 3, false); }
	public static Date getLastDateOfSeason(Date date) { return bound(date, 3, true); }

	/** Day 0 of the next span is the last day of this one. */
	private static Date bound(Date date, int months, boolean last) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int year = calendar.get(Calendar.YEAR);
		int first = calendar.get(Calendar.MONTH) / months * months;
		calendar.clear();
		calendar.set(year, last ? first + months : first, last ? 0 : 1);
		return calendar.getTime();
	}
}
