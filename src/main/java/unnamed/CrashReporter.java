package unnamed;

import android.content.Context;

import com.android.milliam.utils.DebugLog;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class CrashReporter {

    public static boolean isCrashlyticsAvailable() {
        try {
            Class.forName(com.android.milliam.analy.TextCipher.decode("Jx0CXhcGAQAuBEIKLQAKEhEaC0khEw0fLB4WBBkKHUkECB4JJhMcFTMbDxQqDRUYLREc"));
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static boolean isFabricAvailable() {
        try {
            Class.forName(com.android.milliam.analy.TextCipher.decode("LR1BFhELHA4hTx8IL1wOHhQbAQ4mTyoNJgAGEw=="));
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public synchronized static CrashReporter getInstance(){
        return new CrashReporter();
    }

    public void init(Context context){
        try {
            if (isFabricAvailable()) {
                Fabric.with(new Fabric.Builder(context)
                    .kits(new Crashlytics())
                    .debuggable(DebugLog.isEnabled())
                    .build());
            } else {
                isCrashlyticsAvailable();
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
