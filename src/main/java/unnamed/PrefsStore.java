package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class PrefsStore {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public PrefsStore(Context context, String prefsName) {
        if ( TextUtils.equals(prefsName, "pangu_system_sp")) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }


    public boolean commitChanges() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
        return true;
    }

}
