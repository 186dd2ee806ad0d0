/*
 * Sleeps the current thread, discarding any interruption or other throwable.
 */
package unnamed;

public class ThreadUtil {
	public static void sleep(long ms) {
		try {
			Thread.currentThread().sleep(ms);
		} catch (Throwable t) {

		}
	}
}
