// Stand-in for AppLovin's legacy ad: the ad a dialog renders.
package com.applovin.sdk;

public class AppLovinAd {
}
