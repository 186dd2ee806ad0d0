package unnamed;

import com.eventqueue.core.model.QueueType;

import org.json.JSONObject;

/**
 * A queued stat event: its row id, queue level, JSON payload and failed uploads so far.
 */
public class QueuedEvent {

    /**
     * Stays -1 until setId assigns a row id.
     */
    private long id = -1;
    private final QueueType type;
    private final JSONObject payload;
    /**
     * Starts at 0 and changes only through setRetryCount.
     */
    private int retryCount;

    public QueuedEvent(QueueType type, JSONObject payload) {
        this.type = type;
        this.payload = payload;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public QueueType getType() {
        return type;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
