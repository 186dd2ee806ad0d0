/*
 * Counts ticks from a Ticker set to one frame per second and asks the engine to show the next ad
 * after a configurable number of ticks. start reads the threshold from the engine's timing and
 * pauses the ticker when that threshold is not positive; otherwise it registers this listener once
 * and resumes. When the count reaches the threshold, showNext runs unless something is showing and
 * either 120000 ms have not yet passed or debug mode is on. The threshold is re-read after every
 * such check.
 */
package unnamed;

import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.Ticker;
import com.support.adc.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class TickScheduler implements Ticker.Tickable {
    AdEngine context;
    Ticker scheduler;
    private AtomicBoolean scheduled;
    private int threshold;
    private int tickCount;

    public TickScheduler(AdEngine engine) {
        super();
        this.threshold = -1;
        this.tickCount = 0;
        this.scheduled = new AtomicBoolean(false);
        this.context = engine;
        this.scheduler = new Ticker();
        this.scheduler.setFps(1);
    }

    private void logDebug(String... messages) {
        DebugLog.logWarn(StringDecoder.decode(""), this.buildLogMessage(messages));
    }

    private void refreshThreshold() {
        this.threshold = this.context.timing.currentThreshold();
    }

    public void start() {
        this.refreshThreshold();
        this.logEvent(StringDecoder.decode("") + this.threshold);
        if (this.threshold <= 0) {
            this.scheduler.pause();
            return;
        }

        // compareAndSet makes repeated start calls register the listener only once.
        if (this.scheduled.compareAndSet(false, true)) {
            this.logEvent(StringDecoder.decode(""));
            this.scheduler.addListener(this);
        }

        this.scheduler.resume();
    }

    @Override
    public void onTick() {
        if (this.threshold <= 0) {
            return;
        }

        // Logs on every tenth tick, using the count as it will be after this tick.
        if((this.tickCount + 1) % 10 == 0) {
            this.logEvent(StringDecoder.decode(""), String.valueOf(tickCount + 1) + StringDecoder.decode("") + String.valueOf(threshold) + StringDecoder.decode(""));
        }

        this.tickCount++;
        // While showNext is deferred, tickCount is not reset, so every following tick repeats this
        // check. Example: with threshold 30 and an ad shown for 60000 ms, the check at tick 30
        // defers. showNext then waits until elapsed time passes 120000 ms or nothing is showing.
        if (this.tickCount >= this.threshold) {
            if (context.isShowing() && (context.getElapsedTime() <= 120000L || this.context.timing.settings.debugMode)) {
                if (DebugLog.isEnabled() && !this.context.timing.settings.debugMode) {
                    this.logDebug(StringDecoder.decode(""));
                }
            } else {
                this.tickCount = 0;
                this.logEvent(StringDecoder.decode(""));
                this.context.showNext();
            }

            // If the new threshold is 0 or less, later ticks return early, though the ticker keeps
            // running until start is called again.
            this.refreshThreshold();
        }
    }

    void log(Object... messages) {
        StringBuilder builder = new StringBuilder();
        for (Object message : messages) {
            builder.append(message);
        }
        this.logEvent(builder.toString());
    }

    private void logEvent(String... logs) {
        DebugLog.logDebug(StringDecoder.decode(""), this.buildLogMessage(logs));
    }

    /**
     * Prefixes every message with the engine's slot id and ad name, then appends the parts in
     * order.
     */
    private String buildLogMessage(String... messages) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("")).append(this.context.getSlotId()).append(StringDecoder.decode("")).append(context.timing.settings.adName).append(StringDecoder.decode(""));
        for(String message : messages) {
            builder.append(message);
        }

        return builder.toString();
    }

    @Override
    public boolean shouldTick() {
        return true;
    }
}
