// Stand-in for the Unity engine's player view: a plain FrameLayout that the activity hosts. It
// records the lifecycle and input it is given instead of running a game.
package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    public final List<String> calls = new ArrayList<>();

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public boolean injectEvent(KeyEvent event) {
        calls.add("key " + event.getKeyCode());
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        calls.add("motion " + event.getActionMasked());
        return true;
    }

    public void configurationChanged(Configuration config) {
        calls.add("configurationChanged");
    }

    public void newIntent(Intent intent) {
        calls.add("newIntent");
    }

    public void windowFocusChanged(boolean hasFocus) {
        calls.add("windowFocusChanged " + hasFocus);
    }

    public void pause() {
        calls.add("pause");
    }

    public void resume() {
        calls.add("resume");
    }

    public void lowMemory() {
        calls.add("lowMemory");
    }

    public void destroy() {
        calls.add("destroy");
    }
}
