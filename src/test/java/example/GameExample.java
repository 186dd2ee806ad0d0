package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.impl.sdk.R;

import ads.sdk.core.ui.AdActivity;
import com.adx.server.AdxServer;
import com.gallafen.android.activity.PanguInterstitialActivity;
import com.gallafen.android.activity.PanguRewardActivity;
import com.gallafen.android.service.PanguInitProvider;
import com.stat.server.StatUploadServer;
import com.widget.provider.AdcProvider;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import standin.NtpServer;
import app.ad.flow.AdFactory;
import app.ad.sdk.model.AdData;
import app.stats.upload.UploadManager;
import unnamed.AbListener;
import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.NtpCallback;
import unnamed.Uploader;
import unnamed.UnityActivity;

/**
 * Plays the game's part: starts the program (the manifest's provider, then the launcher
 * activity), reads the game's calls from the file named by -Dcalls (one a line: an AdManager
 * method and its arguments, or "wait <ms>"), makes each and prints what it returns and every
 * callback the game gets, and, when it changes, where the banner and the open ad stand.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample implements NtpCallback, AbListener {
    /**
     * Starts equal to what printAdViews makes for no ad views, so an empty screen prints nothing
     * at first; afterwards only a change is printed.
     */
    private String adViews = " none";

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only with -Ddebug=true: turns on the SDK's debug log and sends Robolectric's log to
        // standard output.
        if (Boolean.getBoolean("debug")) { com.android.milliam.utils.DebugLog.setEnabled(true); org.robolectric.shadows.ShadowLog.stream = System.out; }
        NtpServer ntp = new NtpServer(0);
        System.setProperty("ntp.server", ntp.address());
        StatUploadServer stat = new StatUploadServer(10000);
        Uploader.url = stat.url();
        AdxServer adx = new AdxServer(new File("stubs/com/adx/server/inventory/adx_inventory.json"));
        // Both ad hosts go to the one local ad server, and they are mapped before any provider or
        // init runs.
        AdFactory.getAppContext().hosts.put("adx.adserver.example", adx.address());
        AdFactory.getAppContext().hosts.put("dsp.adserver.example", adx.address());
        Robolectric.setupContentProvider(AdcProvider.class);
        Robolectric.setupContentProvider(PanguInitProvider.class);
        // The provider's main-process check asks for a service by a hidden name, which the
        // decoder stand-in can't give; start the SDKs as the provider does in the main process.
        AdManager.getInstance().init(app);
        Activity activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
        String file = System.getProperty("calls", "example/game_calls.txt");
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            // Only lines whose very first character is "#" are skipped; an indented "#" line is
            // read as a call.
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("wait")) {
                // Each pass moves the main looper's clock 1000 ms, so "wait 2500" makes three
                // passes, 3000 ms of looper time. A "wait" with no number throws.
                for (long t = 0; t < Long.parseLong(words[1]); t += 1000) {
                    // Real time passes too, for work on other threads, which the looper's clock
                    // does not drive.
                    Thread.sleep(250);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
                    // The upload handler has its own looper, which idling the main looper does not
                    // run; without this, queued stat uploads never go out.
                    shadowOf(UploadManager.instance.getUploadHandler().getLooper()).idle();
                    // Checked every second, so an ad activity that opens during a wait is played
                    // there and then.
                    watchAds(app);
                }
                printAdViews(activity);
                continue;
            }
            System.out.println("game> " + line.trim());
            System.out.println("  returns " + call(words[0], Arrays.copyOfRange(words, 1, words.length)));
            // Runs what the call posted, without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            printAdViews(activity);
            watchAds(app);
        }
        int events = 0;
        for (JSONArray batch : stat.batches) events += batch.length();
        System.out.println("stat server got " + events + " events in " + stat.batches.size() + " batches");
        ntp.close();
        stat.stop();
        adx.stop();
    }

    /** Plays the player's part in each own-network ad activity that opens: watches the video, then closes the end card. */
    private void watchAds(Application app) {
        // getNextStartedActivity removes each intent it returns, so intents for other activities
        // are used up and dropped here.
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            // An intent with no component gets "", which fails the package check below.
            String name = started.getComponent() == null ? "" : started.getComponent().getClassName();
            if (!name.startsWith(PanguInterstitialActivity.class.getPackage().getName())) continue;
            // Any activity in that package other than the reward one is built as the interstitial
            // one.
            Class<? extends AdActivity> type = name.equals(PanguRewardActivity.class.getName()) ? PanguRewardActivity.class : PanguInterstitialActivity.class;
            // Throws if the intent has no "pangu_the_ad" extra.
            System.out.println("  activity " + type.getSimpleName() + " opens: " + ((AdData.AdItem) started.getSerializableExtra("pangu_the_ad")).appName);
            ActivityController<? extends AdActivity> controller = Robolectric.buildActivity(type, started).setup();
            AdActivity ad = controller.get();
            // No media plays under Robolectric, so the video's prepared and then its completion
            // callbacks are fired by hand, in that order.
            shadowOf(ad.videoView).getOnPreparedListener().onPrepared(null);
            shadowOf(ad.videoView).getOnCompletionListener().onCompletion(null);
            // Lets what completion posted run before the end card is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  video " + ad.video.fileName + " complete, end card " + ad.display.adView.getClass().getSimpleName());
            ad.display.closeButton.performClick();
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  activity " + type.getSimpleName() + " closed");
        }
    }

    /**
     * Makes the game's call by reflection. It takes the first public AdManager method with this
     * name whose non-interface parameters number as many as the words; interface parameters get
     * listeners. "ShowRewardAd 2 -" becomes ShowRewardAd(2, "", a Listener for 2). getMethods has
     * no set order, so of two such overloads either may be taken. Returns "no such call" when none
     * fits.
     */
    private Object call(String name, String[] args) throws Exception {
        for (Method method : AdManager.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            int wanted = 0;
            for (Class<?> type : types) if (!type.isInterface()) wanted++;
            if (!method.getName().equals(name) || wanted != args.length) continue;
            Object[] values = new Object[types.length];
            for (int i = 0, a = 0; i < types.length; i++) {
                if (types[i].isInterface()) {
                    // An AdEventListener takes its ad type from the first word, which must then be
                    // an int; any other interface gets this object.
                    values[i] = types[i] == AdEventListener.class ? new Listener(Integer.parseInt(args[0])) : this;
                    continue;
                }
                String arg = args[a++];
                // "-" stands for an empty string, which splitting on whitespace cannot give.
                values[i] = types[i] == int.class ? Integer.parseInt(arg)
                        : types[i] == boolean.class ? Boolean.parseBoolean(arg) : arg.equals("-") ? "" : arg;
            }
            return method.invoke(AdManager.getInstance(), values);
        }
        return "no such call";
    }

    /** The ad view in each ad container of the activity: its kind, and whether it is on screen. */
    private void printAdViews(Activity activity) {
        StringBuilder views = new StringBuilder();
        for (int id : new int[]{R.id.ad_container, R.id.ad_open_container}) {
            ViewGroup container = activity.findViewById(id);
            if (container == null || container.getChildCount() == 0) continue;
            View ad = container.getChildAt(0);
            // The banner layout keeps the banner as its last child, so that is the view reported.
            if (ad instanceof ViewGroup && ((ViewGroup) ad).getChildCount() > 0) {
                ad = ((ViewGroup) ad).getChildAt(((ViewGroup) ad).getChildCount() - 1);
            }
            views.append(" ").append(activity.getResources().getResourceEntryName(id)).append(" holds ")
                    .append(ad.getClass().getSimpleName()).append(ad.isShown() ? " (shown)" : " (hidden)");
        }
        String now = views.length() == 0 ? " none" : views.toString();
        if (!now.equals(adViews)) System.out.println("  ad views:" + now);
        adViews = now;
    }

    /** The game's listener for one call: prints each callback with the ad type it was made for. */
    static class Listener implements AdEventListener {
        /**
         * The callbacks print this, not the type passed back, so each line tells which call's
         * listener got it.
         */
        final int adType;
        Listener(int adType) { this.adType = adType; }
        @Override public void OnAdShow(int type) { System.out.println("  callback OnAdShow " + adType); }
        @Override public void OnAdClick(int type) { System.out.println("  callback OnAdClick " + adType); }
        @Override public void OnAdClosed(int type) { System.out.println("  callback OnAdClosed " + adType); }
        @Override public void OnRewarded(int type) { System.out.println("  callback OnRewarded " + adType); }
        @Override public void OnAdFail(int type) { System.out.println("  callback OnAdFail " + adType); }
    }

    @Override public void OnNtpGet() { System.out.println("  callback OnNtpGet"); }
    @Override public void OnAbGet(String cfg, String config) { System.out.println("  callback OnAbGet " + cfg + " " + config); }
}
