/*
 * Keeps queued JSON events in three in-memory vectors, one per QueueType, mirrored in an
 * EventDatabase so they outlast the process. Adding writes to the database and to the matching
 * vector. Removal deletes from both and may then refill from disk, while a retry only bumps a
 * persisted retry counter. A disk-backed store loads up to 1000 stored events at construction, and
 * again whenever a removal leaves it empty. One shared instance comes from getInstance, and its
 * vectors are the state every caller shares.
 */
package unnamed;

import app.stat.Priority;

import com.eventqueue.core.model.QueueType;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public class EventQueueStore {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * store.
     */
    public static volatile EventQueueStore instance;
    private EventDatabase database;
    /**
     * When false, the database is never read, so only events added in this process are queued,
     * although inserts and deletes still go to the database.
     */
    private boolean loadFromDisk;
    private Vector<QueuedEvent> priorityQueue;
    private Vector<QueuedEvent> standardQueue;
    private Vector<QueuedEvent> urgentQueue;

    public EventQueueStore(Context context, boolean withDisk) {
        super();
        this.standardQueue = new Vector<QueuedEvent>();
        this.priorityQueue = new Vector<QueuedEvent>();
        this.urgentQueue = new Vector<QueuedEvent>();
        this.database = EventDatabase.open(context);
        this.loadFromDisk = withDisk;
        this.loadFromDatabase();
    }

    private void loadFromDatabase() {
        // Loads only while all three vectors are empty, so calling this after each removal refills
        // once per drain and never duplicates items already held.
        if (loadFromDisk && size() <= 0) {
            List<QueuedEvent> items = loadFromDisk ? database.loadEvents(1000) : null;
            if (items != null) {
                for (QueuedEvent item : items) {
                    // A null entry ends the load, and any entries after it in the list are not
                    // queued in memory.
                    if (item == null) {
                        return;
                    }

                    // Routes by stored type: PRIORITY and URGENT get their own vectors, and any
                    // other type goes to standard.
                    if (item.getType() != QueueType.PRIORITY) {
                        if (item.getType() == QueueType.URGENT) {
                            urgentQueue.add(item);
                        } else {
                            standardQueue.add(item);
                        }
                    } else {
                        priorityQueue.add(item);
                    }
                }
            }
        }
    }

    /**
     * Increments the in-memory retry count first, then persists it, and the item stays in its
     * queue. Returns the database update's result, or false for null.
     */
    private boolean requeue(QueuedEvent item) {
        if (item != null) {
            item.setRetryCount(item.getRetryCount() + 1);
            return database.updateRetryCount(item.getId(), item.getRetryCount());
        }
        return false;
    }

    /**
     * Only the first call's context and flag take effect; once the instance exists, later
     * arguments are ignored.
     */
    public static EventQueueStore getInstance(Context baseContext, boolean loadDisk) {
        if (EventQueueStore.instance == null) {
            synchronized (EventQueueStore.class) {
                if (EventQueueStore.instance == null) {
                    EventQueueStore.instance = new EventQueueStore(baseContext, loadDisk);
                }
            }
        }

        return EventQueueStore.instance;
    }

    /**
     * Update results are discarded, so a failed persist is not reported to the caller.
     */
    public void retryAll(List<QueuedEvent> adItems) {
        for (QueuedEvent item : adItems) {
            requeue(item);
        }
    }

    public int size() {
        return standardQueue.size() + priorityQueue.size() + urgentQueue.size();
    }

    /**
     * Returns 0 for a type that matches none of the three queues, such as null.
     */
    public int sizeOf(QueueType type) {
        Vector<QueuedEvent> adItems = null;
        if (QueueType.URGENT == type) {
            adItems = urgentQueue;
        } else if (QueueType.PRIORITY == type) {
            adItems = priorityQueue;
        } else if (QueueType.STANDARD == type) {
            adItems = standardQueue;
        }
        if (adItems == null) {
            return 0;
        }
        return adItems.size();
    }

    /**
     * Returns a new vector with the first count items of the chosen queue, without removing them.
     * For example, with 5 urgent items a count of 3 gives the first 3, and with 2 items a count of
     * 3 gives both. A negative count or an unmatched type yields an empty vector, and a count of 0
     * takes subList(0, 0), also empty.
     */
    public Vector<QueuedEvent> peek(QueueType type, int count) {
        Vector<QueuedEvent> adItems = new Vector<QueuedEvent>();
        if (count < 0) {
            return adItems;
        }
        if (QueueType.URGENT == type) {
            if (urgentQueue.size() > count) {
                adItems.addAll(urgentQueue.subList(0, count));
            } else {
                if (urgentQueue.size() <= 0) {
                    return adItems;
                }
                adItems.addAll(urgentQueue);
            }
            return adItems;
        }
        if (QueueType.PRIORITY == type) {
            if (priorityQueue.size() > count) {
                adItems.addAll(priorityQueue.subList(0, count));
            } else {
                if (priorityQueue.size() <= 0) {
                    return adItems;
                }
                adItems.addAll(priorityQueue);
            }
            return adItems;
        }
        if (QueueType.STANDARD == type) {
            if (standardQueue.size() > count) {
                adItems.addAll(standardQueue.subList(0, count));
            } else {
                if (standardQueue.size() <= 0) {
                    return adItems;
                }
                adItems.addAll(standardQueue);
            }
        }
        return adItems;
    }

    /**
     * Returns null for a null payload, or when the database insert reports an id below 0. Only on
     * success does the item receive its id.
     */
    public QueuedEvent addToQueue(QueueType type, JSONObject payload) {
        if (payload == null) {
            return null;
        }
        QueuedEvent item = new QueuedEvent(type, payload);
        long id = database.insert(item);
        // Same routing as loading: URGENT and PRIORITY map to their own vectors, and everything
        // else goes to standard.
        Vector<QueuedEvent> queue = QueueType.URGENT == type ? urgentQueue : QueueType.PRIORITY == type ? priorityQueue : standardQueue;
        // The item is added to memory before the id is checked, so it is queued even when null is
        // returned.
        queue.add(item);
        if (id >= 0L) {
            item.setId(id);
            return item;
        }
        return null;
    }

    /**
     * Maps Priority.now to URGENT and Priority.lazy to PRIORITY. Every other priority, including
     * null, goes to STANDARD.
     */
    public QueuedEvent add(Priority priority, JSONObject payload) {
        return addToQueue(priority == Priority.now ? QueueType.URGENT : priority == Priority.lazy ? QueueType.PRIORITY : QueueType.STANDARD, payload);
    }

    /**
     * Searches standard, then priority, then urgent, and removes only the first item whose id
     * matches.
     */
    public void removeById(long id) {
        for (QueuedEvent item : standardQueue) {
            if (item != null && id == item.getId()) {
                remove(item);
                return;
            }
        }
        for (QueuedEvent item : priorityQueue) {
            if (item != null && id == item.getId()) {
                remove(item);
                return;
            }
        }
        for (QueuedEvent item : urgentQueue) {
            if (item != null && id == item.getId()) {
                remove(item);
                break;
            }
        }
    }

    public void removeAll(List<QueuedEvent> adItems) {
        if (adItems != null && adItems.size() != 0) {
            for (QueuedEvent item : adItems) {
                remove(item);
            }
        }
    }

    /**
     * Removes the item from the vector for its own type, then deletes its database row even if it
     * was not held in memory. If that left all queues empty, it reloads from disk.
     */
    public void remove(QueuedEvent item) {
        Vector<QueuedEvent> adItems;
        if (item == null) {
            return;
        }
        if (item.getType() == QueueType.STANDARD) {
            adItems = standardQueue;
            adItems.remove(item);
        } else if (item.getType() == QueueType.PRIORITY) {
            adItems = priorityQueue;
            adItems.remove(item);
        } else if (item.getType() == QueueType.URGENT) {
            adItems = urgentQueue;
            adItems.remove(item);
        }
        database.delete(item.getId());
        // Runs after the delete so the removed row cannot come back in the reload.
        loadFromDatabase();
    }

    // For each id, removes the first match found in the standard, then priority, then urgent queue.
    public void removeByIds(long[] items) {
        if (items == null || items.length == 0) {
            return;
        }
        // Each id is looked up afresh, so removals for earlier ids, including any disk reload they
        // trigger, are visible to later ones.
        for (long id : items) {
            QueuedEvent match = null;
            Iterator<QueuedEvent> iterator = standardQueue.iterator();
            while (match == null && iterator.hasNext()) {
                QueuedEvent item = iterator.next();
                if (item != null && id == item.getId()) {
                    match = item;
                }
            }

            iterator = priorityQueue.iterator();
            while (match == null && iterator.hasNext()) {
                QueuedEvent item = iterator.next();
                if (item != null && id == item.getId()) {
                    match = item;
                }
            }

            iterator = urgentQueue.iterator();
            while (match == null && iterator.hasNext()) {
                QueuedEvent item = iterator.next();
                if (item != null && id == item.getId()) {
                    match = item;
                }
            }

            if (match != null) {
                this.remove(match);
            }
        }
    }
}
