package unnamed;

import android.content.Context;

import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;
import com.common.enum2.Style;
import com.support.ads.StringCodec;

public class StyleCounter {

    public static StyleCounter instance;

    private static final String sessionStyleKeyPrefix = StringCodec.decode("");
    private static final String totalStyleKeyPrefix = StringCodec.decode("");
    private static final String dailyStyleKeyPrefix = StringCodec.decode("");
    private static final String dailyKeyPrefix = StringCodec.decode("");
    private static final String monthlyKeyPrefix = StringCodec.decode("");
    private static final String weeklyKeyPrefix = StringCodec.decode("");
    private SharedPrefs prefs;

    private StyleCounter(Context context) {
        prefs = PrefsRegistry.getPrefs(context, StringCodec.decode(""));
    }

    public static synchronized StyleCounter getInstance(Context context) {
        if (instance == null) {
            instance = new StyleCounter(context);
        }
        return instance;
    }

    public void addSessionRecord(Style style, AdContext adContext) {
        int dailyCount = readDailyStyleCount(style);
        dailyCount++;
        prefs.putInt(dailyStyleKeyPrefix + style.getName(), dailyCount);

        incrementWeeklyCount(adContext.getMaxRetries());
    }

    public void addDailyRecord(Style style, AdContext adContext) {
        int sessionCount = readSessionStyleCount(style);
        sessionCount++;
        prefs.putInt(sessionStyleKeyPrefix + style.getName(), sessionCount);

        incrementDailyCount(adContext.getMaxRetries());
    }

    public int readDailyCount(int maxRetries) {
        return prefs.getInt(dailyKeyPrefix + maxRetries, 0);
    }

    public int readWeeklyCount(int maxRetries) {
        return prefs.getInt(weeklyKeyPrefix + maxRetries, 0);
    }

    public int readMonthlyCount(int maxRetries) {
        return prefs.getInt(monthlyKeyPrefix + maxRetries, 0);
    }

    public int readSessionStyleCount(Style style) {
        return prefs.getInt(sessionStyleKeyPrefix + style.getName(), 0);
    }

    public int readDailyStyleCount(Style style) {
        return prefs.getInt(dailyStyleKeyPrefix + style.getName(), 0);
    }

    public void addTotalRecord(Style style, AdContext adContext) {
        int styleCount = readTotalStyleCount(style);
        styleCount++;
        prefs.putInt(totalStyleKeyPrefix + style.getName(), styleCount);

        incrementMonthlyCount(adContext.getMaxRetries());
    }

    public int readTotalStyleCount(Style style) {
        return prefs.getInt(totalStyleKeyPrefix + style.getName(), 0);
    }

    public int incrementDailyCount(int maxRetries) {
        int currentValue = readDailyCount(maxRetries);
        prefs.putInt(dailyKeyPrefix + maxRetries, ++currentValue);
        return currentValue;
    }

    public int incrementWeeklyCount(int maxRetries) {
        int currentValue = readWeeklyCount(maxRetries);
        prefs.putInt(weeklyKeyPrefix + maxRetries, ++currentValue);
        return currentValue;
    }

    public int sumRewardCount() {
        Style[] styles = Style.getAllReward();
        int total = 0;
        for (Style style : styles) {
            total = total + readSessionStyleCount(style);
        }
        return total;
    }

    public int sumFullCount() {
        Style[] styles = Style.getAllFull();
        int total = 0;
        for (Style style : styles) {
            total = total + readSessionStyleCount(style);
        }
        return total;
    }

    public int incrementMonthlyCount(int maxRetries) {
        int currentValue = readMonthlyCount(maxRetries);
        prefs.putInt(monthlyKeyPrefix + maxRetries, ++currentValue);
        return currentValue;
    }
}
