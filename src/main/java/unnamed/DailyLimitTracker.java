package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.android.milliam.utils.DebugLog;
import com.android.milliam.utils.PrefsRegistry;
import com.android.milliam.utils.SharedPrefs;
import com.support.ads.StringDecoder;

public class DailyLimitTracker {
    private Context context;
    long lastResetTime;

    double ratioA;
    double ratioB;
    SharedPrefs prefs;
    public DailyLimitTracker(Context context) {
        this.context = context;
        prefs = PrefsRegistry.getPrefs(context, StringDecoder.decode(""));
        lastResetTime = prefs.getLong(StringDecoder.decode(""), 0L);

        // 检查是否需要重置定时器
        long currentTime = System.currentTimeMillis();
        if(lastResetTime == 0){
            lastResetTime = currentTime;
            prefs.putLong(StringDecoder.decode(""), lastResetTime);
        }else if(Math.abs(currentTime - lastResetTime) > DateUtils.DAY_IN_MILLIS){
            // 超过24小时，重置定时器
            lastResetTime = currentTime;
            prefs.putLong(StringDecoder.decode(""), lastResetTime);

            setRatioA(0);
            DebugLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        ratioA = prefs.getFloat(StringDecoder.decode(""),0.0F);
        ratioB = prefs.getFloat(StringDecoder.decode(""),0.0F);

        DebugLog.logDebug(StringDecoder.decode(""),
                String.format(StringDecoder.decode(""), ratioA, ratioB));
    }

    public void setRatioB(double ratioB) {
        this.prefs.putFloat(StringDecoder.decode(""), (float) ratioB);
    }

    public void setRatioA(double ratioA) {
        this.prefs.putFloat(StringDecoder.decode(""), (float) ratioA);
    }
}
