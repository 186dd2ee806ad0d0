package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorManager {
    private Object queueLock;
    private static HashMap<String, ExecutorManager> executors = new HashMap<>();
    private RejectedExecutionHandler rejectionHandler;
    private ThreadPoolExecutor executor;
    private Queue<Runnable> pendingTasks;

    private ExecutorManager(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, boolean usePriorityQueue, final ExecutionHooks hooks) {
        this.executor = null;
        this.pendingTasks = null;
        this.rejectionHandler = null;
        this.queueLock = new Object();
        this.pendingTasks = new ConcurrentLinkedQueue<>();
        initRejectionHandler();
        BlockingQueue<Runnable> queue = usePriorityQueue ? new PriorityBlockingQueue<>(16) : new LinkedBlockingQueue<>(16);
        if (hooks == null) {
            this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue, this.rejectionHandler) {
                protected void afterExecute(Runnable r, Throwable t) {
                    executePending();
                }
            };
            return;
        }
        this.executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, queue, this.rejectionHandler) {
            protected void afterExecute(Runnable r, Throwable t) {
                hooks.onAfterExecute(r, t);
                executePending();
            }

            protected void beforeExecute(Thread t, Runnable r) {
                hooks.onBeforeExecute(t, r);
            }
        };
    }

    public interface ExecutionHooks {
        void onAfterExecute(Runnable runnable, Throwable th);

        void onBeforeExecute(Thread thread, Runnable runnable);
    }

    public void execute(Runnable r) {
        if (r != null) {
            this.executor.execute(r);
        }
    }

    /**
     * Hands one task that was parked while the pool and its queue were full back to the pool, as
     * each task ends; one that is rejected again is parked again.
     */
    private void executePending() {
        Runnable r;
        synchronized (this.queueLock) {
            r = this.pendingTasks.poll();
        }
        if (r != null) {
            this.executor.execute(r);
        }
    }

    private void initRejectionHandler() {
        this.rejectionHandler = new RejectedExecutionHandler() {
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                synchronized (ExecutorManager.this.queueLock) {
                    ExecutorManager.this.pendingTasks.offer(r);
                }
            }
        };
    }

    public void setCoreThreadTimeOut(boolean value) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            this.executor.allowCoreThreadTimeOut(value);
        }
    }

    public static ExecutorManager create(String key, int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit, boolean usePriorityQueue, ExecutionHooks hooks) {
        if (key == null || "".equals(key.trim()) || corePoolSize < 0 || maxPoolSize <= 0 || maxPoolSize < corePoolSize || keepAliveTime < 0) {
            return null;
        }
        ExecutorManager manager = new ExecutorManager(corePoolSize, maxPoolSize, keepAliveTime, unit, usePriorityQueue, hooks);
        synchronized (executors) {
            executors.put(key, manager);
        }
        return manager;
    }
}
