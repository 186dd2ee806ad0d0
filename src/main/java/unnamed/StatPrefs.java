package unnamed;

import android.content.SharedPreferences;

import app.stat.AppComponents;

/**
 * The stat SDK's settings store, kept in the "pangu_stat" prefs.
 */
public class StatPrefs implements Initializable {

    public AppComponents components;

    public StatPrefs(AppComponents components) {
        this.components = components;
    }

    public AppComponents getComponents() {
        return components;
    }

    /**
     * Read from components on every call, so a null components throws here.
     */
    public SharedPreferences getStore() {
        return components.prefs;
    }

    public int getInt(String key, int defValue) {
        return getStore().getInt(key, defValue);
    }
}
