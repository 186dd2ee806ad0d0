package unnamed;

import android.content.Context;

import app.ad.flow.AdFactory;

/**
 * Base of the parts of a bid request that describe this device and app.
 */
public abstract class BaseInfoCollector {
    /**
     * Every collector reads the application context that AdFactory holds.
     */
    protected Context getContext() {
        return AdFactory.getAppContext().context;
    }
}
