package ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import ads.sdk.core.ui.AdActivity;
import app.ad.creative.AdModel;
import app.ad.creative.VideoCreative;
import app.ad.flow.AdFactory;
import app.ad.sdk.model.AdData;
import app.ad.sdk.net.AdxResponse;
import app.ad.sdk.net.DownloadResult;
import app.ad.view.CloseConfirmView;
import app.ad.view.EcAdView;
import app.ad.view.MraidContainerView;

import com.adx.server.AdxServer;
import com.gallafen.android.activity.PanguInterstitialActivity;
import com.gallafen.android.activity.PanguRewardActivity;
import com.gallafen.android.sdk.AdListener;
import com.gallafen.android.service.PanguInitProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;
import standin.NtpServer;
import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.DownloadTask;
import unnamed.EventDbHelper;
import unnamed.PanguInterstitial;
import unnamed.StatusCode;
import unnamed.UnityActivity;

@RunWith(RobolectricTestRunner.class)
public class AdxClientTest {
    /**
     * Game callbacks in arrival order; tests compare the whole list, so order and count both
     * matter.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdManager ads = AdManager.getInstance();
    /**
     * Tests drive show, click and hide through this sink directly, in place of the ad activity.
     */
    private final EventTracker tracker = (EventTracker) AdFactory.getEventSink();
    private Application app;
    private NtpServer ntp;
    private AdxServer server;
    private ActivityController<UnityActivity> unity;

    private final AdEventListener game = new AdEventListener() {
        @Override public void OnAdShow(int adType) { calls.add("OnAdShow " + adType); }
        @Override public void OnAdClick(int adType) { calls.add("OnAdClick " + adType); }
        @Override public void OnAdClosed(int adType) { calls.add("OnAdClosed " + adType); }
        @Override public void OnRewarded(int adType) { calls.add("OnRewarded " + adType); }
        @Override public void OnAdFail(int adType) { calls.add("OnAdFail " + adType); }
    };

    /**
     * The NTP address and both host mappings are set before ads.init, and the content provider is
     * set up before it, so the SDK starts with the local servers already in place.
     */
    @Before
    public void start() throws Exception {
        ntp = new NtpServer(0);
        System.setProperty("ntp.server", ntp.address());
        server = new AdxServer(new File("stubs/com/adx/server/inventory/adx_inventory.json"));
        AdFactory.getAppContext().hosts.put("adx.adserver.example", server.address());
        AdFactory.getAppContext().hosts.put("dsp.adserver.example", server.address());
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PanguInitProvider.class);
        ads.init(app);
        unity = Robolectric.buildActivity(UnityActivity.class).setup();
    }

    /**
     * Teardown runs in reverse order of setup: activity first, then the servers it talks to.
     */
    @After
    public void stop() {
        unity.pause().stop().destroy();
        server.stop();
        ntp.close();
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s. Each round idles the main looper so posted
     * callbacks run. On timeout the message shows the postbacks and calls seen so far.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int t = 0; t < 500 && !done.getAsBoolean(); t++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(server.postbacks + " " + calls, done.getAsBoolean());
    }

    @Test
    public void interstitialLoadsFromTheAdxWithItsCreativesAndReportsShowClickClose() throws Exception {
        ads.LoadAd(6);
        await(() -> ads.HadCache(6));
        // Slot 6 requests the lower-case zone "pangu_full"; compare slot 7 below.
        assertEquals("pangu_full", server.adRequests.get(0).getJSONArray("imp").getJSONObject(0).getString("tag_id"));
        AdData ad = ((AdxAdLoader) AdFactory.getAdLoader()).getCachedAd("pangu_full");
        assertTrue(new File(ad.video.getFullPath()).isFile());
        // The image can finish after the video, so it gets its own wait.
        await(() -> ad.image != null && new File(ad.image.getFullPath()).isFile());

        assertTrue(ads.ShowAd(6, "", game));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(PanguInterstitialActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Tower Builder", ((AdData.AdItem) shown.getSerializableExtra("pangu_the_ad")).appName);

        // Show, click and hide are fed in that order; the test waits for two postbacks and expects
        // show to be the first.
        tracker.onAdShowed("pangu_full");
        tracker.onAdClicked("pangu_full", new Bundle());
        tracker.onAdHidden("pangu_full");
        await(() -> server.postbacks.size() == 2);
        assertEquals("[OnAdShow 6, OnAdClick 6, OnAdClosed 6]", calls.toString());
        assertEquals("/postback/show?zone=pangu_full&imp=" + ad.impId + "&cr=cr-1001", server.postbacks.get(0));
    }

    @Test
    public void rewardedAdReportsItsEndShowTypeAndRewardsTheGame() throws Exception {
        ads.LoadRewardAd(8);
        await(() -> ads.HadCache(8));
        AdData ad = ((AdxAdLoader) AdFactory.getAdLoader()).getCachedAd("pangu_rewards_vedio");
        await(() -> ad.playable != null && new File(ad.playable.getFullPath()).isFile());
        assertTrue(ads.ShowRewardAd(8, "", game));
        shadowOf(Looper.getMainLooper()).idle();

        tracker.onAdShowed("pangu_rewards_vedio");
        // End-show type 13 must reach the server as "type=13" on the second postback.
        tracker.onEndShowType("pangu_rewards_vedio", 13);
        tracker.onVideoComplete("pangu_rewards_vedio");
        tracker.onAdHidden("pangu_rewards_vedio");
        await(() -> server.postbacks.size() == 2);
        assertEquals("[OnAdShow 8, OnRewarded 8, OnAdClosed 8]", calls.toString());
        assertEquals("/postback/end_show?zone=pangu_rewards_vedio&imp=" + ad.impId + "&cr=cr-1002&type=13", server.postbacks.get(1));
    }

    @Test
    public void zoneWithoutAdFailsTheLoadAndTheGameHearsIt() throws Exception {
        // With nothing cached the call returns false at once; the failure reaches the game later
        // as OnAdFail.
        assertTrue(!ads.Load2ShowAd(7, "", game));
        await(() -> calls.contains("OnAdFail 7"));
        // Slot 7 maps to the upper-case zone "PANGU_FULL", which the server has no ad for; the
        // stored ad_fill_fail event names that zone with the message "no ad".
        assertEquals("PANGU_FULL", server.adRequests.get(0).getJSONArray("imp").getJSONObject(0).getString("tag_id"));
        List<String> failures = new ArrayList<>();
        try (Cursor c = EventDbHelper.getInstance(app).getReadableDatabase().rawQuery("SELECT data FROM DBTable4Event", null)) {
            while (c.moveToNext()) {
                JSONObject event = new JSONObject(c.getString(0));
                if (event.getString("name").equals("ad_fill_fail")) failures.add(event.getString("zone_id") + " " + event.getString("msg"));
            }
        }
        assertTrue(failures.toString(), failures.contains("PANGU_FULL no ad"));
    }

    @Test
    public void failedCreativeDownloadFailsTheLoadWith1007() throws Exception {
        List<StatusCode> failures = new ArrayList<>();
        // Every method of this proxy returns null, which works only for void or object return
        // types; a primitive-returning AdListener method would throw when called.
        AdListener listener = (AdListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AdListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onAdLoadFailed")) failures.add((StatusCode) args[1]);
                    return null;
                });
        PanguInterstitial slot = new PanguInterstitial("pangu_broken", null);
        slot.addListener(listener);
        slot.load();
        await(() -> !failures.isEmpty());
        assertEquals(1007, failures.get(0).getCode());
    }

    @Test
    public void creativeThatCannotTakeItsCachePathFailsAndLeavesNoTemporaryFile() throws Exception {
        JSONObject ad = new JSONObject("{\"materials\": [{\"type\": \"video\", \"url\": \"https://adx.adserver.example/video_1.mp4\"}]}");
        VideoCreative video = new VideoCreative(AdData.fromJson(ad));
        File dir = new File(app.getCacheDir(), "download");
        // A directory already at the cache path stops the download from taking it. The listing
        // afterwards must hold only that directory, so any temporary file must have been removed.
        assertTrue(new File(dir, video.cachePath).mkdirs());
        AdxResponse<AdModel> download = new AdxResponse<>();
        download.payload = video;
        download.body = ResponseBody.create(null, "video");
        new DownloadTask(download, dir.getPath()).download();
        assertEquals(DownloadResult.FAILURE.code, video.cacheItem.code);
        assertEquals("[" + video.cachePath + "]", Arrays.toString(dir.list()));
    }

    /**
     * Error texts change the endpoints in turn. An SSL error moves zone_info to the dsp host. A
     * DNS failure moves adRequest to the IP address, still over https. A connection reset brings
     * the domain back.
     */
    @Test
    public void failedRequestsMoveToTheAddressButKeepHttps() {
        AppConfig config = new AppConfig();
        assertEquals("https://adx.adserver.example/adx-apis/v1.2/ad/adRequest", config.buildApiData(2).url);
        config.parseErrorType("SSL handshake timed out");
        assertEquals("https://dsp.adserver.example/ssp-apis/v1.2/sdk/zone_info", config.buildApiData(1).url);
        config.parseErrorType("Unable to resolve host \"adx.adserver.example\"");
        assertEquals("https://203.0.113.10:80/adx-apis/v1.2/ad/adRequest", config.buildApiData(2).url);
        config.parseErrorType("connection reset");
        assertEquals("https://adx.adserver.example/adx-apis/v1.2/ad/adRequest", config.buildApiData(2).url);
    }

    /** Loads the slot's ad from the stand-in, shows it and opens the activity it starts. */
    private <A extends AdActivity> ActivityController<A> show(int slot, boolean rewarded, Class<A> type) throws Exception {
        if (rewarded) ads.LoadRewardAd(slot); else ads.LoadAd(slot);
        await(() -> ads.HadCache(slot));
        AdData ad = ((AdxAdLoader) AdFactory.getAdLoader()).getCachedAd(rewarded ? "pangu_rewards_vedio" : "pangu_full");
        // Waits until every listed material has arrived, counting video, image and playable
        // against materials.length.
        await(() -> (ad.video == null ? 0 : 1) + (ad.image == null ? 0 : 1) + (ad.playable == null ? 0 : 1) == ad.item.materials.length);
        assertTrue(rewarded ? ads.ShowRewardAd(slot, "", game) : ads.ShowAd(slot, "", game));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Robolectric only records the started intent, so the activity is built from it here.
        ActivityController<A> controller = Robolectric.buildActivity(type, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static ShadowVideoView video(AdActivity activity) {
        return shadowOf(activity.videoView);
    }

    @Test
    public void interstitialPlaysItsVideoThenTheEndCard() throws Exception {
        ActivityController<PanguInterstitialActivity> controller = show(6, false, PanguInterstitialActivity.class);
        AdActivity activity = controller.get();
        assertTrue(video(activity).getVideoPath().endsWith(activity.video.cachePath));
        assertEquals("Tower Builder", activity.display.bannerView.titleView.getText().toString());
        // Prepared and then completion stand for a full playback. Afterwards the video view is
        // released and the end card is shown.
        video(activity).getOnPreparedListener().onPrepared(null);
        video(activity).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.videoView);
        EcAdView card = (EcAdView) activity.display.adView;
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Tower Builder", card.appNameView.getText().toString());
        assertEquals(4.5f, card.ratingView.score, 0f);
        assertEquals("Install", card.ctaButton.getText().toString());
        assertTrue(activity.display.closeButton.performClick());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Without a click only show and close reach the game.
        await(() -> calls.size() == 2);
        assertEquals("[OnAdShow 6, OnAdClosed 6]", calls.toString());
    }

    @Test
    public void rewardComesAfterTheVideoAndClosingEarlyAsksFirst() throws Exception {
        ActivityController<PanguRewardActivity> controller = show(8, true, PanguRewardActivity.class);
        PanguRewardActivity activity = controller.get();
        video(activity).getOnPreparedListener().onPrepared(null);
        // Skipping before completion must ask first: a confirm view appears and the video pauses.
        // Continuing removes the layer and resumes playback, and no reward is given.
        assertTrue(activity.display.skipView.performClick());
        assertTrue(activity.confirmLayer.getChildAt(0) instanceof CloseConfirmView);
        assertEquals(ShadowVideoView.PAUSE, video(activity).getCurrentVideoState());
        ((CloseConfirmView) activity.confirmLayer.getChildAt(0)).continueButton.performClick();
        assertNull(activity.confirmLayer);
        assertEquals(ShadowVideoView.START, video(activity).getCurrentVideoState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[OnAdShow 8]", calls.toString());

        video(activity).getOnCompletionListener().onCompletion(null);
        await(() -> calls.contains("OnRewarded 8"));
        // Closing after completion gives the reward and then OnAdClosed, with no confirm.
        activity.onCloseRequested();
        controller.pause().stop().destroy();
        await(() -> calls.size() == 3);
        assertEquals("[OnAdShow 8, OnRewarded 8, OnAdClosed 8]", calls.toString());
        await(() -> server.postbacks.stream().anyMatch(p -> p.startsWith("/postback/end_show") && p.endsWith("type=13")));
    }

    @Test
    public void bannerClickOpensTheStoreAndReachesTheServer() throws Exception {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(store);
        AdActivity activity = show(6, false, PanguInterstitialActivity.class).get();
        assertTrue(activity.display.bannerView.performClick());
        await(() -> calls.contains("OnAdClick 6"));

        Intent landing = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=com.example.towerbuilder", landing.getDataString());
        assertEquals("com.android.vending", landing.getPackage());
        await(() -> server.postbacks.stream().anyMatch(p -> p.startsWith("/postback/click")));
    }

    @Test
    public void playableEndCardReportsItsMraidOpenAsAClick() throws Exception {
        AdActivity activity = show(8, true, PanguRewardActivity.class).get();
        video(activity).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        MraidContainerView playable = (MraidContainerView) activity.display.adView;
        assertEquals("file://" + activity.playable.getFullPath(), shadowOf(playable.mraidView).getLastLoadedUrl());
        assertNotNull(shadowOf(playable.mraidView).getJavascriptInterface("mraid"));

        // An open request from the MRAID bridge counts as a click, both for the game and as a
        // postback.
        playable.mraidView.mraidBridge.open("https://play.google.com/store/apps/details?id=com.example.garden");
        await(() -> calls.contains("OnAdClick 8"));
        await(() -> server.postbacks.stream().anyMatch(p -> p.startsWith("/postback/click")));
    }
}
