package unnamed;

import com.widget.views.NativeAdLayout;

public class NativeAdLayoutHelper {

    static {
        com.support.ads.StringDecoder.decode("");
    }

    public int displayMode = 1;
    NativeAdLayout adLayout;

    public NativeAdLayoutHelper(NativeAdLayout adLayout) {
        this.adLayout = adLayout;
    }

    public void refresh() {
        int mode = this.displayMode;
    }

    public void computeThirdHeight() {
        final int winHeight = adLayout.getResources().getDisplayMetrics().heightPixels / 3;
    }
}
