package report.event.queue.model;

import com.eventqueue.core.model.QueueType;

/**
 * Levels the common uploader reads: its own level first, then the one it tops a batch up from.
 */
public final class EventLevel {
    public static final QueueType PRIMARY = QueueType.STANDARD;
    /**
     * A batch short of STANDARD events is topped up from PRIORITY.
     */
    public static final QueueType SECONDARY = QueueType.PRIORITY;
}
