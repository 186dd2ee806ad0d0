package adsdk.report.retry.policy;

/**
 * What to do with an event whose upload failed.
 */
public enum ErrorPolicy {
    RETRY,
    FAIL,
    DISCARD
}
