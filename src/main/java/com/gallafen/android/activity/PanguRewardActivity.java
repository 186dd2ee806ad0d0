package com.gallafen.android.activity;

import ads.sdk.core.ui.AdActivity;
import app.ad.view.CloseConfirmView;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * The own network's rewarded ad: the reward comes when the video completes, and closing before
 * that asks first.
 */
public class PanguRewardActivity extends AdActivity {
    public FrameLayout confirmLayer;

    @Override
    protected int endShowType() {
        return 13;
    }

    @Override
    public void onCloseRequested() {
        // With no video there is nothing to confirm, so close at once.
        if (videoView == null) {
            super.onCloseRequested();
        } else if (confirmLayer == null) {
            // Paused first so the video does not play on under the dialog.
            videoView.pause();
            confirmLayer = new FrameLayout(this);
            confirmLayer.setBackgroundColor(Color.parseColor("#99000000"));
            // Clickable so taps on the dim area don't reach the ad beneath.
            confirmLayer.setClickable(true);
            CloseConfirmView confirm = new CloseConfirmView(this, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(confirm.getLayoutParams().width, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            confirm.setBtCloseListener(v -> finish());
            confirm.setBtContinueListener(v -> {
                container.removeView(confirmLayer);
                // Cleared so the next close request builds the confirmation again.
                confirmLayer = null;
                videoView.start();
            });
            confirmLayer.addView(confirm, params);
            container.addView(confirmLayer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
