package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.android.milliam.analy.Analytics;
import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.PackageUtils;
import com.android.milliam.core.SystemConfig;
import com.android.milliam.utils.SystemCompat;
import com.android.milliam.utils.DeviceUtils;
import com.support.ads.StringCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MaxAdAdapter extends NetworkAdLoader {

    private MaxAd interstitialAd;
    private MaxAd bannerAd;
    protected Runnable readyCallback;
    private static List<MaxAdAdapter> pendingAds = new ArrayList<>();
    protected static boolean sdkInitialized;
    private boolean impressionTracked=false;

    private void runLoad() {
        loadMaxAd();
    }

    private void initSdk() {
        logDebug(StringCipher.decode("") + adContext.getApplicationContext());
        Context context = adContext.getApplicationContext() != null ? adContext.getApplicationContext() : adContext.getContext();
        final AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
        settings.setVerboseLogging(DebugLog.isEnabled());
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(settings, context);
        appLovinSdk.setMediationProvider(StringCipher.decode(""));
        appLovinSdk.setUserIdentifier(DeviceUtils.getDeviceId(adContext.getContext()));
        if (appLovinSdk.isInitialized()) {
            logDebug(StringCipher.decode(""));
            sdkInitialized = true;
            flushPending();
        } else {
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration config) {
                    logDebug(StringCipher.decode("") + config);
                    sdkInitialized = true;
                    flushPending();
                }
            });
        }

    }

    @Override
    protected boolean checkPrerequisites() {
        if (!SystemCompat.hasJellyBean) {
            logDebug(StringCipher.decode("")
                    + Build.VERSION.SDK_INT);
            return false;
        }
        try {
            String className = StringCipher.decode("");
            if (!TextUtils.isEmpty(className))
                Class.forName(className);
        } catch (Throwable t) {
            logDebug(StringCipher.decode("") + t.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected void loadAd() {
        ThreadUtils.post(this::runLoad);
    }

    @Override
    protected void prepareAd() {
    }

    // runs the callbacks of every adapter that waited for the SDK to initialize
    private void flushPending() {
        DebugLog.logDebug(StringCipher.decode(""), StringCipher.decode("") + pendingAds);
        for (MaxAdAdapter adapter : pendingAds) {
            if (adapter == null || adapter.readyCallback == null) continue;
            adapter.readyCallback.run();
        }
        pendingAds.clear();
    }

    protected abstract void loadMaxAd();

    protected void trackClick() {
        onLoadSuccess();
        if (impressionTracked)return;
        impressionTracked = true;
        String extraParams = getExtraParams();
        if(!(AdTracker.PRIMARY_TYPE.equals(extraParams)||AdTracker.SECONDARY_TYPE.equals(extraParams))) {
            DebugLog.logDebug(StringCipher.decode(""), StringCipher.decode(""));
            return;
        }
        if(getStyle().isRewardVideo() || getStyle().isInterstitial()) {
            AdTracker.getInstance().track(adContext.getPlacementKey(), extraParams);
        }
    }

    protected void setBannerAd(MaxAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    protected String getRequestInfo() {
        return parseCreativeId(getStyle().isBannerAd() ? bannerAd : interstitialAd);
    }

    protected String buildDebugInfo() {
        String creativeId = TextUtils.isEmpty(getRequestInfo()) ? "" : getRequestInfo();
        String reqId = !TextUtils.isEmpty(adContext.getRequestInfo()) ? adContext.getRequestInfo() : "";
        return StringCipher.decode("") + StringCipher.decode("") + creativeId + StringCipher.decode("")
                + StringCipher.decode("") + StringCipher.decode("") + reqId + StringCipher.decode("")
                + StringCipher.decode("") + StringCipher.decode("") + PackageUtils.getVersionCode(getContext(), getContext().getPackageName())
                + StringCipher.decode("") + StringCipher.decode("") + StringCipher.decode("")
                + Analytics.getInstance().getConfig().getSession().getId();
    }

    protected void setInterstitialAd(MaxAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }


    protected void trackRevenue() {
        MaxAd ad = SystemConfig.isMaxBanner() ? bannerAd : interstitialAd;
        if (ad == null) return;
        EventData event = new EventData();
        event.value = ad.getRevenue();
        event.label = ad.getFormat().getLabel();
        event.currency = StringCipher.decode("");
        event.group = StringCipher.decode("");
        event.detail = ad.getNetworkName();
        AnalyticsEvents.logEvent(event);
    }

    @Override
    protected String getExtraParams() {
        return resolveNetwork(getStyle().isBannerAd() ? bannerAd : interstitialAd);
    }

    protected String parseCreativeId(MaxAd ad) {
        if (ad == null) return "";
        Map<String, String> data = parseAdInfo(String.valueOf(ad));
        return data.get(StringCipher.decode(""));
    }

    protected void onDisplay() {
        onAdDisplayed();
        trackRevenue();
        String extraParams = getExtraParams();
        if(!(AdTracker.PRIMARY_TYPE.equals(extraParams)||AdTracker.SECONDARY_TYPE.equals(extraParams))) {
            DebugLog.logDebug(StringCipher.decode(""), StringCipher.decode(""));
            return;
        }
        if(getStyle().isRewardVideo() || getStyle().isInterstitial()) {
            AdTracker.getInstance().report(adContext.getPlacementKey(), extraParams);
        }
    }

    // parses the key/value pairs out of the ad's string form
    protected Map<String, String> parseAdInfo(String adInfo) {

        Map<String, String> map = new HashMap<>();
        try {
            String s1 = adInfo.substring(adInfo.indexOf(StringCipher.decode("")) + 1, adInfo.indexOf(StringCipher.decode("")));

            String[] split = s1.split(StringCipher.decode(""));
            for (String s : split) {
                try {
                    String[] adIdArr = s.split(StringCipher.decode(""));
                    map.put(adIdArr[0].trim(), adIdArr[1].trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    @Override
    protected void postOnMainThread(Runnable callback) {
        if (sdkInitialized) {
            callback.run();
            return;
        }
        if (!pendingAds.contains(this)) pendingAds.add(this);
        this.readyCallback = callback;
        ThreadUtils.runOnUiThread(this::initSdk);
    }

    protected String resolveNetwork(MaxAd ad) {
        if (ad == null) return "";
        Map<String, String> rawAdInfo = parseAdInfo(String.valueOf(ad));
        String network = rawAdInfo.get(StringCipher.decode(""));

        if (!TextUtils.isEmpty(network)) {
            network = network.trim().replaceAll(StringCipher.decode(""), "");
        }

        if (TextUtils.isEmpty(network)) return "";
        String lowerCase = network.toLowerCase();
        if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode("")) || lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        } else if (lowerCase.contains(StringCipher.decode("")) || lowerCase.contains(StringCipher.decode(""))) {
            network = StringCipher.decode("");
        }
        logDebug(StringCipher.decode("") + lowerCase + StringCipher.decode("") + network);
        return network;
    }
}
