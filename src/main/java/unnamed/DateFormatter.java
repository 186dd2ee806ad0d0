package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device locale.
 */
public final class DateFormatter {

	/**
	 * SimpleDateFormat is not thread-safe, and this single shared instance is used by every
	 * caller, so it is used under its own lock.
	 */
	public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleUtil.getLocale());

	public static String formatTime(long timeMills) {
		synchronized (dateFormat) {
			return dateFormat.format(new Date(timeMills));
		}
	}
}
