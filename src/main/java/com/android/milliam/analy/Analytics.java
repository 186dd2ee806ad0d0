package com.android.milliam.analy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.alive.ActivityFilter;
import app.alive.ManifestActivityFilter;
import app.stat.AppComponents;
import app.stat.Sdk;
import unnamed.ConfigReader;
import unnamed.DataHolder;
import unnamed.ReportJob;
import unnamed.ReportTask;

/**
 * The stat SDK (app.stat.Sdk) as the game bridge and the session trackers call it.
 */
public class Analytics implements ContextHolder {

    private static Analytics instance;
    private static Session session;
    private ConfigReader config;

    /**
     * Every other call reaches Sdk.instance, so this must run first.
     */
    public static void init(Context context) {
        Sdk.init(context);
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    @Override
    public Context getContext() {
        return Sdk.instance.config.appContext;
    }

    public ReportTask newEvent(int type, String name) {
        return Sdk.instance.createEvent(type, name);
    }

    public ConfigReader getConfig() {
        if (config == null) {
            config = new ConfigReader(this);
        }
        return config;
    }

    public SharedPreferences getPrefs() {
        return Sdk.instance.config.getPrefs();
    }

    /** The manifest's launcher and declared activities. */
    public ActivityFilter getActivityFilter() {
        AppComponents components = Sdk.instance.config;
        // Built once and stored on the shared config, so later calls reuse it.
        if (components.activityFilter == null) {
            components.activityFilter = new ManifestActivityFilter(components.appContext);
        }
        return components.activityFilter;
    }

    public static ReportJob findEvent(int type, String key) {
        return Sdk.instance.findEvent(type, key);
    }

    /**
     * Returns the existing job for this type and key, and adds a new one only when none exists.
     */
    public static ReportJob createEvent(int type, String key) {
        ReportJob job = findEvent(type, key);
        if (job == null) {
            job = new ReportJob(type, key);
            Sdk.instance.getDataHolder().reportJobs.add(job);
        }
        return job;
    }

    /**
     * Same as createEvent, so it never returns null.
     */
    public static ReportJob getEvent(int type, String key) {
        return createEvent(type, key);
    }

    /**
     * Named events use type 511.
     */
    public static ReportJob getNamedEvent(String key) {
        return createEvent(511, key);
    }

    public static DataHolder getLifecycleRecorder() {
        return Sdk.instance.getDataHolder();
    }

    /**
     * One session per process; each start gives it a new id.
     */
    public static synchronized Session getSession() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    /** The app's time in the foreground; each start gives a new id. */
    public static class Session {
        private String id;
        public long startTime;
        public long stopTime;

        /**
         * Also clears the stop time, so stopTime 0 means the session is running or was never
         * stopped.
         */
        public void start() {
            id = UUID.randomUUID().toString();
            startTime = System.currentTimeMillis();
            stopTime = 0;
        }

        public void stop() {
            // The id stays until the next start.
            stopTime = System.currentTimeMillis();
        }

        public String getId() {
            return id;
        }
    }
}
