package com.android.milliam.analy;

import android.content.Context;

/**
 * Gives ConfigReader the app context (Analytics).
 */
public interface ContextHolder {
    /**
     * Analytics returns the SDK's stored app context.
     */
    Context getContext();
}
