package unnamed;

import android.os.SystemClock;

import app.stat.Sdk;

/**
 * A recurring record of one type and name: record() reports an occurrence now; sessions add up
 * foreground time, which flush() (or a tick after the app left the foreground) reports.
 */
public class ReportJob {

    public int type;
    public String key;
    public long sessionStart;
    public long foregroundTime;

    public ReportJob(int type, String key) {
        this.type = type;
        this.key = key;
    }

    public boolean matches(int type, String key) {
        // key must be non-null.
        return this.type == type && this.key.equals(key);
    }

    public void record() {
        Sdk.instance.createEvent(type, key).report();
    }

    public void onSessionStart() {
        sessionStart = SystemClock.elapsedRealtime();
        ReportTask start = Sdk.instance.createEvent(type, key);
        start.put("session", "start");
        start.report();
    }

    public void onSessionEnd() {
        // A zero start means no session is open, so a second end adds nothing.
        if (sessionStart > 0) {
            // For example, a start at 10,000 ms and an end at 25,000 ms add 15,000 ms.
            foregroundTime += SystemClock.elapsedRealtime() - sessionStart;
            sessionStart = 0;
        }
    }

    public void onTick() {
        flush();
    }

    public void flush() {
        // Nothing is sent when no time has accumulated.
        if (foregroundTime <= 0) return;
        ReportTask end = Sdk.instance.createEvent(type, key);
        end.put("session", "end");
        end.put("duration", foregroundTime);
        foregroundTime = 0;
        end.report();
    }
}
