package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;

/*
*本地监听器，同时处理ntp请求本地消息通知
*
 */
public class NtpTimeListener implements TimeListener{

    private static HashMap<NtpCallback, NtpTimeListener> instances = new HashMap<NtpCallback, NtpTimeListener>();
    private NtpCallback identifier;

    private NtpTimeListener(NtpCallback identifier) {
        this.identifier = identifier;
    }

    static public NtpTimeListener create(NtpCallback identifier) {
        NtpTimeListener listener = new NtpTimeListener(identifier);
        instances.put(identifier, listener);
        return listener;
    }

    @Nullable
    static public NtpTimeListener release(NtpCallback identifier) {
        return instances.remove(identifier);
    }

    @Override
    public void onTime(long ntpTime) {
        // notify the receiver
        if (null != this.identifier) {
            this.identifier.OnNtpGet();
        }
    }
}
