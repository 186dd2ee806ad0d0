/*
 * Keeps a process-wide statistics SDK instance that owns the app components and a DataHolder of
 * report tasks, timed requests and report jobs. init must run first. It creates the singleton,
 * replaces its components with fresh ones for the given context, ensures the upload manager and
 * alive reporter exist, and registers activity lifecycle callbacks once. createEvent builds a
 * report task, stamps it through fillCommonParams with app, version, network, install-age and A/B
 * test fields, and records it. The remove and find methods act on the same DataHolder and do
 * nothing when it has not been created.
 */
package app.stat;

import app.ad.flow.AdFactory;
import app.alive.AliveReporter;
import app.stats.upload.UploadManager;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import unnamed.AbTestGroupsImpl;
import unnamed.ActivateInfo;
import unnamed.BaseHolder;
import unnamed.BaseStatEvent;
import unnamed.ChannelRegistry;
import unnamed.ConfigHolder;
import unnamed.DataHolder;
import unnamed.DeviceParams;
import unnamed.LifecycleDispatcher;
import unnamed.TimedRequest;
import unnamed.ReportJob;
import unnamed.ReportTask;
import unnamed.StatPrefs;

public class Sdk {

    /**
     * Null until init runs; getInstance returns it as is.
     */
    public static Sdk instance;

    public DataHolder dataHolder;
    public AppComponents config;
    public LifecycleDispatcher lifecycleCallbacks;

    /**
     * The task is added only if no equal one is already held, but the new task is returned either
     * way.
     */
    public ReportTask createEvent(int type, String key) {
        ReportTask task = new ReportTask(type, key);
        fillCommonParams(task);
        DataHolder holder = getDataHolder();
        if (!holder.reportTasks.contains(task)) {
            holder.reportTasks.add(task);
        }
        return task;
    }

    /**
     * Returns the same request object, untouched when there is no config yet; the fields are
     * written once for each registered channel, using that channel's components.
     */
    public final BaseStatEvent fillCommonParams(BaseStatEvent request) {
        if (config == null) {
            return request;
        }
        ChannelRegistry channelRegistry = config.getChannelRegistry();
        if (channelRegistry == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        for (BaseHolder channel : channelRegistry.channels) {
            ConfigHolder configHolder = (ConfigHolder) channel;
            if (configHolder == null) {
                throw null;
            }
            AppComponents configComponent = configHolder.config;
            // Device params are created on first use and kept on the channel's components.
            if (configComponent.deviceParams == null) {
                configComponent.deviceParams = new DeviceParams(configComponent);
            }
            DeviceParams deviceParams = configComponent.deviceParams;
            request.signed = false;
            request.put("app_id", AdFactory.getAppContext().info.appId);
            request.put("is_upgrade_user", deviceParams.currentVersion > deviceParams.firstVersion ? 1 : 0);
            request.put("version_name", deviceParams.versionName);
            request.put("version_code", deviceParams.versionCode);
            request.put("sdk_version_name", com.gallafen.android.SdkInfo.getSdkVersionName());
            int connectionType = AdFactory.getConnectionType(configComponent.appContext);
            request.put("connectiontype", connectionType);
            request.put("ua", System.getProperty("http.agent"));
            int installDays = ActivateInfo.getActivatedDays(deviceParams.components.appContext, System.currentTimeMillis());
            request.put("install_days", installDays);
            Context installContext = deviceParams.components.appContext;
            long now = System.currentTimeMillis();
            // hours since activation, counted from 1
            int installHours = 1;
            // The lock on the ActivateInfo class serialises reads of the activation record.
            // Example: activation 2.5 h ago gives 2 + 1 = 3; a time at or before activation keeps
            // 1.
            synchronized (ActivateInfo.class) {
                long activateTime = ActivateInfo.getInstance(installContext, now).activateTime;
                if (now > activateTime) {
                    int hours = (int) ((now - activateTime) / DateUtils.HOUR_IN_MILLIS) + 1;
                    if (hours >= 1) {
                        installHours = hours;
                    }
                }
            }
            request.put("install_hours", installHours);
            AbTestGroupsImpl abTestGroups = (AbTestGroupsImpl) configComponent.getAbTestGroups();
            int abTest = abTestGroups.abTest;
            // A cached value of zero or below is refreshed from preferences; the local value falls
            // back to -1 when the key is absent.
            if (abTest <= 0) {
                abTestGroups.abTest = abTestGroups.config.prefs.getInt("service_ab_test", abTest);
                abTest = abTestGroups.config.prefs.getInt("service_ab_test", -1);
            }
            AbTestGroupsImpl secondAbTestGroups = (AbTestGroupsImpl) configComponent.getAbTestGroups();
            int secondAbTest = secondAbTestGroups.secondAbTest;
            if (secondAbTest <= 0) {
                secondAbTestGroups.secondAbTest = secondAbTestGroups.config.prefs.getInt("second_service_ab_test", secondAbTest);
                secondAbTest = secondAbTestGroups.config.prefs.getInt("second_service_ab_test", -1);
            }
            // The second test group, when above -1, overrides the first: first 3 with second 5
            // sends 5, while an absent second sends 3; abtest is omitted when the result is -1.
            if (secondAbTest > -1) {
                abTest = secondAbTest;
            }
            if (abTest != -1) {
                request.put("abtest", abTest);
            }
            request.signed = false;
        }
        return request;
    }

    public void removeEvent(ReportTask task) {
        DataHolder holder = dataHolder;
        if (holder == null) {
            return;
        }
        if (!holder.reportTasks.isEmpty()) {
            holder.reportTasks.remove(task);
        }
    }

    public void removeCallback(TimedRequest callback) {
        DataHolder holder = dataHolder;
        if (holder == null) {
            return;
        }
        if (!holder.timedRequests.isEmpty()) {
            holder.timedRequests.remove(callback);
        }
    }

    /**
     * Returns the first job whose type and key both match, or null when none matches or no holder
     * exists.
     */
    public ReportJob findEvent(int type, String key) {
        ReportJob ret = null;
        DataHolder holder = dataHolder;
        if (holder == null) {
            return null;
        }
        if (!holder.reportJobs.isEmpty()) {
            for (ReportJob job : holder.reportJobs) {
                if (type == job.type && job.key.equals(key)) {
                    ret = job;
                    break;
                }
            }
        }
        return ret;
    }

    public void removeRecord(ReportJob job) {
        DataHolder holder = dataHolder;
        if (holder == null) {
            return;
        }
        if (!holder.reportJobs.isEmpty()) {
            holder.reportJobs.remove(job);
        }
    }

    public DataHolder getDataHolder() {
        if (dataHolder == null) {
            dataHolder = new DataHolder();
        }
        return dataHolder;
    }

    public static Sdk getInstance() {
        return instance;
    }

    public AppComponents getConfig() {
        return config;
    }

    /**
     * Each call builds new components and puts them on the shared instance, even when the instance
     * already exists.
     */
    public static Sdk init(Context context) {
        AppComponents newComponents = new AppComponents(context);
        if (instance == null) {
            synchronized (Sdk.class) {
                if (instance == null) {
                    instance = new Sdk();
                }
            }
        }
        Sdk app = instance;
        app.config = newComponents;
        Context appContext = newComponents.getAppContext();
        // Double-checked locking so only one upload manager is created across threads.
        if (UploadManager.instance == null) {
            synchronized (UploadManager.class) {
                if (UploadManager.instance == null) {
                    UploadManager.instance = new UploadManager(appContext);
                }
            }
        }
        AppComponents appComponents = app.config;
        // New components carry no alive reporter yet; canRun is called with the app context before
        // one is built.
        if (appComponents.aliveReporter == null) {
            AliveReporter.canRun(appComponents.appContext);
            appComponents.aliveReporter = new AliveReporter(appComponents);
        }
        // Creates StatPrefs if needed; null components end init with a NullPointerException.
        if (((StatPrefs) app.config.getStatPrefs()).getComponents() == null) {
            throw null;
        }
        // Lifecycle callbacks are registered only once per instance, and only on API 14 or later,
        // where this registration exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && app.lifecycleCallbacks == null) {
            app.lifecycleCallbacks = new LifecycleDispatcher(app);
            ((Application) app.config.appContext.getApplicationContext()).registerActivityLifecycleCallbacks(app.lifecycleCallbacks);
        }
        return instance;
    }
}
