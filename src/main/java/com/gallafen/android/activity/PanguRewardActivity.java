package com.gallafen.android.activity;

import android.app.Activity;

/**
 * Shows a loaded own-network ad; its views and playback come with the ad activities' issue.
 */
public class PanguRewardActivity extends Activity {
}
