/*
 * Loads the adapter's ad unit through Unity Ads. On success it builds a presenter wired to a show
 * listener and passes it to handleResponse. The show listener maps a click to onAdClicked and a
 * start to onAdDisplayed. A show failure goes to onLoadError and then onFinish, and a completion
 * goes to onFinish. Each callback first writes a debug log line.
 */
package unnamed;

import android.app.Activity;

import com.android.milliam.utils.DebugLog;
import com.support.ads.StringCodec;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityRewardedLoader extends UnityAdsAdapter {

	/**
	 * Builds the presenter with listeners that report click, start, completion and failure back to
	 * this adapter.
	 */
	void showAd(Activity activity) {
		// The holder is tied to this adapter and becomes the presenter's target, which clearAd
		// clears.
		NoOpHolder holder = new NoOpHolder(this);

		IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
			@Override public void onUnityAdsShowClick(String s) {
				DebugLog.logDebug(StringCodec.decode("BRYcMSAg"),StringCodec.decode("ERwGBAkoChRiMwkbJQALUAYACgItQQMCERwGBAkoChQRCQMbBx4GExtT")+s);
				onAdClicked();
			}

			@Override public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
				DebugLog.logDebug(StringCodec.decode("BRYcMSAg"),StringCodec.decode("ERwGBAkoChRiMwkbJQALUAYACgItQQMCERwGBAkoChQRCQMbBx0CABwMGgJ4")+s);
				// A reward is given only for the COMPLETED state; onFinish runs for every
				// completion state.
				if(unityAdsShowCompletionState.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)){
					handleResult(new AdResult());
				}
				onFinish();
			}

			@Override public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
				DebugLog.logDebug(StringCodec.decode("BRYcMSAg"),StringCodec.decode("ERwGBAkoChRiMwkbJQALUAYACgItQQMCERwGBAkoChQRCQMbAhMGHAUbC10=")+message);
				onLoadError(message);
				onFinish();
			}

			@Override public void onUnityAdsShowStart(String s) {
				DebugLog.logDebug(StringCodec.decode("BRYcMSAg"),StringCodec.decode("ERwGBAkoChRiMwkbJQALUAYACgItQQMCERwGBAkoChQRCQMbFwYOAgRT")+s);
				onAdDisplayed();
			}
		};
		// adUnitId serves as both the Unity placement id and the tag.
		BaseAd<NoOpHolder> baseAd = new UnityAdPresenter(activity, adUnitId, holder, showListener);
		baseAd.setTag(adUnitId);
		baseAd.setExtras(extras);

		// Hands the presenter to the adapter; UnityAds.show only runs later, when the presenter's
		// onReady is called.
		handleResponse(baseAd);
	}

	@Override protected void loadWithActivity(Activity activity) {
		IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
			@Override
			public void onUnityAdsAdLoaded(String s) {
				DebugLog.logDebug(StringCodec.decode("BRYcMSAg"),StringCodec.decode("ERwGBAkoChRiMwkbJQALUAYACgItQQMCERwGBAkoChQDBSADJRYKFEo=")+s);
				// The presenter is built from inside the load callback using the activity captured
				// from loadWithActivity.
				showAd(activity);
			}

			@Override
			public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {
				DebugLog.logDebug(StringCodec.decode("BRYcMSAg"),StringCodec.decode("ERwGBAkoChRiMwkbJQALUAYACgItQQMCERwGBAkoChQEAAUAIRY7HzwGDwN4")+s1);
				// On a load failure only onLoadError is called; onFinish is not.
				onLoadError(s1);
			}
		};

		// Load results arrive later through loadListener; this call returns at once.
		UnityAds.load(adUnitId, loadListener);
	}
}
