package app.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.stats.upload.UploadManager;
import unnamed.ActivateInfo;
import unnamed.EventDbHelper;
import unnamed.EventQueueStore;
import unnamed.Uploader;

@RunWith(RobolectricTestRunner.class)
public class StatSdkTest {

    Application app;
    StatUploadServer server;

    @Before
    public void setUp() throws Exception {
        Sdk.instance = null;
        UploadManager.instance = null;
        EventQueueStore.instance = null;
        EventDbHelper.instance = null;
        ActivateInfo.instance = null;
        server = new StatUploadServer(100);
        Uploader.url = server.url();
        app = RuntimeEnvironment.getApplication();
        Analytics.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Moves the clock on in 5 s steps, letting the upload thread run at each. */
    void advance(long ms) {
        Looper uploads = UploadManager.instance.getMainHandler().getLooper();
        shadowOf(uploads).idle();
        for (long t = 0; t < ms; t += 5000) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(5000));
            shadowOf(uploads).idle();
        }
    }

    /** The queued rows as "type|fail_count|data". */
    List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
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
        assertEquals("1.0", event.getString("sdk_version_name"));
        assertEquals(1, event.getInt("install_days"));
        assertEquals(1, event.getInt("install_hours"));
        assertTrue(event.has("time"));

        advance(2 * 60 * 1000);
        assertEquals(1, server.batches.size());
        assertEquals("level_up", server.batches.get(0).getJSONObject(0).getString("name"));
        assertTrue(rows().isEmpty());
    }

    @Test
    public void failedUploadKeepsEventsAndCountsTheFailureThenSuccessDeletesThem() {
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
}
