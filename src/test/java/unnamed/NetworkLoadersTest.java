package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chartboost.sdk.Chartboost;
import com.common.enum2.Style;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.unity3d.scar.adapter.common.bx93j;
import com.unity3d.scar.adapter.common.fP8g;
import com.vungle.warren.Vungle;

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

import standin.NtpServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkLoadersTest {
    private final List<String> events = new ArrayList<>();
    private final List<AdSession> sessions = new ArrayList<>();
    private Application app;
    private NtpServer ntp;
    private ActivityController<UnityActivity> activity;

    /** The slot's side of a loader: what it hands on, in order. */
    private final AdSessionListener slot = new AdSessionListener() {
        @Override public void onAdReady(AdSession session) {
            // A null session means no ad came; it is recorded but not kept.
            events.add(session == null ? "no ad" : "ready");
            if (session != null) sessions.add(session);
        }
        @Override public void onAdLoaded(AdSession session) { }
        @Override public void onAdLoadFailed(AdSession session, AdEngineError error) { events.add("show failed"); }
        @Override public void onAdShowFailed(AdSession session, AdResult result) { events.add("rewarded"); }
        @Override public void onAdShowed(AdSession session) { events.add("shown"); }
        @Override public void onAdClicked(AdSession session) { events.add("clicked"); }
        @Override public void onAdClosed(AdSession session) { events.add("closed"); }
        @Override public void onSdkError(AdEngineError error) { }
    };

    @Before
    public void start() throws Exception {
        ntp = new NtpServer(0);
        System.setProperty("ntp.server", ntp.address());
        app = RuntimeEnvironment.getApplication();
        AdManager.getInstance().init(app);
        activity = Robolectric.buildActivity(UnityActivity.class).setup();
    }

    @After
    public void stop() {
        activity.pause().stop().destroy();
        ntp.close();
    }

    private void run(long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The loader the engine makes for the slot's item of this style, joined as AdLoadListener joins it. */
    private NetworkAdLoader loader(int slotId, Style style) {
        AdContext context = new AdContext(() -> app).setActivity(activity.get()).setListener(slot);
        context.id = slotId;
        for (WaterfallItem item : AdStore.getInstance().loadWaterfall(slotId).getAllItems()) {
            if (item.getStyle() != style) continue;
            return AdLoadListener.createLoader(style).setConfig(item).setContextHolder(context)
                    .setReporter(() -> "").setAdCallback(context.getListener());
        }
        throw new AssertionError(style + " is not in slot " + slotId);
    }

    /** Runs a loader from the step after its SDK check: the SDK start, then its load. */
    private NetworkAdLoader loadPastCheck(int slotId, Style style) {
        NetworkAdLoader loader = loader(slotId, style);
        loader.adUnitId = loader.getUnitId();
        // The start is posted to the main thread, so nothing happens until the looper runs.
        loader.postOnMainThread(loader::initLoader);
        return loader;
    }

    @Test
    public void unityVungleAndChartboostLoadersStopAtTheirHiddenSdkChecks() {
        int inits = UnityAds.initializeCalls;
        // Through load() each of these stops at its SDK check, reports no ad, and never starts
        // Unity Ads.
        loader(1, Style.unity_full).load();
        loader(3, Style.unity_rewards_vedio).load();
        loader(1, Style.vungle_full).load();
        loader(1, Style.chartboost_full).load();
        loader(3, Style.chartboost_rewards_vedio).load();
        run(1000);
        assertEquals("[no ad, no ad, no ad, no ad, no ad]", events.toString());
        assertEquals(inits, UnityAds.initializeCalls);
    }

    @Test
    public void unityAdsStartsOnceShowsItsAdsAndRewardsOnlyACompletedOne() {
        int inits = UnityAds.initializeCalls;
        loadPastCheck(3, Style.unity_rewards_vedio);
        run(500);
        loadPastCheck(1, Style.unity_full);
        run(500);
        // Two Unity loaders start the SDK only once.
        assertEquals(inits + 1, UnityAds.initializeCalls);
        assertEquals("[ready, ready]", events.toString());

        events.clear();
        // Sessions 0 and 2 are rewarded and 1 is an interstitial: 0 plays to the end and rewards,
        // 1 is clicked, 2 is skipped and gets no reward.
        sessions.get(0).prepare();
        run(1000);
        sessions.get(1).prepare();
        run(100);
        assertTrue(UnityAds.performClick());
        run(1000);
        loadPastCheck(3, Style.unity_rewards_vedio);
        run(500);
        sessions.get(2).prepare();
        run(100);
        assertTrue(UnityAds.skip());
        run(100);
        assertEquals("[shown, rewarded, closed, shown, clicked, closed, ready, shown, closed]", events.toString());

        events.clear();
        // An ad shown once gives no ad the second time.
        sessions.get(2).prepare();
        run(500);
        assertEquals("[no ad, closed]", events.toString());
    }

    @Test
    public void vungleStartsThenPlaysItsAdToTheEnd() {
        loadPastCheck(1, Style.vungle_full);
        run(500);
        assertTrue(Vungle.isInitialized());
        sessions.get(0).prepare();
        run(100);
        assertTrue(Vungle.performClick());
        run(1000);
        assertEquals("[ready, shown, clicked, rewarded, closed]", events.toString());
    }

    @Test
    public void chartboostCachesAndShowsInterstitialsAndRewardedVideosThroughItsDelegate() {
        loadPastCheck(1, Style.chartboost_full);
        run(500);
        loadPastCheck(3, Style.chartboost_rewards_vedio);
        run(500);
        assertEquals("[ready, ready]", events.toString());

        events.clear();
        sessions.get(0).prepare();
        run(100);
        assertTrue(Chartboost.performClick());
        run(1000);
        sessions.get(1).prepare();
        run(1000);
        assertEquals("[shown, clicked, closed, shown, rewarded, closed]", events.toString());
    }

    @Test
    public void aLoadThatFailsEndsItsTimeout() {
        Activity gone = Robolectric.buildActivity(Activity.class).setup().get();
        // Loading with a finished activity fails.
        gone.finish();
        NetworkAdLoader loader = loader(2, Style.applovin_rewards_vedio);
        loader.getContextHolder().setActivity(gone).setTimeoutSeconds(1);
        loader.load();
        // Two seconds cover the 1 s timeout, and still only the failure is recorded, so the
        // failure ended the timeout.
        run(2000);
        assertEquals("[show failed]", events.toString());
    }

    /** The game's listener for one call, as a game that passes a listener per call does. */
    private AdEventListener game() {
        return new AdEventListener() {
            @Override public void OnAdShow(int adType) { events.add("OnAdShow " + adType); }
            @Override public void OnAdClick(int adType) { events.add("OnAdClick " + adType); }
            @Override public void OnAdClosed(int adType) { events.add("OnAdClosed " + adType); }
            @Override public void OnRewarded(int adType) { events.add("OnRewarded " + adType); }
            @Override public void OnAdFail(int adType) { events.add("OnAdFail " + adType); }
        };
    }

    @Test
    public void ironSourcePangleAndLegacyAppLovinShowThroughTheGamesCalls() {
        AdManager ads = AdManager.getInstance();
        // The first call finds nothing cached and only loads; the second shows.
        assertFalse(ads.Load2ShowAd(4, "", game()));
        run(500);
        assertTrue(ads.Load2ShowAd(4, "", game()));
        run(100);
        assertTrue(IronSource.performClick());
        run(1000);
        ads.Load2ShowRewardAd(5, "", game());
        // 1500 ms covers both the load and the show of the rewarded slot.
        run(1500);
        ads.Load2ShowRewardAd(10, "", game());
        run(1500);
        assertFalse(ads.Load2ShowAd(11, "", game()));
        run(500);
        assertTrue(ads.Load2ShowAd(11, "", game()));
        run(1000);
        assertEquals("[OnAdShow 4, OnAdClick 4, OnAdClosed 4, OnAdShow 5, OnRewarded 5, OnAdClosed 5,"
                + " OnAdShow 10, OnRewarded 10, OnAdClosed 10, OnAdShow 11, OnAdClosed 11]", events.toString());
    }

    @Test
    public void pangleAdMadeWithItsVideoPlaysIt() {
        TTRewardVideoAd video = new TTRewardVideoAd();
        video.setRewardAdInteractionListener(new TTRewardVideoAd.InteractionListener() {
            @Override public void onAdShow() { events.add("shown"); }
            @Override public void onAdVideoBarClick() { }
            @Override public void onRewardVerify(boolean verified) { }
            @Override public void onAdClose() { }
        });
        PangleRewardedAd ad = new PangleRewardedAd(video);
        ad.setActivity(activity.get());
        // Made with its video and given an activity, the ad shows once it is ready.
        ad.onReady();
        run(1000);
        assertEquals("[shown]", events.toString());
    }

    @Test
    public void scarCollectsSignalsPerAdUnitAndFailsWhenNoneCame() throws Exception {
        SignalsCallback callback = new SignalsCallback() {
            @Override public void onSignalsCollected(String signals) { events.add(signals); }
            @Override public void onSignalsCollectionFailed(String error) { events.add("failed: " + error); }
        };
        new SignalCollector(new SignalStore()).collectSignals(app, new String[]{"inter-1"}, new String[]{"reward-1"}, callback);
        run(100);
        // The signals come as one JSON object keyed by ad unit.
        JSONObject signals = new JSONObject(events.get(0));
        assertTrue(signals.getString("inter-1").startsWith("interstitial-"));
        assertTrue(signals.getString("reward-1").startsWith("rewarded-"));

        // With no context the collection fails, naming the interstitial kind.
        new SignalCollector(new SignalStore()).collectSignals(null, new String[]{"inter-1"}, new String[0], callback);
        run(100);
        assertEquals("failed: no context for INTERSTITIAL", events.get(1));
    }

    @Test
    public void scarRewardedAdLoadsWithItsSignalTellsItsTargetAndRewards() {
        fP8g scar = new fP8g() {
            @Override public void onRewardedAdLoaded() { events.add("loaded"); }
            @Override public void onRewardedAdFailedToLoad(int code, String message) { events.add("load failed " + code); }
            @Override public void onRewardedAdOpened() { events.add("opened"); }
            @Override public void onAdImpression() { events.add("impression"); }
            @Override public void onUserEarnedReward() { events.add("reward"); }
            @Override public void onRewardedAdFailedToShow(int code, String message) { events.add("show failed " + code); }
            @Override public void onRewardedAdClosed() { events.add("closed"); }
        };
        List<bx93j> errors = new ArrayList<>();
        SignalStore store = new SignalStore();
        new SignalCollector(store).collectSignals(app, new String[0], new String[]{"reward-1"}, new SignalsCallback() {
            @Override public void onSignalsCollected(String signals) { }
            @Override public void onSignalsCollectionFailed(String error) { }
        });
        run(100);
        QueryTokenHolder signal = store.getEntry("reward-1");
        ScarAdMetadata ad = new ScarAdMetadata("reward-1", "bid-1");

        RewardedAdAdapter rewarded = new RewardedAdAdapter(app, signal, ad, errors::add, scar);
        // Showing before the load only adds the first error, "ad not loaded"; no event is
        // recorded.
        rewarded.show(activity.get());
        rewarded.loadAd(() -> events.add("target told"));
        run(100);
        rewarded.show(activity.get());
        run(1000);
        assertEquals("[loaded, target told, opened, impression, reward, closed]", events.toString());

        // With no signal the load fails with "no signal", the second error.
        new RewardedAdAdapter(app, null, ad, errors::add, scar).loadAd(() -> events.add("target told"));
        assertEquals(2, errors.size());
        assertEquals("ad not loaded", errors.get(0).kind);
        assertEquals("no signal", errors.get(1).kind);
    }
}
