package com.android.milliam.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期相关的帮助类。
 */
public final class DateUtils {
	private static final DateFormat defaultFormat = new SimpleDateFormat(StringDecoder.decode(""), SystemCompat.getCurrentLocale()); //$NON-NLS-1$
	
	static {
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
		StringDecoder.decode("");
	}

	public static String formatTime(long time) {
		return formatTime(time, defaultFormat);
	}

	public static Date toDate(long time) {
		return new Date(time);
	}
	
	public static String formatTime(long time, DateFormat format) {
		synchronized (format) {
			return format.format(new Date(time));
		}
	}
	
	public static String formatDate(Date date) {
		return formatDate(date, defaultFormat);
	}

	public static String formatDate(Date date, DateFormat format) {
		synchronized (format) {
			return format.format(date);
		}
	}
	
	/** 是否是今天 */
	public static boolean isSameDayAsToday(long timestamp) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timestamp);
		return isSameDayAsToday(c);
	}

	public static boolean isSameDayAsToday(Calendar calendar) {
		return isSameDay(Calendar.getInstance(), calendar);
	}

	public static boolean isSameDay(Calendar calendar1, Calendar calendar2) {
		//判断两个时间是否是同一天。年月日均相等即可
		return (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) && 
				(calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) && 
				(calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH));
	}
}
