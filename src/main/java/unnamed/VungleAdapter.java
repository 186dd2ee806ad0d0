package unnamed;

import com.support.ads.AdsStrings;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public abstract class VungleAdapter extends NetworkAdLoader {
    @Override
    protected void prepareAd() {

    }

    @Override
    protected boolean checkPrerequisites() {
        try {
            Class.forName(AdsStrings.decode(""));
        } catch (Throwable err) {
            logDebug(AdsStrings.decode("") + err.getMessage());
            return false;
        }
        return true;
    }

    @Override
    protected void postOnMainThread(final Runnable runnable) {
        if (Vungle.isInitialized()) {
            super.postOnMainThread(runnable);
        } else {
            final String appId = AppKeys.getVungleAppId();
            Vungle.init(appId, AppKeys.getAppContext().getApplicationContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    runnable.run();
                }

                @Override
                public void onError(VungleException exception) {
                    onLoadError(AdsStrings.decode("") +
                            (exception != null ? exception.getExceptionCode() + AdsStrings.decode("") + exception.getLocalizedMessage() : AdsStrings.decode("")));
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                }
            });
        }
    }
}
