package unnamed;

import android.text.TextUtils;

import com.anythink.core.api.ATSDK;

/**
 * Base of the TopOn loaders: starts the TopOn SDK once with the app's keys, then shows the ad.
 */
public abstract class TopOnAdLoader extends NetworkAdLoader {
    /**
     * Shared by all TopOn loaders so the SDK starts once per process.
     */
    private static boolean initialized;

    @Override
    protected boolean checkPrerequisites() {
        return true;
    }

    @Override
    protected void prepareAd() {
        if (initialized) return;
        String appId = AppKeys.key("topon_app_id");
        String appKey = AppKeys.key("topon_app_key");
        // With a missing key the flag stays false, so the next prepareAd tries again.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) return;
        ATSDK.init(getContext(), appId, appKey);
        // Set only after ATSDK.init returns; an exception there leaves it false.
        initialized = true;
    }

    @Override
    protected void loadAd() {
        showSplash();
    }

    protected abstract void showSplash();
}
