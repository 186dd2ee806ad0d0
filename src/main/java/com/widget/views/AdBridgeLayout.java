/*
 * Extends NativeAdLayout with an AdBridgeHelper that is created in every constructor and kept in
 * step with the ad data. setAdData passes the session to the superclass first and then to the
 * helper. clearAdData clears the superclass field first and then the helper.
 */
package com.widget.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import unnamed.AdBridgeHelper;
import unnamed.AdSession;

public class AdBridgeLayout extends NativeAdLayout {

    AdBridgeHelper bridge;

    public AdBridgeLayout(@NonNull Context context) {
        super(context);
        initBridge();
    }

    public AdBridgeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBridge();
    }

    public AdBridgeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBridge();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AdBridgeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBridge();
    }

    private void initBridge() {
        // Each constructor calls this, so bridge is non-null before setAdData or clearAdData can
        // run.
        bridge = new AdBridgeHelper(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only defers to the superclass; the bridge is cleared through clearAdData, not on detach.
        super.onDetachedFromWindow();
    }

    @Override
    public void clearAdData() {
        super.clearAdData();
        bridge.clear();
    }

    @Override
    public void setAdData(AdSession adSession) {
        super.setAdData(adSession);
        bridge.setAdData(adSession);
    }
}
