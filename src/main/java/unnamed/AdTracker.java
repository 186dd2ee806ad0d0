package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;

/**
 * Counts the clicks and displays of MAX full-screen ads served by the two networks it watches,
 * per placement; made on an ad view, it counts a display of its ad once the view has stayed on
 * screen for the given seconds.
 */
public class AdTracker {
    public static final String PRIMARY_TYPE = "AppLovin";
    public static final String SECONDARY_TYPE = "AppLovinExchange";
    /**
     * The shared instance has no view, so use it only to count, not with start, setAdData or the
     * focus and visibility calls.
     */
    private static final AdTracker instance = new AdTracker(null);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable shown = this::onShown;
    private final View view;
    private AdSession session;
    private boolean attached;
    /**
     * Starts focused, so an attached, shown view starts timing without waiting for a focus event.
     */
    private boolean focused = true;
    private boolean timing;
    private int showSecond = 1;

    public AdTracker(View view) {
        this.view = view;
    }

    public static AdTracker getInstance() {
        return instance;
    }

    private void count(String kind, String placementId, String network) {
        SharedPrefs prefs = PrefsRegistry.getPrefs(AdManager.getInstance().getContext(), "ad_tracker");
        // Counts are kept per kind, placement and network, e.g. "click_12_AppLovin".
        String key = kind + "_" + placementId + "_" + network;
        prefs.putInt(key, prefs.getInt(key, 0) + 1);
    }

    public void track(String placementId, String network) {
        count("click", placementId, network);
    }

    public void report(String placementId, String network) {
        count("display", placementId, network);
    }

    public void start() {
        attached = true;
        update();
    }

    public void stop() {
        attached = false;
        update();
    }

    public void onVisibilityChanged(View changedView, int visibility) {
        update();
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        focused = hasWindowFocus;
        update();
    }

    public void setShowSecond(int second) {
        showSecond = second;
    }

    public void setAdData(AdSession adSession) {
        session = adSession;
        timing = false;
        // A new ad restarts the wait: the old ad's pending display is dropped before update posts
        // a new one.
        handler.removeCallbacks(shown);
        update();
    }

    public void clear() {
        setAdData(null);
    }

    private void update() {
        boolean onScreen = attached && focused && session != null && view.isShown();
        // Posts only on the change to on screen, so repeated updates don't restart the wait.
        if (onScreen && !timing) {
            // With showSecond 1 the post runs after 1000 ms; a new value applies from the next
            // post.
            handler.postDelayed(shown, showSecond * 1000L);
        } else if (!onScreen) {
            handler.removeCallbacks(shown);
        }
        timing = onScreen;
    }

    private void onShown() {
        // The display is counted with the session's slot id as placement and its style name as
        // network.
        report(String.valueOf(session.getSlotId()), session.getStyle().getName());
    }
}
