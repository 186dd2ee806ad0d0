package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.android.milliam.utils.DebugLog;
import com.ironsource.mediationsdk.IronSource;
import com.support.ads.StringDecoder;

public abstract class IronSourceAdapter extends NetworkAdLoader
{
	protected static boolean initialized;

	@Override
	protected boolean checkPrerequisites()
	{
		try {
			String sdkClassName = StringDecoder.decode("");
			if(!TextUtils.isEmpty(sdkClassName)) {
				Class.forName(sdkClassName);
			}
			return true;
		} catch (Throwable pE) {
			logDebug(StringDecoder.decode("")+ pE.getMessage());
		}
		return false;
	}

	protected void initIronSource(Activity context)
	{
		IronSource.initISDemandOnly(context, AppKeys.getIronSourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);
	}

	@Override
	protected boolean isAdUnitValid()
	{
		DebugLog.logWarn(
				StringDecoder.decode(""),
				StringDecoder.decode(""));
		boolean unitIdValid = true;
		try {
			if (TextUtils.isEmpty(adUnitId) || adUnitId.length() <= 3) {
				if (!style.isIronsourceFull() && !style.isIronsourceRewardVideo())
					return true;
				DebugLog.logError(
						StringDecoder.decode(""),
						StringDecoder.decode(""));
				unitIdValid = false;
			}
		} catch (Exception pE) {
			unitIdValid = false;
		}
		return  unitIdValid;
	}
}
