package unnamed;

import android.content.Context;

import com.android.milliam.core.AbStrings;
import com.android.milliam.core.RefreshNotifier;
import com.android.milliam.utils.SharedPrefs;

import java.util.ArrayList;

public class ReportScheduler extends ThrottledTracker {
    ArrayList<RefreshNotifier.Listener> listeners;

    private static final String tag = AbStrings.decode("");
    public static final String key = AbStrings.decode("");
    public static final String logTag = AbStrings.decode("")
            + ReportScheduler.class.getSimpleName();

    public ReportScheduler(Context context, ArrayList<RefreshNotifier.Listener> listeners, SharedPrefs prefs) {
        super(context, prefs);
        this.listeners = listeners;
    }

    public void scheduleRefresh() {
        trackWithInterval(key, 8 * 60 * 60 * 1000L, tag, logTag);
    }

    @Override
    public void onTrigger() {
        NtpTimeClient.instance.fetchNtpTime();
        if (this.listeners == null) return;
        for (RefreshNotifier.Listener listener : listeners) {
            listener.onRefresh();
        }
    }

    public void setMode(int mode) {
        NtpTimeClient.instance.reportId(mode);
    }
}
