package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.android.milliam.utils.DebugLog;
import com.crashlytics.android.Crashlytics;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.stat.server.StatUploadServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.stats.upload.UploadManager;
import standin.NtpServer;

/** The stat SDK's background parts as the start joins them: crashes, install referrer, revenue, first activity. */
@RunWith(RobolectricTestRunner.class)
public class StatBackgroundTest {
    static final ComponentName REFERRER_SERVICE = new ComponentName("com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService");

    /** The Play Store's referrer service: answers the referrer of the install. */
    static class ReferrerService extends IGetInstallReferrerService.Stub {
        /**
         * The package name of each request in order, so the test can check there was exactly one
         * query, made for this app.
         */
        final List<String> askedBy = new ArrayList<>();

        @Override
        public Bundle c(Bundle request) {
            askedBy.add(request.getString("package_name"));
            Bundle details = new Bundle();
            details.putString("install_referrer", "utm_source=store&utm_campaign=spring");
            details.putLong("referrer_click_timestamp_seconds", 1700000000L);
            details.putLong("install_begin_timestamp_seconds", 1700000060L);
            return details;
        }
    }

    private Application app;
    private NtpServer ntp;
    private StatUploadServer server;
    private ShadowApplication shadowApp;

    @Before
    public void setUp() throws Exception {
        // Offset 0 keeps the synced clock equal to the local one.
        ntp = new NtpServer(0);
        System.setProperty("ntp.server", ntp.address());
        server = new StatUploadServer(100);
        // Stat uploads go to the local server for the whole test.
        Uploader.url = server.url();
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        // As on a device: unbinding does not report a disconnection.
        shadowApp.setUnbindServiceCallsOnServiceDisconnected(false);
        // Cleared so that the tracker a test reads after init was set by that init, not left over
        // from an earlier test.
        FirstActivityTracker.instance = null;
    }

    @After
    public void tearDown() {
        // The debug flag is static, so it is reset here; otherwise a test that turned it on would
        // change crash handling in the tests after it.
        DebugLog.setEnabled(false);
        server.stop();
        ntp.close();
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due within that time,
     * including delayed retries.
     */
    private void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Puts a Play Store whose referrer service resolves. */
    private void installPlayStore() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = REFERRER_SERVICE.getPackageName();
        store.versionCode = 80837300;
        packages.installPackage(store);
        // The component and an intent filter for the bind action are both needed for the referrer
        // bind intent to resolve.
        packages.addServiceIfNotPresent(REFERRER_SERVICE);
        packages.addIntentFilterForService(REFERRER_SERVICE,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
    }

    @Test
    public void crashWritesTheCrashFileInDebugAndGoesToCrashlyticsInRelease() {
        AdManager.getInstance().init(app);
        // The crash handler must be installed as the default uncaught exception handler by init.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        File dir = new File(app.getExternalCacheDir(), CrashHandler.CACHE_DIR_NAME);
        // Counts the files already there, since the folder may be missing or may hold files from
        // earlier runs.
        int files = dir.exists() ? dir.list().length : 0;
        DebugLog.setEnabled(true);
        CrashHandler.getInstance().handleException(new IllegalStateException("debug crash"));
        assertEquals(files + 1, dir.list().length);

        DebugLog.setEnabled(false);
        IllegalStateException crash = new IllegalStateException("release crash");
        CrashHandler.getInstance().handleException(crash);
        // In release the exception goes to Crashlytics unchanged, and the file count stays where
        // debug left it.
        assertSame(crash, Crashlytics.logged.get(Crashlytics.logged.size() - 1));
        assertEquals(files + 1, dir.list().length);
    }

    @Test
    public void referrerIsReadFromThePlayStoreServiceOnceItIsThere() {
        // No Play Store: the client answers "feature not supported", which is not retried.
        AdManager.getInstance().init(app);
        ReferrerService service = new ReferrerService();
        installPlayStore();
        shadowApp.setComponentNameAndServiceForBindService(REFERRER_SERVICE, service);
        // 30 s pass after the Play Store appears and still no connection has been opened, so the
        // first init's failure was not retried.
        run(30000);
        assertTrue(shadowApp.getUnboundServiceConnections().isEmpty());

        // A second init finds the service and reads the referrer.
        AdManager.getInstance().init(app);
        run(100);
        assertEquals(List.of(app.getPackageName()), service.askedBy);
        // After the one answer the connection is released: nothing stays bound and exactly one
        // connection was unbound.
        assertTrue(shadowApp.getBoundServiceConnections().isEmpty());
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());
    }

    @Test
    public void unavailableReferrerServiceIsRetriedFourTimesFiveSecondsApart() {
        installPlayStore();
        // Every bind attempt fails, so each attempt shows up as one more unbound connection.
        shadowApp.declareComponentUnbindable(REFERRER_SERVICE);
        AdManager.getInstance().init(app);
        // The first attempt is made during init itself.
        assertEquals(1, shadowApp.getUnboundServiceConnections().size());
        run(5000);
        assertEquals(2, shadowApp.getUnboundServiceConnections().size());
        run(60000);
        // 1 initial attempt + 4 retries = 5, and a further 60 s adds none.
        assertEquals(5, shadowApp.getUnboundServiceConnections().size());
    }

    @Test
    public void maxImpressionRevenueReachesTheStatQueue() throws Exception {
        AdManager.getInstance().init(app);
        ActivityController<UnityActivity> activity = Robolectric.buildActivity(UnityActivity.class).setup();
        AdManager.getInstance().LoadAd(1);
        run(1000);
        assertTrue(AdManager.getInstance().ShowAd(1, "", null));
        run(1000);
        // The upload handler runs on its own looper, which has to be idled separately before the
        // event is in the database.
        shadowOf(UploadManager.instance.getUploadHandler().getLooper()).idle();

        List<String> revenue = new ArrayList<>();
        try (Cursor c = EventDbHelper.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT data FROM DBTable4Event ORDER BY id", null)) {
            while (c.moveToNext()) {
                JSONObject event = new JSONObject(c.getString(0));
                // Only events of type 512 are collected; the AppLovin revenue must be among them.
                if (event.getInt("type") == 512) revenue.add(event.getString("content"));
            }
        }
        assertTrue(revenue.toString(), revenue.contains("Bundle[{=AppLovin}]"));
        // The activity is taken down so it does not stay resumed.
        activity.pause().stop().destroy();
    }

    @Test
    public void firstActivityIsTheOneTheLifecycleTrackerRegisters() {
        AdManager.getInstance().init(app);
        FirstActivityTracker tracker = FirstActivityTracker.instance;
        ActivityController<UnityActivity> first = Robolectric.buildActivity(UnityActivity.class).setup();
        ActivityController<UnityActivity> second = Robolectric.buildActivity(UnityActivity.class).setup();
        assertSame(first.get(), tracker.currentActivity);
        // The second activity does not replace the first in the tracker.
        assertNotSame(second.get(), tracker.currentActivity);
        // The tracker itself is what the lifecycle registration points at.
        assertSame(tracker, tracker.registryListener);
        first.pause().stop().destroy();
    }
}
