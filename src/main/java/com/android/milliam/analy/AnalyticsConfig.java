package com.android.milliam.analy;

/**
 * The stat SDK's switch for its event log (ConfigReader).
 */
public interface AnalyticsConfig {
    /**
     * Whether ConfigReader writes its event log.
     */
    boolean isEnabled();
}
