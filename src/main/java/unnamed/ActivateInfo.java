package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;

import com.android.milliam.utils.FileUtils;

import java.io.File;

public final class ActivateInfo {
    public static ActivateInfo instance;
    public long activateTime;
    public boolean newlyActivated;

    public static synchronized int getActivatedDays(Context context, long currentTimeMillis) {
        Calendar calendar;
        Calendar calendar2;
        synchronized (ActivateInfo.class) {
            ActivateInfo instance = getInstance(context, currentTimeMillis);
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(currentTimeMillis);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(instance.activateTime);
            calendar2.set(Calendar.HOUR_OF_DAY, 0);
            calendar2.set(Calendar.MINUTE, 0);
            calendar2.set(Calendar.SECOND, 0);
            calendar2.set(Calendar.MILLISECOND, 0);
        }
        int days = 1;
        if (calendar.getTimeInMillis() > calendar2.getTimeInMillis()) {
            // Rounded, as a day across a daylight-saving change has 23 or 25 hours.
            int elapsedDays = (int) Math.round((calendar.getTimeInMillis() - calendar2.getTimeInMillis()) / 86400000.0) + 1;
            if (elapsedDays >= 1) {
                days = elapsedDays;
            }
        }
        return days;
    }

    public ActivateInfo(boolean newlyActivated, long activateTime) {
        this.newlyActivated = newlyActivated;
        this.activateTime = activateTime;
    }

    // Loads the first activation time from the files dir, or stores the given time if none is saved yet.
    public static ActivateInfo getInstance(Context context, long currentTimeMillis) {
        ActivateInfo info;
        long parsedTimestamp;
        synchronized (ActivateInfo.class) {
            if (instance != null) {
                info = instance;
            } else {
                synchronized (ActivateInfo.class) {
                    String activateTimeString = FileUtils.readFileText(new File(context.getFilesDir(), "pangu_ads_app_activate").getPath());
                    parsedTimestamp = 0;
                    if (!TextUtils.isEmpty(activateTimeString)) {
                        try {
                            long parsedLong = Long.valueOf(activateTimeString);
                            parsedTimestamp = parsedLong > 0 ? parsedLong : 0L;
                        } catch (Exception ignored) {
                        }
                    }
                }
                if (parsedTimestamp > 0) {
                    ActivateInfo existingInstance = new ActivateInfo(false, parsedTimestamp);
                    instance = existingInstance;
                    info = existingInstance;
                } else {
                    String timeString = currentTimeMillis + "";
                    synchronized (ActivateInfo.class) {
                        FileUtils.writeFileText(timeString, new File(context.getFilesDir(), "pangu_ads_app_activate").getPath());
                    }
                    ActivateInfo newInstance = new ActivateInfo(true, currentTimeMillis);
                    instance = newInstance;
                    info = newInstance;
                }
            }
        }
        return info;
    }
}
