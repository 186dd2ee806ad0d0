package com.android.milliam.analy;

/**
 * Constants of the stat SDK.
 */
public final class AnalyticsConstants {
    /**
     * Tag for the stat SDK's log lines.
     */
    public static final String LOG_TAG = AnalyticsStrings.decode("");
}
