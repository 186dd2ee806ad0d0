package unnamed;

import com.unity3d.splash.services.ads.adunit.AdUnitActivity;

public class AdUnitActivityHolder {

    public static int getCurrentActivityId() {
        return currentActivityId;
    }

    public static void setActivity(AdUnitActivity activity) {
        AdUnitActivityHolder.activity = activity;
    }

    private static final int NOT_RUNNING = -1;
    private static int currentActivityId = NOT_RUNNING;
    private static AdUnitActivity activity;
}
