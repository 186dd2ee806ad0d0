package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>支持广告监听器,支持监听多个广告</p>
 */

public class CallbackRegistry {

    private static volatile CallbackRegistry instance;

    private Map<Integer, List<AdSessionListener>> listenersById = new HashMap<>();

    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    public void notifyAdLoaded(int slotId, AdSession ad) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) return;
        Object[] objects = listeners.toArray();
        for (Object object : objects) {
            AdSessionListener listener = (AdSessionListener) object;
            listener.onAdLoaded(ad);
        }
    }

    public void register(int slotId, @NonNull AdSessionListener listener) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenersById.put(slotId, listeners);
        }
        //防止重复注册
        if (listeners.contains(listener) == false) {
            listeners.add(listener);
        }
    }

    public void notifyAdClicked(int slotId, AdSession ad) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) return;
        Object[] objects = listeners.toArray();
        for (Object object : objects) {
            AdSessionListener listener = (AdSessionListener) object;
            listener.onAdClicked(ad);
        }
    }

    public void notifyAdClosed(int slotId, AdSession ad) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) return;
        Object[] objects = listeners.toArray();
        for (Object object : objects) {
            AdSessionListener listener = (AdSessionListener) object;
            listener.onAdClosed(ad);
        }
    }

    public void unregister(int slotId, @NonNull AdSessionListener listener) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (null == listeners) return;
        listeners.remove(listener);
    }

    public void notifySdkError(int slotId, AdEngineError error) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) return;
        Object[] objects = listeners.toArray();
        for (Object object : objects) {
            AdSessionListener listener = (AdSessionListener) object;
            listener.onSdkError(error);
        }
    }

    public void notifyAdShowFailed(int slotId, AdSession ad, AdResult result) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) return;
        Object[] objects = listeners.toArray();
        for (Object object : objects) {
            AdSessionListener listener = (AdSessionListener) object;
            listener.onAdShowFailed(ad, result);
        }
    }

    public void notifyAdLoadFailed(int slotId, AdSession ad, AdEngineError error) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) return;
        Object[] objects = listeners.toArray();
        for (Object object : objects) {
            AdSessionListener listener = (AdSessionListener) object;
            listener.onAdLoadFailed(ad, error);
        }
    }

    public void notifyAdShowed(int slotId, AdSession ad) {
        List<AdSessionListener> listeners = listenersById.get(slotId);
        if (listeners == null) return;
        Object[] objects = listeners.toArray();
        for (Object object : objects) {
            AdSessionListener listener = (AdSessionListener) object;
            listener.onAdShowed(ad);
        }
    }

}
