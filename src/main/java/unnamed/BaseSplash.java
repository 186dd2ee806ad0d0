package unnamed;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import java.util.Map;

public abstract class BaseSplash extends NetworkAdLoader {
    private static boolean initialized = false;

    private void initMBridge(String appId, String appKey) {
        MBridgeSDK mBridgeSDK = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> sdkMap = mBridgeSDK.getMBConfigurationMap(appId, appKey);
        mBridgeSDK.init(sdkMap, super.getContext());
        logDebug(com.support.ads.AdStrings.decode(""));
        initialized = true;
    }

    @Override
    protected boolean checkPrerequisites() {
        try {
            Class.forName(com.support.ads.AdStrings.decode(""));
            return true;
        } catch (Throwable e) {
            logDebug(com.support.ads.AdStrings.decode("") + e.getMessage());
            return false;
        }
    }

    @Override
    protected void loadAd() {
        loadSplash();
    }

    protected abstract void loadSplash();

    @Override
    protected void prepareAd() {
        if (initialized) return;

        String appId = AppKeys.getMBridgeAppId();
        String appKey = AppKeys.getMBridgeAppKey();
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            logDebug(com.support.ads.AdStrings.decode(""));
            return;
        }

        ThreadUtils.post(() -> initMBridge(appId, appKey));
    }
}
