package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.android.milliam.utils.DebugLog;

/**
 * Starts the ad network SDKs at app start, so that the first loads need not wait for them.
 */
public class SdkBootstrap {
    private static final SdkBootstrap instance = new SdkBootstrap();

    public static SdkBootstrap getInstance() {
        return instance;
    }

    /**
     * Verbose SDK logging follows the app's debug log switch.
     */
    public void init(Context context) {
        AppLovinSdkSettings settings = new AppLovinSdkSettings(context);
        settings.setVerboseLogging(DebugLog.isEnabled());
        // initializeSdk runs only while the SDK reports it is not yet initialized, so repeated
        // calls are harmless; the init callback ignores the result.
        if (!AppLovinSdk.getInstance(settings, context).isInitialized()) {
            AppLovinSdk.initializeSdk(context, config -> { });
        }
    }
}
