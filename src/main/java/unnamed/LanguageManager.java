package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.android.milliam.utils.PrefsRegistry;
import com.etools.multilan.LanguageInfo;

import java.util.Locale;

/**
 * The language the player chose for the app, kept in prefs; empty means the system's.
 */
public class LanguageManager {
    private static final String KEY = "app_language";
    private static final LanguageManager instance = new LanguageManager();
    private String code;

    public static LanguageManager getInstance() {
        return instance;
    }

    public LanguageInfo getCurrentLanguage() {
        // Prefs are read only on the first call; later calls use the cached code, which
        // setLanguage keeps in step.
        if (code == null) {
            // Reads through AdManager's context, so that must be set before the first call; a
            // missing key gives the empty code.
            code = PrefsRegistry.getPrefs(AdManager.getInstance().getContext()).getString(KEY, "");
        }
        return new LanguageInfo(code);
    }

    public void setLanguage(Context context, String language) {
        code = language;
        PrefsRegistry.getPrefs(context).putString(KEY, language);
    }

    public static String getSystemLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Before API 24 (N) there is no locale list, so the default locale is used.
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : Locale.getDefault();
        return locale.getLanguage();
    }
}
