package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

/**
 * Handler that runs Callback2 objects posted as the message obj.
 */
public class CallbackHandler extends Handler {

	public interface Callback2 {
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
		// Messages whose obj is not a Callback2 are ignored.
		if (msg != null && msg.obj instanceof Callback2)
			((Callback2) msg.obj).run();
	}
}
