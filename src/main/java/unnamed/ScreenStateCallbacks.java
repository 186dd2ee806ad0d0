package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import com.android.milliam.analy.StringDecoder;

@TargetApi(14)
abstract class ScreenStateCallbacks implements Application.ActivityLifecycleCallbacks, DelayedTaskHandler.Task {

    boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context
                .getSystemService(StringDecoder.decode("NB0YFQI="));
        if (pm == null) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return pm.isInteractive();
        } else {
            return pm.isScreenOn();
        }
    }

    app.stat.Sdk statSdk;
    DelayedTaskHandler taskHandler;

    ScreenStateCallbacks(app.stat.Sdk statSdk, DelayedTaskHandler taskHandler) {
        this.statSdk = statSdk;
        this.taskHandler = taskHandler;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    // The delayed task, run some seconds after the app left the foreground.
    @Override
    public void run() {
        onSessionTick();
    }

    void onSessionTick() {

    }

    public void release() {

    }
}
