package unnamed;

import android.os.Looper;

public class ThreadUtils {
    public ThreadUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        if(isMainThread()) {
            runnable.run();
        } else {
            AsyncThreadManager.getInstance().runOnUiThread(runnable);
        }

    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean post(Runnable runnable) {
        AsyncThreadManager.getInstance().post(runnable);
        return true;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        AsyncThreadManager.getInstance().postDelayed(runnable, delayMillis);
    }

    public static void postAtTime(Runnable runnable, long uptimeMillis) {
        AsyncThreadManager.getInstance().postAtTime(runnable, uptimeMillis);
    }
}
