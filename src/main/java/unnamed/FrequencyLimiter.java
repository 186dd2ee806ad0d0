package unnamed;

import com.android.milliam.utils.DateUtils;
import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;
import com.support.ads.AdsStrings;

class FrequencyLimiter {
    static final String timestampKey;
    static final String countKey;
    SharedPrefs prefs;

    static {
        AdsStrings.decode("NBMBFwU2AwgsCBgDNg==");
        AdsStrings.decode("KBMcBC8bCwQtEwgzIBMW");
        timestampKey = AdsStrings.decode("KBMcBC8aBgg1BAgzJQY=");
        countKey = AdsStrings.decode("MB0bERw2HQ8tFgkIGwYGHRUa");
    }

    public FrequencyLimiter() {
        prefs = PrefsRegistry.getPrefs(AdSdkManager.getAppContext(), AdsStrings.decode("NBMBFwU2AwgsCBgDNg=="));
        long lastAt = prefs.getLong(AdsStrings.decode("KBMcBC8bCwQtEwgzIBMW"), 0L);
        if (!DateUtils.isSameDayAsToday(lastAt)) {
            prefs.clear();
            prefs.putLong(AdsStrings.decode("KBMcBC8bCwQtEwgzIBMW"), System.currentTimeMillis());
        }
    }

    public void recordShowTime(int index) {
        prefs.putLong(index + timestampKey, System.currentTimeMillis());
    }

    public long getLastShownTime(int index) {
        return prefs.getLong(index + timestampKey, 0L);
    }

    public void incrementCount(int index) {
        String key = index + countKey;
        int count = getCount(index);
        prefs.putInt(key, count + 1);
    }

    public int getCount(int index) {
        return prefs.getInt(index + countKey, 0);
    }
}
