package unnamed;

import com.android.milliam.utils.DebugLog;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.support.ads.StringDecoder;

public class AppLovinInterstitialPresenter extends BaseAd<AppLovinInterstitialAdDialog>
{
	public AppLovinInterstitialAdDialog dialog;
	public AppLovinAdVideoPlaybackListener videoListener;
	public AppLovinAdDisplayListener displayListener;
	public AppLovinAdClickListener clickListener;
	public AppLovinAd ad;
	
	public AppLovinInterstitialPresenter(AppLovinInterstitialAdDialog dialog)
	{
		super(dialog);
	}

	@Override
	public void onReady()
	{
		if(null != dialog) {
			dialog.setAdClickListener(clickListener);
			dialog.setAdDisplayListener(displayListener);
			dialog.setAdVideoPlaybackListener(videoListener);
		}
		if(null != ad) {
			adTarget.showAndRender(ad);
			DebugLog.logDebug(
					StringDecoder.decode(""),
					StringDecoder.decode(
							""));
		} else {
			adTarget.show();
			DebugLog.logDebug(
					StringDecoder.decode(""),
					StringDecoder.decode(
							""));
		}
	}

	@Override
	protected void clearAd()
	{
		super.clearAd();
	}
}
