// Stand-in for the Unity Ads SDK's SCAR error: its kind and the ad it is about.
package com.unity3d.scar.adapter.common;

public class bx93j {
    public final String kind;
    public final Object adMetadata;

    private bx93j(String kind, Object adMetadata) {
        this.kind = kind;
        this.adMetadata = adMetadata;
    }

    /** The ad was shown before it loaded. */
    public static bx93j bx93j(Object adMetadata) {
        return new bx93j("ad not loaded", adMetadata);
    }

    /** The ad was loaded without a signal. */
    public static bx93j vrvp2(Object adMetadata) {
        return new bx93j("no signal", adMetadata);
    }
}
