package unnamed;

import android.app.Activity;

import com.android.milliam.utils.DebugLog;
import com.support.ads.AdStrings;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Loads a Unity Ads interstitial and, once loaded, hands a presenter for it to the adapter.
 */
public class UnityInterstitialLoader extends UnityAdsAdapter {

    @Override
    protected void loadWithActivity(Activity activity) {
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String s) {
                DebugLog.logDebug(AdStrings.get(""), AdStrings.get("") + s);
                // A load success only builds the presenter; UnityAds.show runs later in its
                // onReady.
                showAd(activity);
            }

            @Override
            public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
                DebugLog.logDebug(AdStrings.get(""), AdStrings.get("") + s1);
                // A load failure reports only onLoadError; onFinish is not called.
                onLoadError(s1);
            }
        };
        //begin load ad
        UnityAds.load(adUnitId, loadListener);
    }

    void showAd(Activity activity) {
        NoOpHolder holder = new NoOpHolder(this);
        IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
                DebugLog.logDebug(AdStrings.get(""), AdStrings.get("") + s1);
                // A show failure reports the error and then finishes, so the ad closes in both
                // outcomes.
                onLoadError(s1);
                onFinish();
            }

            @Override
            public void onUnityAdsShowStart(String s) {
                DebugLog.logDebug(AdStrings.get(""), AdStrings.get("") + s);
                onAdDisplayed();
            }

            @Override
            public void onUnityAdsShowClick(String s) {
                DebugLog.logDebug(AdStrings.get(""), AdStrings.get("") + s);
                onLoadSuccess();
            }

            @Override
            public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
                DebugLog.logDebug(AdStrings.get(""), AdStrings.get("") + s);
                // onFinish runs for every completion state.
                onFinish();
            }
        };
        // The interstitial presenter gets the adapter's style; the rewarded one gets extras
        // instead.
        BaseAd<NoOpHolder> baseAd = new UnityAdPresenter(activity, adUnitId, holder, showListener);
        baseAd.setTag(adUnitId);
        baseAd.setStyle(style);
        handleResponse(baseAd);
    }
}
