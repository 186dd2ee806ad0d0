// Stand-in for Google Mobile Ads: the ad formats the app asks signals for.
package com.google.android.gms.ads;

public enum AdFormat { INTERSTITIAL, REWARDED }
