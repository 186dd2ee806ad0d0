package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.android.milliam.core.AbManager;
import com.android.milliam.core.AbSwitches;
import com.android.milliam.analy.Analytics;
import com.android.milliam.utils.AppEnv;
import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.DeviceUtils;
import com.android.milliam.utils.NetworkUtils;
import com.android.milliam.utils.PackageUtils;
import com.android.milliam.utils.StringUtils;
import com.android.milliam.utils.UserInfoStore;
import com.applovin.impl.sdk.R;
import com.applovin.impl.sdk.k94rU;
import com.bytec.share.FissionSDKAPI;
import com.connect.share.ShareMgr;
import com.connect.share.interf.IShareCallback;
import com.etools.multilan.LanguageInfo;
import com.posdk.android.SdkBridge;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AdManager
{
    public static final String TAG = k94rU.k94rU("");
    @SuppressLint("StaticFieldLeak")
    public static AdManager sInstance = new AdManager();
    private HashMap<Pair<AdEventListener, Integer>, AdEventForwarder> listenerMap = new HashMap<>();
    private Context appContext;
    private AdEngine bannerAd;
    private ViewGroup adRootLayout;
    private ViewGroup openAdContainer;
    private ViewGroup bannerParent;
    private ViewGroup bannerContainer;
    /** 广告容器是否已初始化完成 */
    private boolean adViewsReady;

    private AdManager() {}

    public static AdManager getInstance() {
        return sInstance;
    }

    /** Starts the SDKs; the provider calls it at app start in the main process. */
    public void init(Context context) {
        this.appContext = context.getApplicationContext();
        SdkInitializer.initAll(this.appContext);
    }

    public SlotRegistry getSlotRegistry() {
        return AdSdkManager.getInstance().getSlotRegistry();
    }

    private boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    private void refreshBanner() {
        if ((this.bannerParent == null) || (this.bannerContainer == null) || (this.bannerParent.getVisibility() != View.VISIBLE)) {
            return;
        }

        final AdEngine curAd = this.bannerAd;
        if ((curAd == null) || !curAd.hasQueuedAd()) {
            return;
        }

        curAd.setActivity(this.getActivity());
        curAd.bindToView(this.bannerContainer, R.layout.ads_refresh_small_layout);
        curAd.loadAd();
    }

    private String collectAbFlags() {
        JSONObject jsonObject = new JSONObject();
        try {
            AppEnv.FileStore store = AppEnv.getInstance();
            Set<String> keys = store.getKeys();
            if (keys != null) {
                for (String key : keys) {
                    String text = store.getValue(key);
                    if (AppEnv.parseBoolean(text)) {
                        jsonObject.put(key, true);
                    } else if (AppEnv.isBooleanString(text)) {
                        jsonObject.put(key, false);
                    } else {
                        jsonObject.put(key, text);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject.toString();
    }

    private String getLanguageCode() {
        String languageCode = "";
        try {
            LanguageInfo languageInfo = LanguageManager.getInstance().getCurrentLanguage();
            if (languageInfo.isSystemDefault()) {
                languageCode = LanguageManager.getSystemLanguage(getContext());
            } else {
                languageCode = languageInfo.getCode();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        DebugLog.logInfo(TAG, k94rU.k94rU("") + languageCode);
        return languageCode;
    }

    private String getAppName() {
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getContext().getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return getContext().getResources().getString(labelRes);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    private void dispatchCommand(String command) {
        if (k94rU.k94rU("").equalsIgnoreCase(command)) {
            DebugLog.logInfo(TAG, k94rU.k94rU(""));
            Activity activity = this.getActivity();
            LaunchManager.getInstance().start(activity);
            return;
        }

        if (k94rU.k94rU("").equalsIgnoreCase(command)) {
            DebugLog.logInfo(TAG, k94rU.k94rU(""));
            try {
                SdkBridge.start();
            } catch (Throwable ex) {
            }
            return;
        }

        try {
            if (k94rU.k94rU("").equalsIgnoreCase(command)) {
                ShareMgr.sInstance.OnGameInit();
                return;
            }

            if (k94rU.k94rU("").equalsIgnoreCase(command)) {
                ShareMgr.sInstance.CheckShare();
                return;
            }
        } catch (Throwable ex) {
        }
    }

    private synchronized void initAdContainers() {
        if (this.adViewsReady) {
            return;
        }
        DebugLog.logDebug(TAG, k94rU.k94rU(""));
        try {
            LayoutInflater inflater = LayoutInflater.from(this.getActivity());
            this.adRootLayout = (FrameLayout) inflater.inflate(R.layout.main_ad_layout, null);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            this.openAdContainer = this.adRootLayout.findViewById(R.id.ad_open_container);
            this.bannerParent = this.adRootLayout.findViewById(R.id.ad_banner_parent);
            this.bannerContainer = this.bannerParent.findViewById(R.id.ad_container);
            UnityPlayer.currentActivity.addContentView(this.adRootLayout, layoutParams);
            this.adViewsReady = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (this.adRootLayout == null) {
                DebugLog.logWarn(TAG, k94rU.k94rU(""));
            } else {
                if (this.openAdContainer == null) {
                    DebugLog.logWarn(TAG, k94rU.k94rU(""));
                }
                if (this.bannerParent == null) {
                    DebugLog.logWarn(TAG, k94rU.k94rU(""));
                }
                if (this.bannerContainer == null) {
                    DebugLog.logWarn(TAG, k94rU.k94rU(""));
                }
            }
        }
    }

    public void AdPageClick(int adType, String adParams) {
        ThreadUtils.runOnUiThread(() -> pushAdParams(adType, adParams));
    }

    public void AdPageShow(int adType, String adParams) {
        DebugLog.logInfo(TAG, k94rU.k94rU("") + adType);
        AdRegistry.getInstance().getAd(adType).setExtras((Map) KeyValueParser.parse(adParams));
    }

    public void AddAbListener(String cfg, AbListener listener) {
        AbListenerWrapper abListener = AbListenerWrapper.wrap(listener, cfg);
        AbManager.getInstance().addListener(cfg, abListener, true);
    }

    public void AddAdListener(int adType, AdEventListener listener) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType + k94rU.k94rU("") + listener.hashCode());
        try {
            AdRegistry.getInstance().getAd(adType).setListener(this.getOrCreateListener(listener, adType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void AddNtpListener(NtpCallback listener) {
        NtpTimeListener ntpListener = NtpTimeListener.create(listener);
        AbManager.getInstance().getNtpClock().addListener(ntpListener);
    }

    public boolean HadCache(int adType) {
        boolean cached = AdRegistry.getInstance().getAd(adType).hasQueuedAd();
        DebugLog.logInfo(TAG, k94rU.k94rU("") + adType + " " + cached);
        return cached;
    }

    public synchronized boolean Is(String query) {
        if (TextUtils.isEmpty(query)) {
            return false;
        }

        boolean result = false;
        if (query.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = NetworkUtils.isNetworkConnected(getContext());
        } else if (query.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = LaunchManager.getInstance().isStarted();
        } else if (query.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = PackageUtils.isUpdated(getContext());
        } else if (query.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = AbManager.getInstance().getNtpClock().isSynced();
        } else if (query.equalsIgnoreCase(k94rU.k94rU(""))) {
            try {
                result = SdkBridge.isEnabled();
            } catch (Throwable ex) {
            }
        }
        DebugLog.logInfo(TAG, k94rU.k94rU("") + query + k94rU.k94rU("") + result);
        return result;
    }

    public void Jump(String cmd, String data) {
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        final String safeCmd = cmd;
        final String safeData = data == null ? "" : data;
        DebugLog.logInfo(TAG, k94rU.k94rU("") + safeCmd + k94rU.k94rU("") + safeData);
        ThreadUtils.runOnUiThread(() -> executeAction(safeCmd, safeData, data));
    }

    public boolean Load2ShowAd(int adType, String adParams, AdEventListener listener) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType);
        boolean show = ShowAd(adType, adParams, listener);
        if (!show) {
            LoadAd(adType);
        }
        return show;
    }

    public void Load2ShowBanner(int adType, String adParams) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType);
        if (!this.isActivityAlive()) {
            return;
        }

        ThreadUtils.postDelayed(() -> showBannerAd(adType, adParams), 2000L);
    }

    public void Load2ShowRewardAd(int adType, String adParams, AdEventListener listener) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType);
        ThreadUtils.runOnUiThread(() -> prepareAdWithParams(adType, listener, adParams));
    }

    public void LoadAd(int adType) {
        ThreadUtils.runOnUiThread(() -> loadAdOnUi(adType));
    }

    public void LoadRewardAd(int adType) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType);
        ThreadUtils.runOnUiThread(() -> loadRewardAdOnUi(adType));
    }

    public void On(String command) {
        if (TextUtils.isEmpty(command)) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> dispatchCommand(command));
    }

    public void PostAbRequest(String group) {
        ThreadUtils.runOnUiThread(() -> applyAbGroup(group));
    }

    public void RemoveAbListener(String key, AbListener listener) {
    }

    public void RemoveNtpListener(NtpCallback listener) {
        AbManager.getInstance().getNtpClock().removeListener(NtpTimeListener.release(listener));
    }

    public void SetBannerVisible(boolean visible) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + visible);
        try {
            ThreadUtils.runOnUiThread(() -> updateBannerVisibility(visible));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void SetKeyVal(String key, String val) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (val == null) {
            val = "";
        }

        DebugLog.logInfo(TAG, k94rU.k94rU("") + key + k94rU.k94rU("") + val);
        final boolean flag = ((true == val.equalsIgnoreCase(k94rU.k94rU("")))
            || (true == val.equalsIgnoreCase(k94rU.k94rU("")))) ? true : false;
        if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            AbSwitches.setDebugEnabled(flag);
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            AbSwitches.setLogEnabled(flag);
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            this.applyLanguage(val);
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            try {
                ShareMgr.sInstance.SetShareAppSwitch(flag);
            } catch (Throwable ex) {
            }
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            try {
                JSONObject jsonObject = new JSONObject(val);
                String currencyName = jsonObject.optString(k94rU.k94rU(""), "");
                double currencyRate = jsonObject.optDouble(k94rU.k94rU(""), 0);
                int rateDecimal = jsonObject.optInt(k94rU.k94rU(""), 0);
                if (TextUtils.isEmpty(currencyName) || (currencyRate == 0)) {
                    return;
                }
                FissionSDKAPI.getInstance().setAppCurrency(currencyName, (float) currencyRate, rateDecimal);
            } catch (Throwable ex) {
            }
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            DebugLog.logWarn(TAG, k94rU.k94rU(""));
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            DebugLog.logWarn(TAG, k94rU.k94rU(""));
        }
    }

    public void SetObject(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            if (value == null) {
                return;
            }
            try {
                if (value instanceof IShareCallback) {
                    ShareMgr.sInstance.AddFissionAppListener((IShareCallback)value);
                }
            } catch (Throwable ex) {
            }
        }
    }

    public boolean ShowAd(int adType, String adParams, AdEventListener listener) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType);
        try {
            AdEngine curAd = AdRegistry.getInstance().getAd(adType);
            curAd.setActivity(this.getActivity());
            AdEventForwarder wrapper = this.getOrCreateListener(listener, adType);
            curAd.setListener(wrapper);
            Map<String, Object> params = (Map) KeyValueParser.parse(adParams);
            return curAd.tryLoad(params);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean ShowOpenAd(int adType, String adParams, AdEventListener listener) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType);
        if (!ThreadUtils.isMainThread()) {
            boolean ready = HadCache(adType);
            ThreadUtils.runOnUiThread(() -> ShowOpenAd(adType, adParams, listener));
            return ready;
        }
        try {
            this.initAdContainers();
            if (this.openAdContainer == null) {
                DebugLog.logDebug(TAG, k94rU.k94rU(""));
                return false;
            }

            AdEngine curAd = AdRegistry.getInstance().getAd(adType);
            curAd.setActivity(this.getActivity());
            curAd.bindToView(this.openAdContainer, 0);
            AdEventForwarder wrapper = this.getOrCreateListener(listener, adType);
            curAd.setListener(wrapper);
            Map<String, Object> params = (Map) KeyValueParser.parse(adParams);
            return curAd.tryLoad(params);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean ShowRewardAd(int adType, String params, AdEventListener listener) {
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType);
        try {
            AdEngine curAd = AdRegistry.getInstance().getAd(adType);
            curAd.setActivity(this.getActivity());
            AdEventForwarder wrapper = this.getOrCreateListener(listener, adType);
            curAd.setListener(wrapper);
            Map<String, Object> paramMap = (Map) KeyValueParser.parse(params);
            return curAd.tryLoad(paramMap);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public void Track(int eventType, String eventName, String eventParams) {
        if ((eventType != 512) && (eventType != 513)) {
            return;
        }

        DebugLog.logInfo(TAG, k94rU.k94rU("") + eventName + k94rU.k94rU("") + eventParams);
        TrackedEvent event = Analytics.getInstance()
            .newEvent(eventType, eventName);
        Map<String, String> params = KeyValueParser.parse(eventParams);
        if (!params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                event.put(entry.getKey(), entry.getValue());
            }
        }
        event.send();
    }

    public Context getContext() {
        if (this.appContext != null) {
            return this.appContext;
        }

        this.appContext = this.getActivity().getApplicationContext();
        return this.appContext;
    }

    public int getInt(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }

        int result = 0;
        if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = NotchUtils.getNotchHeight(this.getActivity());
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = AppUsageStats.getInstance(this.getContext()).getLaunchCount();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = AppUsageStats.getInstance(this.getContext()).getActiveDays();
        }
        DebugLog.logInfo(TAG, k94rU.k94rU("") + key + k94rU.k94rU("") + result);
        return result;
    }

    public long getLong(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0L;
        }

        long result = 0;
        if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            if (AppEnv.getBoolean(k94rU.k94rU(""))) {
                DebugLog.logInfo(TAG, k94rU.k94rU(""));
                result = System.currentTimeMillis();
            } else {
                DebugLog.logInfo(TAG, k94rU.k94rU(""));
                result = AbManager.getInstance().getNtpClock().getCurrentTime();
            }
        }
        DebugLog.logInfo(TAG, k94rU.k94rU("") + key + k94rU.k94rU("") + result);
        return result;
    }

    public String getString(String key, @Nullable String param) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }

        String result = "";
        if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = collectAbFlags();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = AppLinkHelper.getSupportUrl(getContext());
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            UserInfoStore store = UserInfoStore.getInstance(getContext());
            result = store.getPrimaryName();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            UserInfoStore store = UserInfoStore.getInstance(getContext());
            result = store.getFullName();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = getLanguageCode();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = getCountryCode();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = AbManager.getInstance().getUserGroup();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = this.getAppName();
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = AppLinkHelper.getSupportEmail(getContext());
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            if (TextUtils.isEmpty(param)) {
                return "";
            }
            DebugLog.logInfo(TAG, k94rU.k94rU("") + param);
            JSONObject jsonObject = AbManager.getInstance().getConfig(param);
            return jsonObject != null ? jsonObject.toString() : result;
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = AppLinkHelper.getPrivacyUrl(getContext());
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = IdentifierUtil.getIdentifier(getContext());
        } else if (key.equalsIgnoreCase(k94rU.k94rU(""))) {
            result = DeviceUtils.getDeviceId(getContext());
        }
        DebugLog.logInfo(TAG, k94rU.k94rU("") + key + k94rU.k94rU("") + result);
        return result;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    public void onCreate() {
        try {
            ShareMgr.sInstance.OnActivityCreate(this.getActivity());
        } catch (Throwable ex) {
        }
    }

    public void onDestroy() {
        this.adViewsReady = false;
        try {
            ShareMgr.sInstance.OnActivityDestroy();
        } catch (Throwable ex) {
        }
    }

    public void onResume() {
        if (!this.isActivityAlive()) {
            return;
        }
        try {
            ThreadUtils.runOnUiThread(() -> refreshBanner());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(k94rU.k94rU(""), AdManager.class.getName());
        } catch (JSONException ex1) {
            ex1.printStackTrace();
        }
        try {
            jsonObject.put(k94rU.k94rU(""), AdEventListener.class.getName());
        } catch (JSONException ex1) {
            ex1.printStackTrace();
        }
        try {
            jsonObject.put(k94rU.k94rU(""), AbListener.class.getName());
        } catch (JSONException ex1) {
            ex1.printStackTrace();
        }
        try {
            jsonObject.put(k94rU.k94rU(""), NtpCallback.class.getName());
        } catch (JSONException ex1) {
            ex1.printStackTrace();
        }
        try {
            jsonObject.put(k94rU.k94rU(""), IShareCallback.class.getName());
        } catch (Throwable ex2) {
        }
        return jsonObject.toString();
    }

    private void applyLanguage(String value) {
        if (!StringUtils.isBlank(value)) {
            try {
                LanguageManager.getInstance().setLanguage(getContext(), value);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        DebugLog.logInfo(TAG, k94rU.k94rU("") + value);
    }

    private static void applyAbGroup(String currentCfg) {
        int requestType = AbManager.getInstance().getRequestType(currentCfg);
        AbManager.getInstance().postRequest(requestType);
    }

    private void loadAdOnUi(int adType) {
        Log.d(TAG, k94rU.k94rU("") + adType);
        try {
            AdEngine curAd = AdRegistry.getInstance().getAd(adType);
            curAd.setActivity(this.getActivity());
            curAd.showNext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareAdWithParams(int adType, AdEventListener listener, String adParams) {
        try {
            AdEngine curAd = AdRegistry.getInstance().getAd(adType);
            curAd.setActivity(this.getActivity());
            AdEventForwarder wrapper = this.getOrCreateListener(listener, adType);
            curAd.setListener(wrapper);
            curAd.load((Map) KeyValueParser.parse(adParams));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void pushAdParams(int adType, String adParams) {
        DebugLog.logInfo(TAG, k94rU.k94rU("") + adType);
        AdEngine curAd = AdRegistry.getInstance().getAd(adType);
        curAd.show((Map) KeyValueParser.parse(adParams));
    }

    private synchronized AdEventForwarder getOrCreateListener(AdEventListener listener, int adType) {
        AdEventForwarder wrapper = this.listenerMap.get(Pair.create(listener, adType));
        if (wrapper == null) {
            wrapper = AdEventForwarder.create(listener, adType);
            this.listenerMap.put(Pair.create(listener, adType), wrapper);
        }
        DebugLog.logDebug(TAG, k94rU.k94rU("") + adType + k94rU.k94rU("") + wrapper.hashCode());
        return wrapper;
    }

    private void updateBannerVisibility(boolean visible) {
        if (this.bannerParent == null) {
            return;
        }
        int visibility = visible ? View.VISIBLE : View.GONE;
        this.bannerParent.setVisibility(visibility);
        if ((this.bannerParent == null) || (this.bannerContainer == null) || (this.bannerParent.getVisibility() != View.VISIBLE)) {
            return;
        }

        final AdEngine curAd = this.bannerAd;
        if ((curAd == null) || !curAd.hasQueuedAd() || this.bannerAd.isShowing()) {
            return;
        }

        curAd.setActivity(this.getActivity());
        curAd.bindToView(this.bannerContainer, R.layout.ads_refresh_small_layout);
        curAd.loadAd();
    }

    private void loadRewardAdOnUi(int adType) {
        try {
            AdEngine curAd = AdRegistry.getInstance().getAd(adType);
            curAd.setActivity(this.getActivity());
            curAd.showNext();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBannerAd(int adType, String adParams) {
        try {
            this.initAdContainers();
            if ((this.bannerParent == null) || (this.bannerContainer == null)) {
                DebugLog.logDebug(TAG, k94rU.k94rU(""));
                return;
            }

            AdEngine curAd = AdRegistry.getInstance().getAd(adType);
            curAd.setActivity(this.getActivity());
            curAd.bindToView(this.bannerContainer, R.layout.ads_refresh_small_layout);
            Map<String, Object> options = (Map) KeyValueParser.parse(adParams);
            curAd.load(options);
            this.bannerAd = curAd;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void executeAction(String action, String arg1, String arg2) {
        if (action.equalsIgnoreCase(k94rU.k94rU(""))) {
            AppLinkHelper.openStoreOrDefault(getContext(), arg1);
        } else if (action.equalsIgnoreCase(k94rU.k94rU(""))) {
            AppLinkHelper.openUrlOrDefault(getContext(), arg1);
        } else if (action.equalsIgnoreCase(k94rU.k94rU(""))) {
            AppLinkHelper.sendFeedbackEmail(getContext(), arg1);
        } else if (action.equalsIgnoreCase(k94rU.k94rU(""))) {
            AppLinkHelper.openStoreListing(getContext());
        } else if (action.equalsIgnoreCase(k94rU.k94rU(""))) {
            AppLinkHelper.openUrl(getContext(), arg2);
        } else if (action.equalsIgnoreCase(k94rU.k94rU(""))) {
            try {
                int shareType = Integer.valueOf(arg1);
                ShareMgr.sInstance.EnterShare(shareType);
            } catch (Throwable ex) {
            }
        }
    }

    private String getCountryCode() {
        String code = "";
        try {
            Resources resources = getContext().getResources();
            if (Build.VERSION.SDK_INT >= 24) {
                code = resources.getConfiguration().getLocales().get(0).getCountry();
            } else {
                code = Locale.getDefault()
                    .getCountry();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        DebugLog.logInfo(TAG, k94rU.k94rU("") + code);
        return code;
    }

}
