package unnamed;

import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.android.milliam.utils.DebugLog;
import com.support.ads.StringDecoder;

public class InterstitialAdWrapper extends BaseAd<MaxInterstitialAd> {

    private String adUnitId;

    public InterstitialAdWrapper(MaxInterstitialAd adTarget) {
        super(adTarget);
    }

    @Override
    public void onReady() {
        if (TextUtils.isEmpty(adUnitId)){
            DebugLog.logDebug(StringDecoder.decode("BRYcMSAg"), StringDecoder.decode("CRMXXgMBARADBURF"));
            adTarget.showAd();
        } else {
            DebugLog.logWarn(StringDecoder.decode("BRYcMSAg"), StringDecoder.decode("CRMXXgMBARADBUQ=") + adUnitId + StringDecoder.decode("bQ=="));
            adTarget.showAd(adUnitId);
        }
    }

    public void setAdUnitId(String unitId){
        this.adUnitId = unitId;
    }

    @Override
    protected void clearAd() {
        if(adTarget != null){
            adTarget.destroy();
        }
        super.clearAd();
    }

    public void onAdHidden(MaxAd ad) {
    }
}
