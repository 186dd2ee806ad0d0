package com.widget.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A blank, see-through activity for showing a full-screen ad when the app has none in front.
 */
public class MaActivity extends Activity {
    /**
     * Only one start can wait; a second start before onCreate replaces the first callback.
     */
    private static ActivityCallback pending;

    public interface ActivityCallback {
        void onActivityReady(Activity activity);

        void onActivityFailed();
    }

    public static void start(Context context, ActivityCallback callback) {
        if (context == null) {
            callback.onActivityFailed();
            return;
        }
        pending = callback;
        try {
            // NEW_TASK since context need not be an Activity.
            context.startActivity(new Intent(context, MaActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // Cleared so a later launch does not call this failed callback.
            pending = null;
            callback.onActivityFailed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCallback callback = pending;
        // Cleared before the call, so a recreated activity does not call it again.
        pending = null;
        if (callback != null) callback.onActivityReady(this);
    }
}
