package eventlog.core.queue.policy;

import com.eventqueue.core.model.QueueType;

/**
 * Levels the now uploader reads: its own level first, then the one it tops a batch up from.
 */
public final class UrgentQueueLevels {
    public static final QueueType PRIMARY = QueueType.URGENT;
    /**
     * A batch short of URGENT events is topped up from STANDARD.
     */
    public static final QueueType SECONDARY = QueueType.STANDARD;
}
