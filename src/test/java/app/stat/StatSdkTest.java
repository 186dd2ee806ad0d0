package app.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;

import com.android.milliam.analy.Analytics;
import com.stat.server.StatUploadServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;

import app.stats.upload.UploadManager;
import unnamed.ActivateInfo;
import unnamed.EventDbHelper;
import unnamed.EventQueueStore;
import unnamed.ReportTask;
import unnamed.Uploader;

@RunWith(RobolectricTestRunner.class)
public class StatSdkTest {

    Application app;
    StatUploadServer server;

    @Before
    public void setUp() throws Exception {
        // Singletons are cleared so each test starts from an empty queue and a fresh activation.
        Sdk.instance = null;
        UploadManager.instance = null;
        EventQueueStore.instance = null;
        EventDbHelper.instance = null;
        ActivateInfo.instance = null;
        server = new StatUploadServer(100);
        Uploader.url = server.url();
        // Uploads go to the local server, which accepts up to 100 events.
        app = RuntimeEnvironment.getApplication();
        Analytics.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Moves the clock on in 5 s steps, letting the upload thread run at each. */
    void advance(long ms) {
        // Idles once before moving the clock so work already queued runs. advance(0) only does
        // this. Other values go in 5 s steps, rounded up.
        Looper uploads = UploadManager.instance.getUploadHandler().getLooper();
        shadowOf(uploads).idle();
        for (long t = 0; t < ms; t += 5000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
            shadowOf(uploads).idle();
        }
    }

    /** The queued rows as "type|fail_count|data". */
    List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        // Ordered by id, so rows come back in the order they were queued.
        try (Cursor c = EventDbHelper.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT type, fail_count, data FROM DBTable4Event ORDER BY id", null)) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
            }
        }
        return rows;
    }

    @Test
    public void gameEventIsEnrichedQueuedAndUploadedInABatch() throws Exception {
        Analytics.getInstance().newEvent(512, "level_up").put("level", "3").send();
        advance(0);

        List<String[]> rows = rows();
        assertEquals(1, rows.size());
        assertEquals("STANDARD", rows.get(0)[0]);
        JSONObject event = new JSONObject(rows.get(0)[2]);
        assertEquals(512, event.getInt("type"));
        assertEquals("level_up", event.getString("name"));
        assertEquals("3", event.getString("level"));
        // Both counters start at 1 on the first day and first hour.
        assertEquals(1, event.getInt("install_days"));
        assertEquals(1, event.getInt("install_hours"));
        assertTrue(event.has("time"));

        // Standard events go up after about two minutes; one minute is not enough, as a later test
        // shows.
        advance(2 * 60 * 1000);
        assertEquals(1, server.batches.size());
        assertEquals("level_up", server.batches.get(0).getJSONObject(0).getString("name"));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void failedUploadKeepsEventsAndCountsTheFailureThenSuccessDeletesThem() {
        // Capacity 0 makes the server refuse the batch. The row stays queued with fail_count 1 and
        // is deleted once a later upload succeeds.
        server.capacity = 0;
        Analytics.getInstance().newEvent(513, "shop").put("item", "coins").send();
        advance(2 * 60 * 1000);
        assertTrue(server.batches.isEmpty());
        assertEquals(1, rows().size());
        assertEquals("1", rows().get(0)[1]);

        server.capacity = 100;
        advance(3 * 60 * 1000);
        assertEquals(1, server.batches.size());
        assertTrue(rows().isEmpty());
    }

    /** Names of the queued events of one type. */
    List<String> names(int type) throws Exception {
        List<String> names = new ArrayList<>();
        for (String[] row : rows()) {
            JSONObject event = new JSONObject(row[2]);
            if (event.getInt("type") == type) names.add(event.getString("name"));
        }
        return names;
    }

    @Test
    public void aliveHeartbeatSendsActiveOncePerActivationAndReschedules() throws Exception {
        // Uploads are refused so the heartbeat events stay in the table to be read.
        server.capacity = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        advance(0);
        assertEquals(List.of("active", "alive"), names(301));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The next alarm is set more than seven hours out.
        assertTrue(alarm.getTriggerAtMs() - System.currentTimeMillis() > 7 * AlarmManager.INTERVAL_HOUR);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        advance(0);
        // An hour later nothing new is queued: "active" is sent once per activation.
        assertEquals(List.of("active", "alive"), names(301));

        // Eight hours on, the alarm brings the next alive event.
        long past = System.currentTimeMillis() - 9 * AlarmManager.INTERVAL_HOUR;
        // Backdating the last alive time by nine hours makes the fired alarm queue a second
        // "alive".
        app.getSharedPreferences("pangu_stat", 0).edit().putLong(" last_alive_time", past).commit();
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        advance(0);
        assertEquals(List.of("active", "alive", "alive"), names(301));
    }

    @Test
    public void sessionTrackerRecordsLauncherStartAndSessionEnd() throws Exception {
        ComponentName launcher = new ComponentName(app, Activity.class);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, main);

        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        advance(0);
        assertEquals(List.of(""), names(511));
        assertTrue(Analytics.getSession().stopTime > 0);
    }

    @Test
    public void prioritiesRouteEventsToTheirQueueLevels() throws Exception {
        Sdk.instance.createEvent(300, "now").report();
        Sdk.instance.createEvent(301, "active").report();
        Sdk.instance.createEvent(512, "game").report();
        // Lazy types with install_hours above the threshold go to PRIORITY, while a fresh install
        // of the same type stays STANDARD. Type 300 is URGENT, and 301 and 512 are STANDARD.
        UploadManager.instance.taskIdSets.lazyTypes.add(700);
        ReportTask old = Sdk.instance.createEvent(700, "old install");
        old.put("install_hours", 30);
        old.report();
        Sdk.instance.createEvent(700, "new install").report();
        advance(0);
        List<String> levels = new ArrayList<>();
        for (String[] row : rows()) levels.add(row[0]);
        assertEquals(List.of("URGENT", "STANDARD", "STANDARD", "PRIORITY", "STANDARD"), levels);
    }

    @Test
    public void batchesHoldFortyEventsAndQueuesWaitTheirIntervals() throws Exception {
        // 45 events: the first batch holds 40, and the remaining 5 go two minutes later.
        for (int i = 0; i < 45; i++) {
            Sdk.instance.createEvent(512, "e" + i).report();
        }
        advance(60 * 1000);
        assertTrue(server.batches.isEmpty());
        advance(60 * 1000);
        assertEquals(1, server.batches.size());
        assertEquals(40, server.batches.get(0).length());
        advance(2 * 60 * 1000);
        assertEquals(5, server.batches.get(1).length());

        UploadManager uploads = UploadManager.instance;
        // -1 means the common queue has no upload pending.
        assertEquals(-1L, uploads.getCommonTask().getDelay());
        Sdk.instance.createEvent(300, "now").report();
        uploads.taskIdSets.lazyTypes.add(999);
        Sdk.instance.createEvent(999, "lazy").put("install_hours", 30).report();
        // More than 80 waiting standard events shorten the common delay to 5 s. The lazy queue
        // keeps two hours.
        for (int i = 0; i < 81; i++) {
            Sdk.instance.createEvent(512, "e" + i).report();
        }
        advance(0);
        assertEquals(5000L, uploads.getNowTask().getNextDelay());
        assertEquals(5000L, uploads.getCommonTask().getDelay());
        assertEquals(2 * 3600 * 1000L, uploads.getLazyTask().getDelay());
    }

    @Test
    public void batchSizeComesFromTheStoredLimit() throws Exception {
        // up_max_count replaces the batch size of 40, so 12 events go up as 10 then 2.
        app.getSharedPreferences("pangu_stat", 0).edit().putInt("up_max_count", 10).commit();
        for (int i = 0; i < 12; i++) {
            Sdk.instance.createEvent(512, "e" + i).report();
        }
        advance(2 * 60 * 1000);
        assertEquals(10, server.batches.get(0).length());
    }

    @Test
    public void installDaysCountCalendarDaysAndHoursCountFromOne() {
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.set(2026, java.util.Calendar.MARCH, 10, 10, 0, 0);
        at.set(java.util.Calendar.MILLISECOND, 900);
        ActivateInfo.instance = new ActivateInfo(false, at.getTimeInMillis());
        // Activation at 10:00:00.900. One day minus 0.8 s is 10:00:00.100 the next day, which
        // counts as day 2 because calendar dates are compared, not 24-hour spans.
        long nextDay = at.getTimeInMillis() + 86400000L - 800;
        assertEquals(2, ActivateInfo.getActivatedDays(app, nextDay));
        assertEquals(1, ActivateInfo.getActivatedDays(app, at.getTimeInMillis() + 1000));

        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            // 8 March 2026 is 23 hours long in New York.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
            at = java.util.Calendar.getInstance();
            at.set(2026, java.util.Calendar.MARCH, 8, 0, 30, 0);
            ActivateInfo.instance = new ActivateInfo(false, at.getTimeInMillis());
            // In New York, 23 hours after 00:30 on 8 March is 00:30 on 9 March, so it is day 2.
            assertEquals(2, ActivateInfo.getActivatedDays(app, at.getTimeInMillis() + 23 * 3600 * 1000L));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }

        // 90 minutes after activation gives install_hours 2. An activation in the future still
        // gives 1, never 0 or less.
        ActivateInfo.instance = new ActivateInfo(false, System.currentTimeMillis() - 90 * 60 * 1000L);
        assertEquals(2, Sdk.instance.createEvent(512, "x").data.numbers.get("install_hours"));
        ActivateInfo.instance = new ActivateInfo(false, System.currentTimeMillis() + 60 * 1000L);
        assertEquals(1, Sdk.instance.createEvent(512, "y").data.numbers.get("install_hours"));
    }
}
