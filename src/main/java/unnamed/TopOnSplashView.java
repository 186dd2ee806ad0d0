package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders a TopOn splash over the full display in its container.
 */
public class TopOnSplashView extends BaseAdHolder<TopOnSplashAd,TopOnSplash> {

    @Override
    public void render() {
        com.android.milliam.utils.DebugLog.logDebug(com.support.ads.StringDecoder.decode(""), com.support.ads.StringDecoder.decode("") + ad.type.getName());
        if (container != null) {
            container.setVisibility(View.VISIBLE);
            try {
                ViewGroup.LayoutParams params = container.getLayoutParams();

                // Container and ad get the same display size: the container's params and the ad's
                // local extras.
                params.width = container.getContext().getResources().getDisplayMetrics().widthPixels;
                params.height = container.getContext().getResources().getDisplayMetrics().heightPixels;
                Map<String, Object> localExtras = new HashMap<>();
                localExtras.put(com.support.ads.StringDecoder.decode(""), params.width);
                localExtras.put(com.support.ads.StringDecoder.decode(""), params.height);
                adWrapper.adView.setLocalExtra(localExtras);
                // Any exception here, including null layout params, tears the view down and hides
                // the container.
                adWrapper.show(container);
            }catch (Exception e) {
                destroy();
            }
        }
    }

    @Override
    public void destroy() {
        // Clears and hides the container, then destroys the wrapper, which drops its activity and
        // owner too.
        if(container!=null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        if(adWrapper!=null) {
            adWrapper.destroy();
        }

        super.destroy();
    }
}
