/*
 * Holds upload batching limits, starting from defaults and overriding each one from the stat prefs
 * store. A value that is zero or negative in the store falls back to its default, so every field
 * stays positive. The lazy interval and lazy cache size are not exposed by the interface methods
 * and are read directly from the fields.
 */
package app.stats.upload;

import app.stat.AppComponents;
import unnamed.BatchLimits;
import unnamed.Initializable;
import unnamed.StatPrefs;

public class BatchConfig implements BatchLimits {

    public int upMaxCount = 40;

    public int comIntervalWifi = 30 * 1000;

    public int comIntervalNet = 2 * 60 * 1000;

    public int lazyInterval = 2 * 3600 * 1000;

    public int comMaxCacher = 80;

    public int lazyMaxCacher = 80;

    public BatchConfig(AppComponents components) {

        Initializable store = components.getStatPrefs();

        // With no store, every field keeps its default.
        if (store == null) {

            return;
        }

        StatPrefs configStore = (StatPrefs) store;

        upMaxCount = configStore.getInt("up_max_count", upMaxCount);

        // A stored 0 or -5 becomes 40; the other fields follow the same rule.
        upMaxCount = upMaxCount > 0 ? upMaxCount : 40;


        comIntervalWifi = configStore.getInt("com_interval_wifi", comIntervalWifi);

        comIntervalWifi = comIntervalWifi > 0 ? comIntervalWifi : 30 * 1000;

        comIntervalNet = configStore.getInt("com_interval_net", comIntervalNet);

        comIntervalNet = comIntervalNet > 0 ? comIntervalNet : 2 * 60 * 1000;

        lazyInterval = configStore.getInt("lazy_interval", lazyInterval);

        // Default is 7,200,000 ms, two hours, the same value as the field initializer.
        lazyInterval = lazyInterval > 0 ? lazyInterval : 60 * 60 * 1000 * 2;

        comMaxCacher = configStore.getInt("com_max_cacher", comMaxCacher);

        comMaxCacher = comMaxCacher > 0 ? comMaxCacher : 80;

        lazyMaxCacher = configStore.getInt("lazy_max_cacher", lazyMaxCacher);

        lazyMaxCacher = lazyMaxCacher > 0 ? lazyMaxCacher : 80;
    }

    @Override
    public int getBatchSize() {
        return upMaxCount;
    }

    @Override
    public int getWifiInterval() {
        return comIntervalWifi;
    }

    /**
     * Returns the non-wifi send interval, com_interval_net.
     */
    @Override
    public int getTimeout() {
        return comIntervalNet;
    }

    @Override
    public int size() {
        return comMaxCacher;
    }
}
