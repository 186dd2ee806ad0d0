package unnamed;

public abstract class TaskExecutor {

    public DataSource2 source;


    public byte[] data = new byte[0];


    public static class StubRunnable implements Runnable {
        public String label;
        public int count;

        @Override
        public void run() {
            throw null;
        }
    }
}
