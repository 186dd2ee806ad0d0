package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

/**
 * Handler that runs MessageTask objects posted as the message obj.
 */
public class CallbackHandler extends Handler {

	public interface MessageTask {
		void run();
	}

	/**
	 * Starts a new background HandlerThread on each call; the thread is not stopped here.
	 */
	public static CallbackHandler create() {
		HandlerThread t = new HandlerThread(HandlerThread.class.getSimpleName(), Process.THREAD_PRIORITY_LESS_FAVORABLE);
		t.start();
		return new CallbackHandler(t.getLooper());
	}

	public CallbackHandler(Looper looper) {
		super(looper);
	}

	@Override public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Messages whose obj is not a MessageTask are ignored.
		if (msg != null && msg.obj instanceof MessageTask)
			((MessageTask) msg.obj).run();
	}
}
