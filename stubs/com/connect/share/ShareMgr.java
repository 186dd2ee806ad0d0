// Stand-in for the share/fission SDK's manager: keeps the state the calls set.
package com.connect.share;

import android.app.Activity;

import com.connect.share.interf.IShareCallback;

import java.util.ArrayList;
import java.util.List;

public class ShareMgr {
    public static final ShareMgr sInstance = new ShareMgr();
    private Activity activity;
    private boolean appSwitch;
    private boolean gameInited;
    private int shareType = -1;
    private final List<IShareCallback> listeners = new ArrayList<>();

    public void OnActivityCreate(Activity activity) {
        this.activity = activity;
    }

    public void OnActivityDestroy() {
        this.activity = null;
    }

    public void OnGameInit() {
        gameInited = true;
    }

    public void CheckShare() {
    }

    public void SetShareAppSwitch(boolean on) {
        appSwitch = on;
    }

    public void AddFissionAppListener(IShareCallback callback) {
        listeners.add(callback);
    }

    public void EnterShare(int type) {
        shareType = type;
    }
}
