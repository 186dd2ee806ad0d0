package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;

class DelayedTaskHandler extends Handler {
    interface Task {
        void run();
    }

    private DelayedTaskHandler(Looper looper) {
        super(looper);
    }

    static DelayedTaskHandler create() {
        HandlerThread ht = new HandlerThread(HandlerThread.class.getSimpleName(), 1);
        ht.start();
        return new DelayedTaskHandler(ht.getLooper());
    }

    private static final long TIMEOUT = DateUtils.SECOND_IN_MILLIS * 10;

    private void scheduleDelayed(int wht, long timeout, Task task) {
        cancel(wht);
        Message msg = obtainMessage(wht);
        msg.obj = task;
        sendMessageDelayed(msg, timeout);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg != null && msg.obj instanceof Task) {
            ((Task) msg.obj).run();
        }
    }

    void cancel(int wht) {
        removeMessages(wht);
    }

    void schedule(int wht, Task task) {
        scheduleDelayed(wht, TIMEOUT, task);
    }
}
