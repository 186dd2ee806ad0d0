/*
 * Routes stat events to three upload queues, now, common and lazy, each owned by an EventUploader
 * subclass created on first use. Events are turned into JSON and passed as Messages to one
 * UploadHandler that runs on its own HandlerThread; report and scheduleCheck post a check message
 * there. The EventQueueStore and UploadInterval are shared through AppComponents, and the upload
 * callbacks remove or retry stored events and reset or grow the retry state. A connectivity
 * receiver resets the retry state and triggers a check when the network returns, and clears each
 * queue's schedule when it is lost.
 */
package app.stats.upload;

import app.ad.flow.AdFactory;
import app.stat.AppComponents;
import app.stat.Priority;
import app.stat.Sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

import unnamed.UploadHost;
import unnamed.QueuedEvent;
import unnamed.BaseStatEvent;
import unnamed.EventQueueStore;
import unnamed.StatPrefs;
import unnamed.Uploader;

public class UploadManager implements UploadHost {

    public UploadHandler uploadHandler;

    public boolean connected;

    public static UploadManager instance;

    public Context context;

    public NowTaskManager nowTask;

    public CommonTaskManager commonTask;

    public LazyTaskManager lazyTask;

    public Uploader uploader;

    public TaskIdSets taskIdSets;

    public boolean isMainProcess = false;

    public EventQueueStore statStore;

    public void dispatch(BaseStatEvent request) {

        // Takes the type sets from AppComponents, creating them there if absent, so every manager
        // shares one copy.
        if (taskIdSets == null) {

            AppComponents components = Sdk.instance.config;

            if (components.taskIdSets == null) {

                components.taskIdSets = new TaskIdSets();
            }

            taskIdSets = components.taskIdSets;
        }

        if (taskIdSets == null) {

            taskIdSets = new TaskIdSets();
        }

        Priority priority;

        // Active types are checked first, so a type in several sets goes to the common queue.
        if (taskIdSets.activeTypes.contains(request.type)) {

            priority = Priority.common;

        } else if (taskIdSets.nowTypes.contains(request.type)) {

            priority = Priority.now;

        } else if (taskIdSets.lazyTypes.contains(request.type)) {

            // A missing or non-Integer install_hours counts as 25 and goes lazy; 24 or less stays
            // common.
            Number installHours = request.data.numbers.get("install_hours");

            // installs older than a day are sent lazily
            int hours = installHours instanceof Integer ? installHours.intValue() : 25;

            priority = hours > 24 ? Priority.lazy : Priority.common;

        } else {

            priority = Priority.common;
        }

        if (priority == Priority.now) {

            postNow(request);

        } else if (priority == Priority.common) {

            postCommon(request);

        } else if (priority == Priority.lazy) {

            postLazy(request);

        } else {

            postCommon(request);
        }
    }

    /**
     * Message 10 is handled by UploadHandler on the upload thread.
     */
    public void scheduleCheck() {

        Handler handler = getUploadHandler();

        Message message = Message.obtain();

        message.what = 10;

        handler.sendMessage(message);
    }

    public EventQueueStore getStatStore() {

        if (statStore == null) {

            if (EventQueueStore.instance == null) {

                // The double-checked lock keeps one EventQueueStore per process. The isMainProcess of
                // whichever manager creates it first is the one used.
                synchronized (EventQueueStore.class) {

                    if (EventQueueStore.instance == null) {

                        EventQueueStore.instance = new EventQueueStore(context, isMainProcess);
                    }
                }
            }

            statStore = EventQueueStore.instance;
        }

        return statStore;
    }

    /**
     * Adds JSON straight to the matching queue, bypassing shouldAccept and the message path; any
     * priority other than now or lazy goes to the common queue.
     */
    public void report(Priority priority, JSONObject e) {

        if (e == null) return;

        if (priority == Priority.now) {

            getNowTask().getEventQueue().add(Priority.now, e);

        } else if (priority == Priority.lazy) {

            getLazyTask().getEventQueue().add(Priority.lazy, e);

        } else {

            getCommonTask().getEventQueue().add(Priority.common, e);
        }

        scheduleCheck();
    }

    /**
     * The three post methods differ only in message code: 2 here, 1 for common, 3 for lazy.
     */
    public void postNow(BaseStatEvent request) {

        if (shouldAccept(request)) {

            Handler handler = getUploadHandler();

            Message message = Message.obtain();

            message.what = 2;

            message.obj = request.toJson();

            handler.sendMessage(message);
        }
    }

    public void postCommon(BaseStatEvent request) {

        if (shouldAccept(request)) {

            Handler handler = getUploadHandler();

            Message message = Message.obtain();

            message.what = 1;

            message.obj = request.toJson();

            handler.sendMessage(message);
        }
    }

    public void postLazy(BaseStatEvent request) {

        if (shouldAccept(request)) {

            Handler handler = getUploadHandler();

            Message message = Message.obtain();

            message.what = 3;

            message.obj = request.toJson();

            handler.sendMessage(message);
        }
    }

    public final NowTaskManager getNowTask() {

        if (nowTask == null) {

            nowTask = new NowTaskManager(context, this);
        }

        return nowTask;
    }

    public final CommonTaskManager getCommonTask() {

        if (commonTask == null) {

            commonTask = new CommonTaskManager(context, this);
        }

        return commonTask;
    }

    public final LazyTaskManager getLazyTask() {

        if (lazyTask == null) {

            lazyTask = new LazyTaskManager(context, this);
        }

        return lazyTask;
    }

    /**
     * Rejects only a null request; it also makes sure the shared Uploader exists before the first
     * post.
     */
    public final boolean shouldAccept(BaseStatEvent request) {

        if (request == null) {

            return false;
        }

        if (uploader == null) {

            AppComponents components = Sdk.instance.config;

            if (components.uploader == null) {

                components.uploader = new Uploader(components);
            }

            uploader = components.uploader;
        }

        return true;
    }

    public UploadInterval uploadInterval;

    /**
     * The backoff state is shared through AppComponents, so resets here are visible to every user
     * of it.
     */
    public final UploadInterval getUploadInterval() {

        if (uploadInterval == null) {

            AppComponents components = Sdk.instance.config;

            if (components.uploadInterval == null) {

                components.uploadInterval = new UploadInterval();
            }

            uploadInterval = components.uploadInterval;
        }

        return uploadInterval;
    }

    /**
     * Keeps the application context so the registered receiver does not hold an Activity;
     * initMainProcess runs first and throws if the stat prefs store is missing.
     */
    public UploadManager(Context context) {

        this.context = context.getApplicationContext();

        initMainProcess();

        IntentFilter filter = new IntentFilter();

        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        this.context.registerReceiver(connectivityReceiver, filter);
    }

    public final void initMainProcess() {

        if (((StatPrefs) Sdk.instance.config.getStatPrefs()).getStore() == null) {

            throw new NullPointerException();
        }

        String processName = AdFactory.getProcessName(context.getApplicationContext());

        // The main process is the one whose name equals the package name.
        boolean mainProcess = context.getPackageName().equals(processName);

        if (!TextUtils.isEmpty(null)) {

            throw new NullPointerException();
        }

        this.isMainProcess = mainProcess;
    }

    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }

            if (AdFactory.isNetworkAvailable(context)) {

                // Regaining the network clears the backoff so the next check does not wait.
                setConnected(UploadManager.this, true);

                if (getUploadInterval() != null) {

                    UploadInterval interval = getUploadInterval();

                    interval.lastCheckTime = 0L;

                    interval.retryCount = 0;
                }

                scheduleCheck();

            } else {

                setConnected(UploadManager.this, false);

                // Only managers already created are cleared; none are created here.
                if (nowTask != null) {

                    nowTask.clearScheduled();
                }

                if (commonTask != null) {

                    commonTask.clearScheduled();
                }

                if (lazyTask != null) {

                    lazyTask.clearScheduled();
                }
            }
        }
    };

    @Override
    public EventQueueStore getEventQueueStore() {

        return getStatStore();
    }

    @Override
    public void onEventsUploaded(List<QueuedEvent> items) {

        // Sent events are removed from the store; failed ones are returned for retry below.
        getStatStore().removeAll(items);
    }

    @Override
    public void onUploadSucceeded() {

        getUploadInterval().lastCheckTime = 0L;

        getUploadInterval().retryCount = 0;
    }

    @Override
    public void onEventsFailed(List<QueuedEvent> items) {

        getStatStore().retryAll(items);
    }

    @Override
    public void onUploadFailed() {

        // Uses elapsedRealtime so wall-clock changes do not affect the backoff.
        getUploadInterval().lastCheckTime = SystemClock.elapsedRealtime();

        getUploadInterval().retryCount++;
    }

    /**
     * Checks again, so the rest of the queue or a failed batch is sent after the next interval.
     */
    @Override
    public void onUploadCompleted(boolean success) {

        scheduleCheck();
    }

    public static boolean setConnected(UploadManager u, boolean connected) {

        // Returns the value just assigned.
        return u.connected = connected;
    }

    public UploadHandler getUploadHandler() {

        // Created on first use; later calls reuse the same thread and handler.
        if (uploadHandler == null) {

            HandlerThread thread = new HandlerThread(HandlerThread.class.getName() + hashCode()
                    , 1);

            thread.start();

            uploadHandler = new UploadHandler(this, thread.getLooper());
        }

        return uploadHandler;
    }
}
