package com.gallafen.android.sdk;

/**
 * The format of a zone, as the zone config and the bid request give it.
 */
public enum AdFormat {
    /**
     * These numbers come from zone config and bid requests, so never renumber them.
     */
    DEFAULT(0),
    VIDEO(1),
    BANNER_VIDEO(2),
    TARGET_FORMAT(3),
    INTERSTITIAL(4),
    REWARD(5);

    private final int value;

    AdFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static AdFormat fromValue(int value) {
        for (AdFormat format : values()) {
            if (format.value == value) return format;
        }
        // Unknown numbers map to DEFAULT, so the result is never null.
        return DEFAULT;
    }
}
