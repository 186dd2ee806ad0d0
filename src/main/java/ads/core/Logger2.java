package ads.core;

import com.android.milliam.utils.DebugLog;

/**
 * The ad SDK's log channels.
 */
public class Logger2 {
    public static final Logger2 adLog = new Logger2("pangu-ad");
    public static final Logger2 videoLog = new Logger2("pangu-video");
    public static final Logger2 playableLog = new Logger2("pangu-playable");
    public static final Logger2 networkLog = new Logger2("pangu-network");
    public static final Logger2 postback = new Logger2("pangu-postback");
    public static final Logger2 dispatch = new Logger2("pangu-dispatch");

    private final String tag;

    Logger2(String tag) {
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
