package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Time since creation or the last reset, in the given unit (milliseconds when none).
 */
public class Stopwatch {

    private final TimeUnit unit;
    private long start;

    public Stopwatch(TimeUnit unit) {
        // A null unit means milliseconds.
        this.unit = unit == null ? TimeUnit.MILLISECONDS : unit;
        reset();
    }

    public long getElapsed() {
        // elapsedRealtime ignores wall clock changes and keeps counting in deep sleep; convert
        // truncates, so 1999 ms in SECONDS gives 1.
        return unit.convert(SystemClock.elapsedRealtime() - start, TimeUnit.MILLISECONDS);
    }

    public void reset() {
        start = SystemClock.elapsedRealtime();
    }
}
