package unnamed;

import android.view.ViewGroup;

import com.mbridge.msdk.out.MBSplashHandler;

/**
 * A preloaded Mintegral splash.
 */
public class MintegralSplash {
    private MBSplashHandler handler;

    public MintegralSplash(MBSplashHandler handler) {
        this.handler = handler;
    }

    public void show(ViewGroup container) {
        handler.show(container);
    }

    /**
     * A second release finds no handler and does nothing.
     */
    public void release() {
        if (handler != null) handler.onDestroy();
        handler = null;
    }
}
