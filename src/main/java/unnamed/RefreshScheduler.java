package unnamed;

import android.content.Context;

import com.android.milliam.core.AbStrings;
import com.android.milliam.core.RefreshNotifier;
import com.android.milliam.utils.SharedPrefs;

import java.util.ArrayList;

public class RefreshScheduler extends ThrottledTracker {
    ArrayList<RefreshNotifier.Listener> listeners;

    private static final String lastTimeKey = AbStrings.decode("");
    public static final String eventName = AbStrings.decode("");
    public static final String configKey = AbStrings.decode("")
            + RefreshScheduler.class.getSimpleName();

    public RefreshScheduler(Context context, ArrayList<RefreshNotifier.Listener> listeners, SharedPrefs prefs) {
        super(context, prefs);
        this.listeners = listeners;
    }

    public void scheduleRefresh() {
        // 8 * 60 * 60 * 1000 = 28,800,000 ms, so at least eight hours between triggers.
        trackWithInterval(eventName, 8 * 60 * 60 * 1000L, lastTimeKey, configKey);
    }

    @Override
    public void onTrigger() {
        // Runs on the caller's thread and can block for up to the 5000 ms timeout before the
        // listeners are told.
        NtpTimeClient.instance.fetchNtpTime();
        if (this.listeners == null) return;
        for (RefreshNotifier.Listener listener : listeners) {
            listener.onRefresh();
        }
    }

    public void setMode(int mode) {
        // The mode becomes the NTP request id and starts a background fetch.
        NtpTimeClient.instance.reportId(mode);
    }
}
