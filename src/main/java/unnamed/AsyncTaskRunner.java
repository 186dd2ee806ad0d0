package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;

import com.android.milliam.utils.FieldReflector;

public class AsyncTaskRunner {

    public static volatile AsyncTaskRunner instance;
    public MessageQueue messageQueue;
    public WorkerPool executor;
    public HandlerThread thread;
    public Handler mainHandler;
    public int poolSize = 1;

    public AsyncTaskRunner() {
        poolSize = 2;
        if (poolSize > 6) poolSize = 6;
        this.executor = new WorkerPool();

        this.thread = new HandlerThread("commerce-single-async-thread");
        this.thread.start();
        new Handler(thread.getLooper());

        this.mainHandler = new Handler(Looper.getMainLooper());

        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.messageQueue = Looper.myQueue();
        } else {
            MessageQueue queue = null;
            try {
                Object qField = FieldReflector.getFieldValue(Looper.getMainLooper(), "mQueue");
                if (qField instanceof MessageQueue) {
                    queue = (MessageQueue) qField;

                }
            } catch (Throwable throwable) {
            }
            this.messageQueue = queue;

            if (queue == null) {
                // 反射取不到主线程队列时，在主线程中获取
                this.post(new Runnable() {
                    @Override
                    public void run() {
                        AsyncTaskRunner.this.messageQueue = Looper.myQueue();
                    }
                });
            }
        }
    }

    public static AsyncTaskRunner getInstance() {
        if (instance == null) {
            synchronized (AsyncTaskRunner.class) {
                if (instance == null) {
                    instance = new AsyncTaskRunner();
                }
            }
        }
        return instance;
    }

    public void post(Runnable r) {
        mainHandler.post(r);
    }

    public class WorkerPool extends TaskExecutor {

    }
}
