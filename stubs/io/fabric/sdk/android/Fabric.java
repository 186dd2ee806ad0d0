package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for Fabric (not served by a registry): starts its kits; the started instance keeps
 * the context, the kits and the debuggable flag it was built with.
 */
public class Fabric {

    public static Fabric started;

    public final Context context;
    public final Crashlytics[] kits;
    public final boolean debuggable;

    private Fabric(Builder builder) {
        context = builder.context;
        kits = builder.kits;
        debuggable = builder.debuggable;
    }

    public static synchronized Fabric with(Fabric fabric) {
        started = fabric;
        return fabric;
    }

    public static class Builder {
        private final Context context;
        private Crashlytics[] kits = new Crashlytics[0];
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder kits(Crashlytics... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(this);
        }
    }
}
