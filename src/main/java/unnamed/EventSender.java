package unnamed;

import android.content.SharedPreferences;

import app.stat.AppComponents;

/**
 * The stat SDK's settings store, kept in the "pangu_stat" prefs.
 */
public class EventSender implements Initializable {

    public AppComponents components;

    public EventSender(AppComponents components) {
        this.components = components;
    }

    public AppComponents getSender() {
        return components;
    }

    public SharedPreferences getStore() {
        return components.prefs;
    }

    public int getInt(String key, int defValue) {
        return getStore().getInt(key, defValue);
    }
}
