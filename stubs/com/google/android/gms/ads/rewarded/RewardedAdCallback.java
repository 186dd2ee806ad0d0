// Stand-in for Google Mobile Ads' older rewarded callback (nothing the app overrides).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
}
