package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;

import com.android.milliam.core.AbManager;
import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;
import com.applovin.impl.sdk.R;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxFullscreenAd;
import com.unity3d.player.UnityPlayer;
import com.widget.activity.MaActivity;
import com.widget.views.RefreshNativeAdLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.stat.Sdk;
import standin.NtpServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Every callback the game gets, in the order it came.
     */
    private final List<String> calls = new ArrayList<>();
    private final Game game = new Game();
    private final AdManager ads = AdManager.getInstance();
    private Application app;
    private NtpServer ntp;
    private ActivityController<UnityActivity> activity;

    /**
     * One object for all three listener kinds, so any call can be given it.
     */
    class Game implements AdEventListener, NtpCallback, AbListener {
        @Override public void OnAdShow(int adType) { calls.add("OnAdShow " + adType); }
        @Override public void OnAdClick(int adType) { calls.add("OnAdClick " + adType); }
        @Override public void OnAdClosed(int adType) { calls.add("OnAdClosed " + adType); }
        @Override public void OnRewarded(int adType) { calls.add("OnRewarded " + adType); }
        @Override public void OnAdFail(int adType) { calls.add("OnAdFail " + adType); }
        @Override public void OnNtpGet() { calls.add("OnNtpGet"); }
        @Override public void OnAbGet(String cfg, String config) { calls.add("OnAbGet " + cfg + " " + config); }
    }

    @Before
    public void start() throws Exception {
        ntp = new NtpServer(0);
        // Set before init, so the SDKs start against the local time server.
        System.setProperty("ntp.server", ntp.address());
        app = RuntimeEnvironment.getApplication();
        ads.init(app);
        activity = Robolectric.buildActivity(UnityActivity.class).setup();
    }

    @After
    public void stop() {
        activity.pause().stop().destroy();
        ntp.close();
    }

    /**
     * Moves the clock in 100 ms steps; a time not a multiple of 100 rounds up, so run(150) moves
     * 200 ms.
     */
    private void run(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void startRunsTheSdksAndTheActivityHostsOnePlayer() {
        assertNotNull(Sdk.instance);
        assertTrue(AbManager.getInstance().getUserGroup().matches("a|b"));

        UnityPlayer player = activity.get().unityPlayer;
        assertSame(activity.get(), UnityPlayer.currentActivity);
        assertSame(player, ((android.view.ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0));
        // A second UnityActivity finishes itself while the first is up.
        assertTrue(Robolectric.buildActivity(UnityActivity.class).setup().get().isFinishing());
        activity.pause().resume();
        // Action 0 is ACTION_DOWN, which the player records as "motion 0".
        activity.get().onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0));
        assertEquals("[resume, pause, resume, motion 0]", player.calls.subList(player.calls.size() - 4, player.calls.size()).toString());
    }

    @Test
    public void rewardedAdLoadsThroughMaxAndRewardsTheGame() {
        assertFalse(ads.HadCache(2));
        // Nothing is cached before a load, so showing fails.
        assertFalse(ads.ShowRewardAd(2, "", game));
        ads.LoadRewardAd(2);
        run(500);
        assertTrue(ads.HadCache(2));

        assertTrue(ads.ShowRewardAd(2, "", game));
        run(1000);
        assertEquals("[OnAdShow 2, OnRewarded 2, OnAdClosed 2]", calls.toString());
        // The shown ad uses up the cache.
        assertFalse(ads.HadCache(2));
    }

    @Test
    public void interstitialFallsBackToMaxAndReportsClicksAndFailures() {
        // With nothing cached it returns false but starts a load, which is ready 500 ms later.
        assertFalse(ads.Load2ShowAd(1, "", game));
        run(500);
        assertTrue(ads.HadCache(1));
        assertTrue(ads.ShowAd(1, "", game));
        run(100);
        assertTrue(MaxFullscreenAd.onScreen().performClick());
        run(1000);
        assertEquals("[OnAdShow 1, OnAdClick 1, OnAdClosed 1]", calls.toString());

        calls.clear();
        ads.LoadAd(1);
        run(500);
        // With an ad cached it shows at once and returns true.
        assertTrue(ads.Load2ShowAd(1, "", game));
        run(1000);
        assertEquals("[OnAdShow 1, OnAdClosed 1]", calls.toString());

        calls.clear();
        // Slot 3 gets no ad, and the failure reaches only the listener passed to the call.
        assertFalse(ads.Load2ShowAd(3, "", new Game()));
        run(500);
        assertEquals("[OnAdFail 3]", calls.toString());
    }

    @Test
    public void loadWithoutAnActivityAsksForOneAndTimesOutAfterItsRetries() {
        // Slot 2's config gives a 2 s load timeout and 2 retries.
        UnityPlayer.currentActivity = null;
        ads.AddAdListener(2, game);
        ads.LoadRewardAd(2);
        int asked = 0;
        // Slot 2's timeout and retries give three tries of 2 s each, 6000 ms in all; the loop
        // stops at the first callback or at 7000 ms.
        for (int t = 0; t < 7000 && calls.isEmpty(); t += 100) {
            run(100);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(MaActivity.class.getName())) asked++;
            // No callback may come before the third try has run out.
            assertTrue(t >= 5900 || calls.isEmpty());
        }
        // Each try asks for the activity once.
        assertEquals(3, asked);
        assertEquals("[OnAdFail 2]", calls.toString());

        ads.LoadRewardAd(2);
        run(300);
        // Starts the asked-for activity, which lets the pending load go on.
        Robolectric.buildActivity(MaActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        run(300);
        assertTrue(ads.HadCache(2));
        assertTrue(ads.ShowRewardAd(2, "", game));
        run(1000);
        // calls was not cleared, so the earlier failure is still first.
        assertEquals("[OnAdFail 2, OnAdShow 2, OnRewarded 2, OnAdClosed 2]", calls.toString());
    }

    @Test
    public void trackedEventsAndAdPageStatsReachTheStatQueue() throws Exception {
        ads.Track(512, "level_start", "levelHg==3");
        // Only the type-300 event is dropped; the type-512 event is kept.
        ads.Track(300, "ignored", "");
        // "Hg==" joins key and value: "fromHg==shop" becomes "from": "shop".
        ads.AdPageShow(2, "fromHg==shop");
        ads.AdPageClick(2, "buttonHg==watch");
        // Lets the posted writes reach the event table before it is read.
        shadowOf(app.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        List<JSONObject> events = new ArrayList<>();
        try (Cursor c = EventDbHelper.getInstance(app).getReadableDatabase()
                .rawQuery("SELECT data FROM DBTable4Event", null)) {
            while (c.moveToNext()) {
                JSONObject event = new JSONObject(c.getString(0));
                names.add(event.getString("name"));
                events.add(event);
            }
        }
        assertFalse(names.contains("ignored"));
        JSONObject tracked = events.get(names.indexOf("level_start"));
        assertEquals(512, tracked.getInt("type"));
        assertEquals("3", tracked.getString("level"));
        assertEquals("shop", events.get(names.indexOf("ad_page_extras")).getString("from"));
        assertEquals("watch", events.get(names.indexOf("ad_page_params")).getString("button"));
    }

    @Test
    public void bannerShowsInItsContainerAndRefreshesWhileVisible() {
        ads.AddAdListener(12, game);
        ads.Load2ShowBanner(12, "");
        run(3000);
        ViewGroup container = activity.get().findViewById(R.id.ad_container);
        RefreshNativeAdLayout layout = (RefreshNativeAdLayout) container.getChildAt(0);
        MaxAdView banner = (MaxAdView) layout.getChildAt(layout.getChildCount() - 1);
        // The banner is loaded but stays hidden, with no callback, until the game makes it
        // visible.
        assertFalse(banner.isShown());
        assertEquals("[]", calls.toString());
        SharedPrefs counts = PrefsRegistry.getPrefs(app, "ad_tracker");

        ads.SetBannerVisible(true);
        run(500);
        assertTrue(banner.isShown());
        assertTrue(banner.isAutoRefreshing());
        assertTrue(banner.performClick());
        // One refresh period later the banner has loaded a second time and reported a second show.
        run(MaxAdView.REFRESH_MS);
        assertEquals(2, banner.getLoadCount());
        assertEquals("[OnAdShow 12, OnAdClick 12, OnAdShow 12]", calls.toString());
        // The banner layout counts a display once the banner stayed on screen a second.
        assertEquals(1, counts.getInt("display_12_applovin_banner", 0));

        ads.SetBannerVisible(false);
        // Hidden for longer than a refresh period, the banner stops refreshing and loads no more.
        run(MaxAdView.REFRESH_MS + 500);
        assertFalse(banner.isAutoRefreshing());
        assertEquals(2, banner.getLoadCount());
        ads.SetBannerVisible(true);
        run(500);
        assertTrue(banner.isAutoRefreshing());

        // A banner loaded meanwhile takes the old one's place when the game comes back.
        ads.LoadAd(12);
        run(3000);
        assertTrue(ads.HadCache(12));
        calls.clear();
        // Coming back to the game puts the cached banner in place of the old one.
        activity.pause().resume();
        run(500);
        RefreshNativeAdLayout next = (RefreshNativeAdLayout) container.getChildAt(0);
        assertTrue(next != layout && container.getChildCount() == 1);
        assertFalse(banner.isAutoRefreshing());
        assertTrue(((MaxAdView) next.getChildAt(next.getChildCount() - 1)).isShown());
        assertEquals("[OnAdShow 12]", calls.toString());

        // A layout made in code takes the banner before it has a parent and shows it once it has one.
        RefreshNativeAdLayout made = new RefreshNativeAdLayout(app);
        made.setAdData(next.boundAdData);
        MaxAdView moved = (MaxAdView) made.getChildAt(made.getChildCount() - 1);
        assertFalse(moved.isAutoRefreshing());
        container.addView(made);
        assertTrue(moved.isAutoRefreshing());
    }

    @Test
    public void openAdShowsTheTopOnSplashInItsContainer() {
        assertFalse(ads.ShowOpenAd(13, "", game));
        ads.LoadAd(13);
        run(500);
        assertTrue(ads.HadCache(13));
        assertTrue(ads.ShowOpenAd(13, "", game));
        ViewGroup container = activity.get().findViewById(R.id.ad_open_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0).performClick());
        run(1000);
        assertEquals(0, container.getChildCount());
        // The closed open ad leaves its container empty and gone.
        assertEquals(android.view.View.GONE, container.getVisibility());
        assertEquals("[OnAdShow 13, OnAdClick 13, OnAdClosed 13]", calls.toString());
    }

    @Test
    public void openAdContainersAreSetUpOnTheUiThreadOnceThereIsAnActivity() throws Exception {
        // With no activity there is nowhere to show, so the call fails.
        UnityPlayer.currentActivity = null;
        assertFalse(ads.ShowOpenAd(13, "", game));
        UnityPlayer.currentActivity = activity.get();
        ads.LoadAd(13);
        run(500);
        boolean[] shown = new boolean[1];
        // The game calls from its own thread; the array carries the result out of the lambda.
        Thread gameThread = new Thread(() -> shown[0] = ads.ShowOpenAd(13, "", game));
        gameThread.start();
        gameThread.join();
        // The container setup was posted to the UI thread and runs here.
        run(100);
        assertTrue(shown[0]);
        ViewGroup container = activity.get().findViewById(R.id.ad_open_container);
        assertEquals(1, container.getChildCount());
        assertEquals("[OnAdShow 13]", calls.toString());
    }

    @Test
    public void mintegralSplashStopsAtItsSdkCheckAndShowsOnceLoadedPastIt() {
        AdEngine engine = AdRegistry.getInstance().getAd(13);
        AdContext context = new AdContext(engine.settingsHolder).setActivity(activity.get()).setListener(engine);
        context.id = 13;
        MintegralSplashLoader splash = new MintegralSplashLoader();
        splash.setConfig(AdStore.getInstance().loadWaterfall(13).getAllItems().get(0)).setContextHolder(context)
                .setReporter(() -> "").setAdCallback(engine);
        // The SDK check fails here, so load() would stop at it.
        assertFalse(splash.checkPrerequisites());

        // What load() does past the check: take the unit, start the SDK, then load.
        splash.adUnitId = splash.getUnitId();
        splash.prepareAd();
        run(100);
        splash.initLoader();
        run(100);
        assertTrue(ads.ShowOpenAd(13, "", game));
        ViewGroup container = activity.get().findViewById(R.id.ad_open_container);
        assertTrue(container.getChildAt(0).performClick());
        run(1000);
        assertEquals(0, container.getChildCount());
        assertEquals("[OnAdShow 13, OnAdClick 13, OnAdClosed 13]", calls.toString());
    }
}
