/*
 * Reports the device locale. From API 24 it takes the first entry of the system configuration's
 * locale list, and below that the JVM default.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleUtil {
	public static final int SDK_VERSION;

	static {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			Build.VERSION.RELEASE.equals("4.0.4");
		}
		SDK_VERSION = Build.VERSION.SDK_INT;
		if (SDK_VERSION >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			Build.VERSION.RELEASE.equals("4.0.4");
		}
	}


	public static String getLocaleString() {

		// Language and country are joined with an underscore, so language en with no country gives
		// "en_".
		String currentLanguage = getLocale().getLanguage() +"_"+getLocale().getCountry();

		return TextUtils.isEmpty(currentLanguage) ? "en_US" : currentLanguage;
	}

	public static Locale getLocale() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// get(0) is the highest-priority locale in the system list.
			return Resources.getSystem().getConfiguration().getLocales().get(0);
		} else {
			return Locale.getDefault();
		}
	}
}
