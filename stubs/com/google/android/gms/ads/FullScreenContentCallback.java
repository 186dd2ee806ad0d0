// Stand-in for Google Mobile Ads: the events of a full-screen ad; the app overrides those it uses.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() { }

    public void onAdImpression() { }

    public void onAdFailedToShowFullScreenContent(AdError adError) { }

    public void onAdDismissedFullScreenContent() { }
}
