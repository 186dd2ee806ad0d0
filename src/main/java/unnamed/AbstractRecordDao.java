package unnamed;

import android.content.Context;

import com.android.milliam.analy.StringCodec;

import java.util.List;

abstract class AbstractRecordDao<T> {

    protected EventDbHelper database;

    protected AbstractRecordDao(Context context) {
        database = EventDbHelper.getInstance(context);
    }

    public abstract String getTableName();

    public abstract List<T> queryRecords(String selection, String[] args, String orderBy, int limit);

    public List<T> queryLatest(int limit){
        return queryRecords(null, null,  StringCodec.decode("JwAKEQQMOg4vBEwoASEs"), limit);
    }

    synchronized boolean deleteBefore(long endTime){
        if (endTime < 0) return false;
        return database.getWritableDatabase().delete(getTableName(), StringCodec.decode("ZBsLUE1JUQ=="), new String[]{endTime + ""}) > 0;
    }

}
