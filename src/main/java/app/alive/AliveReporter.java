/*
 * Reports two kinds of events through the shared Sdk: an "active" event once a fresh activation is
 * flagged, and an "alive" event at most once per interval. The checkRunnable does all the work on
 * the Handler made in the constructor; it runs 200 ms after construction, then again whenever an
 * exact RTC_WAKEUP alarm fires the package-private broadcast caught by AlarmReceiver, and also
 * hourly as a fallback. Each run lets every registered ReportListener edit the event before it is
 * sent. The time of the last alive report is kept in host.prefs under " last_alive_time", which is
 * what spaces the reports apart across process restarts.
 */
package app.alive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.stat.AppComponents;
import app.stat.Sdk;
import unnamed.ActivateInfo;
import unnamed.ReportTask;
import unnamed.StatPrefs;

public class AliveReporter {

    /**
     * Gap between alive reports, 8 h = 28,800,000 ms; checkRunnable falls back to 8 hours when
     * this is zero or negative.
     */
    public int intervalMillis = 8 * 60 * 60 * 1000;

    public AppComponents host;

    public Handler handler;

    public List<ReportListener> listeners;

    /**
     * Throws NullPointerException when the stat prefs store is missing; otherwise returns true.
     */
    public static boolean canRun(Context appContext) {

        if (((StatPrefs) Sdk.instance.config.getStatPrefs()).getStore() == null) {

            throw new NullPointerException();
        }

        if (!TextUtils.isEmpty(null)) {

            throw new NullPointerException();
        }

        return true;
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must be constructed on a thread that
     * has one; every later check runs on that thread.
     */
    public AliveReporter(AppComponents host) {

        this.host = host;

        listeners = new ArrayList<>();

        handler = new Handler();

        handler.postDelayed(checkRunnable, 200);
    }

    /**
     * Builds a type-301 event, starting the Sdk first if needed, and adds the installer package as
     * install_source. If the lookup throws, the value stays the empty string; if the installer is
     * null, string concatenation stores the text "null".
     */
    public final ReportTask createEvent(String action) {

        Sdk sdk = Sdk.instance;

        ReportTask r = (sdk == null ? Sdk.init(host.appContext) : sdk).createEvent(301, action);

        Context context = host.appContext;

        String v = "";

        try {

            v = v + context.getPackageManager().getInstallerPackageName(context.getPackageName());

        } catch (Exception ignore) {
        }

        r.put("install_source", v);

        return r;
    }

    public String alarmAction() {

        return host.appContext.getPackageName() + "_a.a.a.n.d.a";
    }

    /**
     * Only moves the work onto the handler thread, so checks from alarms and from the hourly post
     * never run at the same time.
     */
    public class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (!TextUtils.isEmpty(action) && alarmAction().equals(action)) {

                handler.post(checkRunnable);
            }
        }
    }

    public AlarmReceiver receiver;

    public Runnable checkRunnable = new Runnable() {
        public void run() {

            // Drops any still-pending hourly or alarm-triggered run, so each check leaves exactly
            // one hourly post queued.
            handler.removeCallbacks(this);


            ActivateInfo info = ActivateInfo.getInstance(host.appContext, System.currentTimeMillis());

            boolean activated = false;

            // The flag is tested and cleared under the info lock, so one activation yields one
            // active report even if another thread also reads it.
            synchronized (info) {

                if (info.newlyActivated) {

                    activated = true;

                    info.newlyActivated = false;
                }
            }

            if (activated) {

                ReportTask r = createEvent("active");

                if (listeners != null) {

                    for (ReportListener l : listeners) {

                        if (l != null) {

                            l.onActiveEvent(r);
                        }
                    }
                }

                r.report();

            }

            long interval = intervalMillis;

            if (interval <= 0) {

                interval = 8 * AlarmManager.INTERVAL_HOUR;
            }
            // A missing value reads as 0, so the very first check always sends an alive report.
            long lastTimeMillis = host.prefs.getLong(" last_alive_time", 0);

            long now = System.currentTimeMillis();

            // Uses the absolute gap, so a clock moved back by at least one interval also counts as
            // due.
            if (Math.abs(now - lastTimeMillis) >= interval) {

                // The timestamp is committed before the event is built, so a failing report is not
                // retried before the next interval.
                host.prefs.edit().putLong(" last_alive_time", now).commit();

                ReportTask r = createEvent("alive");

                if (listeners != null) {

                    for (ReportListener l : listeners) {

                        if (l != null) {

                            l.onAliveEvent(r);
                        }
                    }
                }

                r.report();
            }

            try {

                // The receiver is registered once per instance; later checks only re-arm the
                // alarm.
                if (receiver == null) {

                    receiver = new AlarmReceiver();

                    IntentFilter filter = new IntentFilter();

                    filter.addAction(alarmAction());

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        host.appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

                    } else {

                        host.appContext.registerReceiver(receiver, filter);
                    }
                }

                Intent intent = new Intent(alarmAction());

                intent.setPackage(host.appContext.getPackageName());

                PendingIntent pendingIntent;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // The request code is fixed by the action string, so each run replaces the
                    // same pending alarm rather than adding another.
                    pendingIntent = PendingIntent.getBroadcast(host.appContext
                            , alarmAction().hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);

                } else {

                    pendingIntent = PendingIntent.getBroadcast(host.appContext
                            , alarmAction().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }

                AlarmManager alarmManager = (AlarmManager) host.appContext.getSystemService(Context.ALARM_SERVICE);

                if (alarmManager != null) {

                    long triggerAt;

                    // When due, the next alarm is one interval from now; otherwise it follows the
                    // last report, e.g. interval 8 h and last report 2 h ago gives a trigger 6 h
                    // from now.
                    if (Math.abs(now - lastTimeMillis) >= interval) {

                        triggerAt = now + interval;

                    } else {

                        triggerAt = Math.min(lastTimeMillis, now) + interval;
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);

                    } else {

                        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
                    }

                    // Hourly fallback in case the alarm is delayed or lost; it is queued only when
                    // an AlarmManager was available.
                    handler.postDelayed(checkRunnable, 1 * AlarmManager.INTERVAL_HOUR);
                }

            } catch (Exception e) {

                e.printStackTrace();
            }
        }
    };

}
