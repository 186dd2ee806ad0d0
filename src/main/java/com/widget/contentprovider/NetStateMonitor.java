/*
 * Tracks connectivity broadcasts and passes them on to registered listeners. Listeners are held
 * only through weak references added by addListener. The inner receiver is bound to its enclosing
 * monitor: it checks each broadcast's action, works out mobile-data and Wi-Fi state, and calls
 * notifyListeners. notifyListeners gives every still-live listener the data state, and also the
 * Wi-Fi state for dual listeners.
 */
package com.widget.contentprovider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import com.android.milliam.utils.NetworkUtils;
import com.android.milliam.utils.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NetStateMonitor {

    static {
        StringDecoder.decode("JRwLAh8ACkksBBhCJx0BHl4qISkMJC84DSQmJCk2LS8DLysp");
    }

    /**
     * Weak references let a listener be garbage-collected without unregistering; cleared entries
     * stay in the list and are skipped on each notify.
     */
    private List<WeakReference<NetStateListener>> listeners = new ArrayList<>();

    public void addListener(NetStateListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    private void notifyListeners(boolean netDataConnected, boolean wifiConnected) {
        // Iterating over a copy means a listener that calls addListener during notification does
        // not cause a ConcurrentModificationException on the live list.
        List<WeakReference<NetStateListener>> peeks = new ArrayList<>();
        peeks.addAll(listeners);

        for (WeakReference<NetStateListener> peek : peeks) {
            if (peek == null) continue;
            NetStateListener listener = peek.get();
            if (listener == null) continue;
            listener.onNetworkChanged(netDataConnected);
            if (listener instanceof DualNetStateListener) {
                ((DualNetStateListener) listener).onWifiChanged(wifiConnected);
            }
        }
        peeks.clear();
    }

    public interface NetStateListener {
        void onNetworkChanged(boolean connected);
    }

    public interface DualNetStateListener extends NetStateListener {
        void onWifiChanged(boolean wifiConnected);
    }




    public class NetBroadcastReceiver extends BroadcastReceiver {

        NetStateMonitor monitor = NetStateMonitor.this;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Locks on the class object, so receivers belonging to different monitors also handle
            // their broadcasts one at a time.
            synchronized (NetStateMonitor.class) {
                if (StringDecoder.decode("JRwLAh8ACkksBBhCJx0BHl4qISkMJC84DSQmJCk2LS8DLysp").equals(action)) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(StringDecoder.decode("KhcbBx8bBS4sBwM="));
                    // Uses the NetworkInfo carried in the intent when present; when the extra is
                    // missing, it falls back to asking NetworkUtils with the context.
                    boolean netDataConnected = networkInfo != null ? networkInfo.isConnected() : NetworkUtils.isNetworkAvailable(context);
                    boolean wifiConnected = NetworkUtils.isWifiConnected(context);
                    monitor.notifyListeners(netDataConnected, wifiConnected);
                }
            }
        }
    }
}
