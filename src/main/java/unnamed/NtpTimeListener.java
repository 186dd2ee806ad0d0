package unnamed;

import androidx.annotation.Nullable;

import java.util.HashMap;

/*
*本地监听器，同时处理ntp请求本地消息通知
*
 */
public class NtpTimeListener implements TimeListener{

    private static HashMap<NtpTimeReceiver, NtpTimeListener> instances = new HashMap<NtpTimeReceiver, NtpTimeListener>();
    private NtpTimeReceiver identifier;

    private NtpTimeListener(NtpTimeReceiver identifier) {
        this.identifier = identifier;
    }

    static public NtpTimeListener create(NtpTimeReceiver identifier) {
        NtpTimeListener listener = new NtpTimeListener(identifier);
        instances.put(identifier, listener);
        return listener;
    }

    @Nullable
    static public NtpTimeListener find(NtpTimeReceiver identifier) {
        return instances.get(identifier);
    }

    @Override
    public void onNtpTime(long ntpTime) {
        // notify the receiver
        if (null != this.identifier) {
            this.identifier.OnNtpGet();
        }
    }
}
