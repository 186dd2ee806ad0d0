/*
 * A handler on the given looper that retries the zone-config request when it receives message 0
 * carrying a zone id. The retry count lives on the shared SspConfigManager and is raised before
 * each call. Retries stop once the count reaches 2: from 0 it goes to 1 and retries, from 1 it
 * goes to 2 and retries, and at 2 no more are made.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * 请求配置失败的重试handler
 */
public class RetryHandler extends Handler {
    public final SspConfigManager adLoader;

    public RetryHandler(SspConfigManager adLoader, Looper looper) {
        super(looper);
        this.adLoader = adLoader;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 0:
                String zoneId = (String) msg.obj;
                if (adLoader.retryCount < 2) {
                    int nextCount = adLoader.retryCount + 1;
                    try {
                        adLoader.retryCount = nextCount;
                        // The true flag and null second argument are passed as given. Exceptions
                        // are swallowed, and the count has already been raised.
                        adLoader.requestConfig(zoneId, null, true);
                    } catch (Exception ignored) {
                    }
                }
        }
    }
}
