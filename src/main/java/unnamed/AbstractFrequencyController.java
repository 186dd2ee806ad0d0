package unnamed;

import com.android.milliam.utils.DateUtils;
import com.android.milliam.utils.DebugLog;
import com.support.ads.StringDecoder;

public abstract class AbstractFrequencyController implements FrequencyListener {
    int cooldownMinutes;
    int maxCount;
    CounterStore store;
    int limitState = 0;

    abstract String getTag();

    abstract void onCooldown(int index);

    abstract void onStatsUpdated(int index, int limitState, int dailyCount, int hourlyCount, int totalCount);

    void onReset(int index) {
    }

    @Override
    public void onAdShown(int index) {
        if (isEnabled()) {
            int count = store.increment(index, 1);
            logMessage(String.format(StringDecoder.decode(""), Integer.valueOf(index), Integer.valueOf(count)));
        }
    }

    protected void recordImpression(int index) {
        store.rollover(index);
        store.setLastTime(index, System.currentTimeMillis());
        int dailyCount = store.getDayCount(index);
        int hourlyCount = store.getHourCount(index);
        int totalCount = store.getTotalCount(index);
        if (limitState != 0) {
            onStatsUpdated(index, limitState, dailyCount, hourlyCount, totalCount);
        }
        if (DebugLog.isEnabled()) {
            long lastTime = store.getLastTime(index);
            logMessage(String.format(StringDecoder.decode(""), Integer.valueOf(index), Integer.valueOf(dailyCount), lastTime == 0 ? StringDecoder.decode("") : DateUtils.formatTime(lastTime)));
        }
    }

    @Override
    public void onAdClicked(int index) {
        if (isEnabled()) {
            int todayClicks = store.addClick(index, 1);
            int totalClicks = store.addTotalClick(index, 1);
            logMessage(String.format(StringDecoder.decode(""), Integer.valueOf(index), Integer.valueOf(todayClicks), Integer.valueOf(totalClicks)));
        }
    }

    protected int checkAllowed(int index) {
        if (!isEnabled()) {
            return limitState;
        }
        limitState = 0;
        int count = store.getCount(index);
        logMessage(String.format(StringDecoder.decode(""), Integer.valueOf(index), Integer.valueOf(count), Integer.valueOf(maxCount)));
        if (maxCount > 0 && count >= maxCount) {
            logMessage(StringDecoder.decode(""));
            limitState = 1;
            recordImpression(index);
            return limitState;
        }
        long lastTime = store.getLastTime(index);
        long now = System.currentTimeMillis();
        if (DebugLog.isEnabled()) {
            logMessage(String.format(StringDecoder.decode(""), Integer.valueOf(index), lastTime == 0 ? StringDecoder.decode("") : DateUtils.formatTime(lastTime), DateUtils.formatTime(now), Integer.valueOf(cooldownMinutes)));
        }
        if (lastTime != 0) {
            if (now < (((long) cooldownMinutes) * 60000) + lastTime) {
                logMessage(StringDecoder.decode(""));
                limitState = 2;
                onCooldown(index);
                return limitState;
            }
            store.setLastTime(index, 0);
            logMessage(String.format(StringDecoder.decode("")));
            onReset(index);
        }
        return limitState;
    }

    public void logMessage(String message) {
        DebugLog.logDebug(StringDecoder.decode(""), getTag() + message);
    }
}
