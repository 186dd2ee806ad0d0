package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eventqueue.core.model.QueueType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The event table (DBTable4Event) that EventDbHelper creates: one row per queued event.
 */
public class EventDatabase {

    private static final String TABLE = "DBTable4Event";
    private final EventDbHelper helper;

    private EventDatabase(EventDbHelper helper) {
        this.helper = helper;
    }

    /**
     * Each open makes a new wrapper around the helper from EventDbHelper.getInstance. The
     * synchronized methods therefore lock per wrapper, not across wrappers.
     */
    public static EventDatabase open(Context context) {
        return new EventDatabase(EventDbHelper.getInstance(context));
    }

    /** The oldest events first, at most limit of them. */
    public synchronized List<QueuedEvent> loadEvents(int limit) {
        // Rows are ordered by id. Any error ends the read and returns the rows read so far.
        List<QueuedEvent> items = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(TABLE, new String[]{"id", "type", "data", "fail_count"},
                null, null, null, null, "id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                // An unknown type name or bad JSON throws, which stops the loop at that row.
                QueuedEvent item = new QueuedEvent(QueueType.valueOf(c.getString(1)), new JSONObject(c.getString(2)));
                item.setId(c.getLong(0));
                item.setRetryCount(c.getInt(3));
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /** The new row id, or -1 when the insert fails. */
    public synchronized long insert(QueuedEvent item) {
        ContentValues values = new ContentValues();
        values.put("type", item.getType().name());
        values.put("data", item.getPayload().toString());
        values.put("fail_count", item.getRetryCount());
        // createTime is stored but never read back by loadEvents.
        values.put("createTime", System.currentTimeMillis());
        try {
            return helper.getWritableDatabase().insert(TABLE, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns true only when a row with this id changed. A missing id or an error gives false.
     */
    public synchronized boolean updateRetryCount(long id, int retryCount) {
        ContentValues values = new ContentValues();
        values.put("fail_count", retryCount);
        try {
            return helper.getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)}) > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deleting a missing id, or a failed delete, is silent apart from the printed trace.
     */
    public synchronized void delete(long id) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
