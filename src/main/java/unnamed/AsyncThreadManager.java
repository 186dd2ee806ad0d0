package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import com.android.milliam.utils.FieldReflector;
import com.android.milliam.utils.TextDecoder;

import java.util.concurrent.TimeUnit;

public class AsyncThreadManager {

    private static volatile AsyncThreadManager instance;

    private HandlerThread workerThread;
    private Handler mainHandler;
    private Handler workerHandler;
    private int poolSize = 1;

    private MessageQueue mainQueue;

    private TaskExecutor executor;

    static {
        TextDecoder.decode("MBodFRENMRctDgA=");
        TextDecoder.decode("JQEWHhNEGg8wBA0I");
    }

    private AsyncThreadManager() {
        poolSize = 2;
        if (poolSize > 6) poolSize = 6;
        this.executor = new ThreadPool();

        this.workerThread = new HandlerThread(TextDecoder.decode("JQEWHhNEGg8wBA0I"));
        this.workerThread.start();
        this.workerHandler = new Handler(workerThread.getLooper());

        this.mainHandler = new Handler(Looper.getMainLooper());

        if(Looper.getMainLooper() == Looper.myLooper()) {
            mainQueue = Looper.myQueue();
        } else {
            MessageQueue queue = null;
            try {
                Object qField = FieldReflector.getFieldValue(Looper.getMainLooper(), TextDecoder.decode("KSMaFQUM"));
                if (qField instanceof MessageQueue) {
                    queue = (MessageQueue) qField;

                }
            } catch (Throwable ignore) {
                // We'll post a callback to Main later in this case.
            }
            mainQueue = queue;

            if (queue == null) {
                // If we couldn't get the main message queue via reflection, then post a callback
                // to the UI thread to get it there directly.
                post(new Runnable() {
                    @Override
                    public void run() {
                        mainQueue = Looper.myQueue();
                    }
                });
            }
        }
    }

    public static AsyncThreadManager getInstance() {
        if (instance == null) {
            synchronized (AsyncThreadManager.class) {
                if (instance == null) {
                    instance = new AsyncThreadManager();
                }
            }
        }
        return instance;
    }

    public void post(Runnable r) {
        mainHandler.post(r);
    }

    public void runOnUiThread(Runnable r) {
        mainHandler.post(r);
    }

    public void postAtTime(Runnable r, long uptimeMillis) {
        mainHandler.postAtTime(r, uptimeMillis);
    }

    public void postDelayed(Runnable r, long delayMs) {
        mainHandler.postDelayed(r, delayMs);
    }

    public void execute(Runnable r) {
        executor.execute(r);
    }

    public void executeDelayed(Runnable r, long delayMs) {
        workerHandler.postDelayed(r, delayMs);
    }
    private class ThreadPool extends TaskExecutor {

        @Override
        protected ExecutorManager createExecutor() {
            ExecutorManager poolExecutor =
                    ExecutorManager.create(TextDecoder.decode("MBodFRENMRctDgA="), poolSize, 6, 60L, TimeUnit.SECONDS, false, createExecutionHooks());
            poolExecutor.setCoreThreadTimeOut(true);

            return poolExecutor;
        }

    }
}
