package ads.core;

import com.android.milliam.utils.DebugLog;

/**
 * The ad SDK's log channels.
 */
public class AdLogger {
    /**
     * Each channel only fixes the tag its messages are logged under. The constructor is
     * package-private, so only ads.core can add channels.
     */
    public static final AdLogger adLog = new AdLogger("pangu-ad");
    public static final AdLogger videoLog = new AdLogger("pangu-video");
    public static final AdLogger playableLog = new AdLogger("pangu-playable");
    public static final AdLogger networkLog = new AdLogger("pangu-network");
    public static final AdLogger postback = new AdLogger("pangu-postback");
    public static final AdLogger dispatch = new AdLogger("pangu-dispatch");

    private final String tag;

    AdLogger(String tag) {
        this.tag = tag;
    }

    public void logDebug(String msg) {
        DebugLog.logDebug(tag, msg);
    }

    public void logWarning(String msg) {
        DebugLog.logWarn(tag, msg);
    }

    public void logError(String msg) {
        DebugLog.logError(tag, msg);
    }
}
