package unnamed;

import report.event.queue.model.EventLevel;

import android.content.Context;

import com.android.milliam.utils.NetworkUtils;

import java.util.List;

import org.json.JSONObject;

public class EventBatchUploader extends BaseBatchUploader {

    protected EventBatchUploader(Context mContext, UploadHost uploadHost) {
        super(mContext,uploadHost);
    }

    public long getDelay() {
        int max = getMaxBatchSize();
        if (max <= 0) return -1L;

        // WiFi 环境下使用单独的间隔
        BatchLimits cache = this.getBatchLimits();
        long timeout  = (NetworkUtils.isWifiConnected(context) ? getBatchLimits().getWifiInterval() : cache.getTimeout());
        return cache.size() < max ? 5000 : timeout;
    }

    int getMaxBatchSize() {
        return getQueueStore().sizeOf(EventLevel.PRIMARY);
    }

    public boolean sendBatch() {
        if (!isLoading()) return false;
        if (isReady()) return false;


        BatchLimits cache = getBatchLimits();
        EventQueueStore buckets = getQueueStore();

        int size = cache.getBatchSize();

        // 首先从 Level 0 取条目，不足时再从 Level 1 选取数据
        List<QueuedEvent> lst = buckets.peek(EventLevel.PRIMARY, size);
        if (lst.size() == 0) {
            loading = false;
            return false;
        } else if (lst.size() < size) {
            lst.addAll(buckets.peek(EventLevel.SECONDARY, size - lst.size()));
        }

        ready = true;
        dispatchResults(lst);
        return true;
    }

    void saveEvent(final JSONObject event) {
        EventQueueStore reportBuckets = getQueueStore();
        reportBuckets.addToQueue(EventLevel.PRIMARY, event);
    }


}
