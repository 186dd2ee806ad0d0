package unnamed;

import eventlog.core.queue.policy.UrgentQueueLevels;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class CachedEventLoader extends BaseBatchUploader {

    protected CachedEventLoader(Context context, UploadHost uploadHost) {
        super(context, uploadHost);
    }

    public boolean loadPendingBatch() {
        if (!isLoading()) {
            return false;
        }

        //如果当前已经加载完成，则直接返回false
        if (isReady()) {
            return false;
        }

        BatchLimits store = getBatchLimits();
        EventQueueStore settings = getQueueStore();

        int batch = store.getBatchSize();

        List<QueuedEvent> result = settings.peek(UrgentQueueLevels.PRIMARY, batch);
        if (result.size() == 0) {
            loading = false;
            return false;
        } else if (result.size() < batch) {
            //获取 batch - result.size() ，获取其他优先级的队列的数据
            List<QueuedEvent> li = settings.peek(UrgentQueueLevels.SECONDARY, batch - result.size());
            result.addAll(li);
        }
        ready = true;
        dispatchResults(result);
        return true;
    }

    void saveBatch(JSONObject object) {
        EventQueueStore settings = getQueueStore();
        settings.addToQueue(UrgentQueueLevels.PRIMARY, object);
    }

    int getPendingCount() {
        EventQueueStore settings = getQueueStore();
        return settings.sizeOf(UrgentQueueLevels.PRIMARY);
    }

    public long getNextDelay() {
        int count = getPendingCount();
        long minDelay;
        if (count <= 0) {
            minDelay = -1L;
        } else {
            minDelay = 5000L;
        }

        return minDelay;
    }
}
