package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {

    private ExecutorManager executor;

    public DataSource2 source;


    public byte[] data = new byte[0];

    protected ExecutorManager createExecutor() {
        return ExecutorManager.create(getClass().getName(), 1, 4, 60L, TimeUnit.SECONDS, false, createExecutionHooks());
    }

    protected ExecutorManager.ExecutionHooks createExecutionHooks() {
        return null;
    }

    public synchronized void execute(Runnable r) {
        if (executor == null) {
            executor = createExecutor();
        }
        executor.execute(r);
    }


    public static class StubRunnable implements Runnable {
        public String label;
        public int count;

        @Override
        public void run() {
            throw null;
        }
    }
}
