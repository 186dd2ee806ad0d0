package com.eventqueue.core.model;

/**
 * Queue level of a stored event: URGENT holds now events, PRIORITY lazy ones, STANDARD common ones.
 */
public enum QueueType {
    /**
     * UrgentQueueLevels and EventLevel pick which level each uploader reads first.
     */
    URGENT, PRIORITY, STANDARD
}
