package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;

/*
*本地监听器，同时处理ntp请求本地消息通知
*
 */
public class NtpTimeListener implements TimeListener{

    private static HashMap<NtpCallback, NtpTimeListener> instances = new HashMap<NtpCallback, NtpTimeListener>();
    private NtpCallback ntpCallback;

    private NtpTimeListener(NtpCallback ntpCallback) {
        this.ntpCallback = ntpCallback;
    }

    static public NtpTimeListener create(NtpCallback ntpCallback) {
        NtpTimeListener listener = new NtpTimeListener(ntpCallback);
        instances.put(ntpCallback, listener);
        return listener;
    }

    @Nullable
    static public NtpTimeListener release(NtpCallback ntpCallback) {
        return instances.remove(ntpCallback);
    }

    @Override
    public void onTime(long ntpTime) {
        // notify the receiver
        if (null != this.ntpCallback) {
            this.ntpCallback.OnNtpGet();
        }
    }
}
