package unnamed;

import android.app.Activity;
import android.content.Context;

import com.common.enum2.Style;

import java.util.Set;

public class AdRequestParams {

    public long startTime;
    public long endTime;
    public int priority;

    public String placement;

    public QueueItemComparator adConfigBase;
    public Set<Style> styles;
    public Set<Style> excludedStyles;

    /**
     * -1 until a request code is set.
     */
    public int requestCode = -1;
    public int orientation;
    public int width;
    public int height;
    public boolean autoClose;
    public int retryCount;
    public int concurrency=1;
    public boolean muted;

    public Activity activity;
    public Context context;
    public StyleConfig listener;


    public AdRequestParams setWidth(int width) {
        // A zero or negative width keeps the previous width, 0 by default.
        if (width > 0) {
            this.width = width;
        }

        return this;
    }

    // Values below 1 are ignored; the result is capped at 3.
    public void setConcurrency(int concurrency){
        // e.g. 5 gives 3, 2 stays 2, and 0 leaves the value as it was (1 by default).
        if(concurrency <1){
            return;
        }
        this.concurrency = Math.min(3,concurrency);
    }



    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
