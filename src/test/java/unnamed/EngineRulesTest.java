package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.common.enum2.Style;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.NtpServer;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {
    private Activity activity;
    private final List<String> events = new ArrayList<>();

    private NtpServer ntp;

    @Before
    public void start() throws Exception {
        ntp = new NtpServer(0);
        System.setProperty("ntp.server", ntp.address());
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        ntp.close();
    }

    private static SlotConfig slotOne() {
        try {
            // A JSONException here fails the test as an AssertionError, so the helper needs no
            // throws clause.
            return new SlotConfig(new JSONObject("{\"\":1}"));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** An engine for slot 1's waterfall (Unity Ads, then MAX) with the settings the slot config can't give. */
    private AdEngine engine(SlotConfig config) {
        AdEngine engine = new AdEngine(config);
        engine.getConfig().init(activity);
        engine.setActivity(activity);
        // Only loads and load failures are recorded; the other callbacks are ignored.
        engine.setListener(new AdSessionListener() {
            @Override public void onAdLoaded(AdSession session) { events.add("loaded " + session.getStyle()); }
            @Override public void onAdLoadFailed(AdSession session, AdEngineError error) { events.add("failed"); }
            @Override public void onAdShowFailed(AdSession session, AdResult result) { }
            @Override public void onAdShowed(AdSession session) { }
            @Override public void onAdClicked(AdSession session) { }
            @Override public void onAdClosed(AdSession session) { }
            @Override public void onSdkError(AdEngineError error) { }
        });
        return engine;
    }

    private void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void loadTakesOnlyTheSlotsStyles() {
        SlotConfig config = slotOne();
        // Slot 1's items are interstitials, so with only the rewarded style allowed, nothing
        // matches and the load fails.
        config.mainStyles = Collections.singleton(Style.applovin_rewards_vedio);
        AdEngine engine = engine(config);
        engine.showNext();
        run(1000);
        assertFalse(engine.hasQueuedAd());
        assertEquals("[failed]", events.toString());
    }

    @Test
    public void slotListenerMayLeaveInsideItsClickAndErrorCallbacks() {
        CallbackRegistry registry = CallbackRegistry.getInstance();
        AdSessionListener leaving = new AdSessionListener() {
            @Override public void onAdLoaded(AdSession session) { }
            @Override public void onAdLoadFailed(AdSession session, AdEngineError error) { }
            @Override public void onAdShowFailed(AdSession session, AdResult result) { }
            @Override public void onAdShowed(AdSession session) { }
            @Override public void onAdClicked(AdSession session) { events.add("clicked"); registry.unregister(99, this); }
            @Override public void onAdClosed(AdSession session) { }
            @Override public void onSdkError(AdEngineError error) { events.add("error"); registry.unregister(99, this); }
        };
        registry.register(99, leaving);
        registry.notifyAdClicked(99, null);
        registry.register(99, leaving);
        registry.notifySdkError(99, AdEngineError.create("sdk error"));
        assertEquals("[clicked, error]", events.toString());
    }

    @Test
    public void theSlotsRegistryCountsEachLoadedAdOnce() {
        AdEngine engine = engine(slotOne());
        engine.showNext();
        run(1000);
        assertEquals("[loaded applovin_full]", events.toString());
        // One load must leave exactly one registry entry for the engine.
        assertEquals(1, AdManager.getInstance().getSlotRegistry().countEntries(engine));
    }

    @Test
    public void aFreshWaterfallNeedsNoRefreshAndAPageWithoutItsListHasNoItems() throws JSONException {
        Waterfall cache = Waterfall.parse(new JSONObject("{\"\":[{\"\":\"applovin_full\"}]}"));
        cache.setTimestamp(System.currentTimeMillis());
        // A waterfall stamped with the current time does not need a refresh yet.
        assertFalse(cache.needsRefresh());

        FeatureFlags page = new FeatureFlags();
        page.parse(new JSONObject("{\"\":[{}]}"));
        // A second parse without the list drops the items the first one gave.
        page.parse(new JSONObject("{}"));
        assertFalse(page.hasItems());
    }

    @Test
    public void aFrequencyCapAllowsAgainOnceItsCooldownIsOver() {
        long[] last = {System.currentTimeMillis()};
        AbstractFrequencyController cap = new AbstractFrequencyController() {
            @Override String getTag() { return ""; }
            @Override void onCooldown(int index) { }
            @Override void onStatsUpdated(int index, int limitState, int dailyCount, int hourlyCount, int totalCount) { }
            @Override public boolean isEnabled() { return true; }
        };
        cap.cooldownMinutes = 1;
        cap.store = new CounterStore() {
            @Override public int increment(int index, int by) { return 0; }
            @Override public int addClick(int index, int by) { return 0; }
            @Override public int addTotalClick(int index, int by) { return 0; }
            @Override public void rollover(int index) { }
            @Override public int getCount(int index) { return 0; }
            @Override public int getDayCount(int index) { return 0; }
            @Override public int getHourCount(int index) { return 0; }
            @Override public int getTotalCount(int index) { return 0; }
            @Override public long getLastTime(int index) { return last[0]; }
            @Override public void setLastTime(int index, long time) { last[0] = time; }
        };
        // Within the 1-minute cooldown the check returns 2.
        assertEquals(2, cap.checkAllowed(0));
        // 60000 ms back is one minute, so the cooldown has just ended and the check returns 0.
        last[0] -= 60000;
        assertEquals(0, cap.checkAllowed(0));
    }
}
