/*
 * Opens the local event database through a single shared helper built on the application context.
 * The constructor opens the database at once, which makes SQLiteOpenHelper call onCreate on first
 * use. onCreate creates one event table with id, type, data, fail count and creation time columns.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;

public class EventDbHelper extends SQLiteOpenHelper {

    public static EventDbHelper instance;

    /**
     * Locking on the class keeps two threads from building two helpers. The context from the first
     * call is the one kept, and later contexts are ignored.
     */
    public static EventDbHelper getInstance(Context context) {
        synchronized (EventDbHelper.class) {
            if (instance == null) {
                Context appContext = null;
                if (context != null) {
                    appContext = context.getApplicationContext();
                }

                instance = new EventDbHelper(appContext);
            }

            return instance;
        }

    }

    public Context appContext;
    private static final int DATABASE_VERSION = 1;
    /**
     * The file name is passed to the superclass and to deleteDatabase. The table and column names
     * below build the CREATE TABLE statement in onCreate.
     */
    private static final String DATABASE_NAME = "pangu_event_analy.db";
    private static final String TABLE_NAME = "DBTable4Event";
    private static final String TABLE_COLUMN_ID = "id";
    private static final String TABLE_COLUMN_TYPE = "type";
    private static final String TABLE_COLUMN_DATA = "data";
    private static final String TABLE_COLUMN_FAIL = "fail_count";
    private static final String TABLE_COLUMN_CREATE_TIME = "createTime";
    /**
     * Read by the constructor right after the database is opened, while it still holds its initial
     * value of true.
     */
    public boolean keepDatabase = true;

    public EventDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.appContext = context.getApplicationContext();

        try {
            new SQLiteQueryBuilder();
            SQLiteDatabase db = null;

            // If the writable open throws, the helper falls back to a readable open. Any failure
            // there is caught and printed by the outer try.
            try {
                db = getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                db = getReadableDatabase();
            }

            // The database is only deleted and recreated when the flag is cleared
            if (this.keepDatabase) {
                return;
            }

            if (db != null)
                db.close();
            this.appContext.deleteDatabase(DATABASE_NAME);
            db = getWritableDatabase();

        } catch (Exception ee) {
            ee.printStackTrace();
        }

    }

    /**
     * Runs only when the database file has no schema yet. Errors are printed rather than thrown,
     * so a failed CREATE leaves the transaction unmarked and it rolls back.
     */
    @Override public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.beginTransaction();

        try {
            sqLiteDatabase.execSQL(
                    "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + TABLE_COLUMN_ID + " INTEGER PRIMARY KEY autoincrement, " + TABLE_COLUMN_TYPE + " TEXT, " + TABLE_COLUMN_DATA + " TEXT, " + TABLE_COLUMN_FAIL + " NUMERIC , " + TABLE_COLUMN_CREATE_TIME + " NUMERIC)");
            sqLiteDatabase.getVersion();
            sqLiteDatabase.setVersion(DATABASE_VERSION);
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction runs only while a transaction is still open, and an exception from it
            // is printed and not passed on.
            if (sqLiteDatabase.inTransaction())
                try {
                    sqLiteDatabase.endTransaction();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
        }
    }

    /**
     * Left empty, since DATABASE_VERSION is 1 and there is no other schema version to migrate
     * from.
     */
    @Override public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
