package app.ad.flow;

import ads.core.AdEventReporter;
import ads.core.AdLoaderApi;
import ads.core.AdEventHooks;
import ads.core.AdTrackerCallback;
import ads.core.AdxAdLoader;
import ads.core.ApiProvider;
import ads.core.AppConfig;
import ads.core.DefaultAdxConfig;
import ads.core.EventReporterApi;
import ads.core.EventSink;
import ads.core.EventTracker;
import ads.core.InstallTracker;
import ads.core.PostbackTracker;
import ads.core.SspConfigManager;
import app.ad.sdk.model.AdData;
import app.ad.sdk.model.UrlCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.milliam.utils.NetworkUtils;
import com.android.milliam.utils.ProcessUtils;

import java.util.List;

import org.json.JSONArray;

import unnamed.AppContext;
import unnamed.AsyncTaskRunner;
import unnamed.Md5Util;

/**
 * Shared services of the ad SDK: its app context, the ADX client's parts, and the device helpers
 * from utils.
 */
public class AdFactory {

    private static AppContext appContext;
    private static EventTracker eventTracker;
    private static DefaultAdxConfig eventHooks;
    private static AdEventReporter eventReporter;
    private static PostbackTracker postbackTracker;
    private static InstallTracker installTracker;
    private static AppConfig appConfig;
    private static SspConfigManager sspConfigManager;
    private static AdxAdLoader adLoader;

    /**
     * Each getter creates its instance lazily under the class lock, so every caller gets the same
     * one.
     */
    public static synchronized AppContext getAppContext() {
        if (appContext == null) {
            appContext = new AppContext();
        }
        return appContext;
    }

    /**
     * This is always an EventTracker, which AdActivity casts to.
     */
    public static synchronized EventSink getEventSink() {
        if (eventTracker == null) {
            eventTracker = new EventTracker();
        }
        return eventTracker;
    }

    public static synchronized AdEventHooks getEventHooks() {
        if (eventHooks == null) {
            eventHooks = new DefaultAdxConfig();
        }
        return eventHooks;
    }

    public static synchronized EventReporterApi getEventReporter() {
        if (eventReporter == null) {
            eventReporter = new AdEventReporter();
        }
        return eventReporter;
    }

    public static synchronized AdTrackerCallback getPostbackTracker() {
        if (postbackTracker == null) {
            postbackTracker = new PostbackTracker();
        }
        return postbackTracker;
    }

    public static synchronized InstallTracker getInstallTracker() {
        if (installTracker == null) {
            installTracker = new InstallTracker();
        }
        return installTracker;
    }

    /**
     * Declared as ApiProvider but always an AppConfig, which SspConfigManager casts to.
     */
    public static synchronized ApiProvider getAppConfig() {
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        return appConfig;
    }

    public static synchronized SspConfigManager getSspConfigManager() {
        if (sspConfigManager == null) {
            sspConfigManager = new SspConfigManager();
        }
        return sspConfigManager;
    }

    public static synchronized AdLoaderApi getAdLoader() {
        if (adLoader == null) {
            adLoader = new AdxAdLoader();
        }
        return adLoader;
    }

    /** Runs r on the main thread. */
    public static void postTask(Runnable r) {
        AsyncTaskRunner.getInstance().post(r);
    }

    /** Runs r on the SDK's worker thread. */
    public static void runAsync(Runnable r) {
        AsyncTaskRunner.getInstance().executor.execute(r);
    }

    /** Fills the ad's macros into a tracking or landing URL. */
    public static String resolveUrl(AdData ad, String url) {
        // A null url stays null. Missing ids are filled in as the text "null".
        if (url == null) {
            return null;
        }
        // For example, "z={ZONE_ID}&i={IMP_ID}" with zoneId "z1" and impId "i9" gives "z=z1&i=i9".
        // {REQUEST_ID} takes AdData.requestId, not the item's.
        return url.replace("{ZONE_ID}", String.valueOf(ad.zoneId))
                .replace("{IMP_ID}", String.valueOf(ad.impId))
                .replace("{REQUEST_ID}", String.valueOf(ad.requestId));
    }

    public static void forEachUrl(AdData ad, List<String> urls, UrlCallback callback) {
        // A null list does nothing. Each URL reaches the callback already resolved.
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            callback.accept(resolveUrl(ad, url));
        }
    }

    public static void openUrl(Context context, String url) {
        // NEW_TASK lets a non-activity context start the view. Any failure to open it is
        // swallowed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            EventTracker.startActivitySafely(context, intent);
        } catch (Exception ignored) {
        }
    }

    /** The companion ad (end card) a video request asks for: 1, one. */
    public static int getCompanionAd() {
        return 1;
    }

    public static JSONArray getBannerMimes() {
        return new JSONArray().put("image/jpeg").put("image/png").put("image/gif");
    }

    /** The user id as the bid request sends it: its MD5. */
    public static String encodeId(String id) {
        // A null id becomes the empty string, not a hash.
        return id == null ? "" : Md5Util.md5Hex(id.getBytes());
    }

    public static int getConnectionType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }

    public static String getProcessName(Context context) {
        return ProcessUtils.getCurrentProcessName(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
