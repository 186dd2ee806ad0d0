package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.android.milliam.core.StringDecoder;
import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.Date;

public class TimeSync implements Runnable {
    private static final String START_KEY = StringDecoder.decode("");
    private static final String FIRST_LAUNCH_KEY = StringDecoder.decode("");
    public static TimeSync instance = new TimeSync();
    private boolean synced;
    private SharedPrefs store;
    private Context appContext;
    private long elapsedAtSync;
    private long serverTimeAtSync;
    private ArrayList<TimeListener> listeners = new ArrayList();

    private void notifyListeners() {
        for (TimeListener listener : this.listeners) {
            listener.onTime(this.getCurrentTime());
        }
    }

    private void applySyncTime(long timestamp) {
        if (timestamp <= 0) {
            return;
        }
        this.saveStartTime(timestamp);
        this.serverTimeAtSync = timestamp;
        this.elapsedAtSync = SystemClock.elapsedRealtime();
        this.synced = true;
        this.notifyListeners();
        if (DebugLog.isEnabled()) {
            DebugLog.logInfo(StringDecoder.decode(""), StringDecoder.decode(""), new Date(timestamp).toString(), StringDecoder.decode("") + timestamp);
        }
    }

    private void recordFirstLaunch() {
        if (this.store.getLong(FIRST_LAUNCH_KEY, 0L) == 0) {
            this.store.putLong(FIRST_LAUNCH_KEY, System.currentTimeMillis());
        }
    }

    public void saveStartTime(long time) {
        if (this.store.getLong(START_KEY, 0L) == 0) {
            this.store.putLong(START_KEY, time);
        }
    }

    public void removeListener(TimeListener listener) {
        this.listeners.remove(listener);
    }

    public boolean isSynced() {
        return this.synced;
    }

    @Override
    public void run() {
        NtpTimeClient.instance.fetchNtpTime();
    }

    public long getCurrentTime() {
        if (!this.synced) {
            return System.currentTimeMillis();
        }
        return this.serverTimeAtSync + SystemClock.elapsedRealtime() - this.elapsedAtSync;
    }

    public void syncTime(final long timestamp) {
        ThreadUtils.post(() -> this.applySyncTime(timestamp));
    }

    public void addListener(TimeListener listener) {
        if (this.synced) {
            listener.onTime(this.getCurrentTime());
        } else if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void init(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.store = PrefsRegistry.getPrefs(ctx);
        this.recordFirstLaunch();
    }
}
