/*
 * Shows one Unity Ads placement when the base ad calls onReady, using default show options and the
 * listener given at construction. clearAd clears the holder first and then the base state.
 */
package unnamed;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public class UnityAdPresenter extends BaseAd<NoOpHolder> {

	private Activity activity;
	private String placementId;
	private IUnityAdsShowListener listener;

	public UnityAdPresenter(Activity activity, String placementId, NoOpHolder target, IUnityAdsShowListener listener) {
		super(target);
		this.activity = activity;
		this.placementId = placementId;
		this.listener = listener;
	}

	@Override public void onReady() {
		UnityAds.show(activity, placementId, new UnityAdsShowOptions(), listener);
	}

	@Override public void clearAd() {
		if (adTarget != null)
			adTarget.clear();
		// Runs even when adTarget is null, so the base state is always cleared.
		super.clearAd();
	}
}
