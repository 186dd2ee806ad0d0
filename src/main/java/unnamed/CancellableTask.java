package unnamed;

public interface CancellableTask
{
	long getRemainingMillis();

	void pause();

	void resume();

	void cancel();
}
