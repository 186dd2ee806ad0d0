/*
 * Holds the application context and a private SharedPreferences file shared by the statistics
 * components, and creates several of those components on first request. It passes itself to each
 * one so they all reach the same context and preferences. Fields these getters do not create are
 * set elsewhere.
 */
package app.stat;

import app.alive.ActivityFilter;
import app.alive.AliveReporter;
import app.stats.upload.BatchConfig;
import app.stats.upload.TaskIdSets;
import app.stats.upload.UploadInterval;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AbTestGroups;
import unnamed.AbTestGroupsImpl;
import unnamed.ChannelRegistry;
import unnamed.DeviceParams;
import unnamed.Initializable;
import unnamed.SettingsStore;
import unnamed.StatPrefs;
import unnamed.Uploader;

public class AppComponents {
    public Context appContext;
    public SharedPreferences prefs;
    public StatPrefs statPrefs;
    public AbTestGroups abTestGroups;
    public ChannelRegistry channelRegistry;
    public AliveReporter aliveReporter;
    public ActivityFilter activityFilter;
    public TaskIdSets taskIdSets;
    public BatchConfig batchConfig;
    public DeviceParams deviceParams;
    public Uploader uploader;
    public UploadInterval uploadInterval;
    public SettingsStore settingsStore;

    public Context getAppContext() {
        return appContext;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * Each lazy getter builds its component on the first call and returns that same instance
     * afterwards.
     */
    public AbTestGroups getAbTestGroups() {
        if (abTestGroups == null) {
            abTestGroups = new AbTestGroupsImpl(this);
        }
        return abTestGroups;
    }

    public ChannelRegistry getChannelRegistry() {
        if (channelRegistry == null) {
            channelRegistry = new ChannelRegistry(this);
        }
        return channelRegistry;
    }

    public BatchConfig getBatchConfig() {
        if (batchConfig == null) {
            batchConfig = new BatchConfig(this);
        }
        return batchConfig;
    }

    /**
     * Returns the StatPrefs instance under its Initializable type.
     */
    public Initializable getStatPrefs() {
        if (statPrefs == null) {
            statPrefs = new StatPrefs(this);
        }
        return statPrefs;
    }

    /**
     * Keeps the application context rather than the caller's, so an Activity passed in is not
     * retained.
     */
    public AppComponents(Context context) {
        appContext = context.getApplicationContext();
        prefs = appContext.getSharedPreferences("pangu_stat", Context.MODE_PRIVATE);
    }
}
