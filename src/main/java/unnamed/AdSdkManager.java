package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.milliam.utils.DebugLog;
import com.support.adc.StringCodec;

import java.util.HashMap;

public class AdSdkManager {
    public static final String LOG_TAG =
            StringCodec.decode("");
    private static volatile AdSdkManager instance;
    private Context appContext;

    private ModuleRegistry moduleRegistry = new ModuleRegistry();
    private SlotRegistry slotRegistry = new SlotRegistry();
    private CallbackRegistry listenerDispatcher =
            CallbackRegistry.getInstance();

    private boolean initialized;
    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        if (instance == null) {
            synchronized (AdSdkManager.class) {
                if (instance == null) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    public static Context getAppContext() {
        return instance.appContext;
    }

    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            appContext = context.getApplicationContext();
            ConfigManager.getInstance();
            initModules(context);
            IronSourceLifecycle.register(context);
            if (DebugLog.isEnabled()) {
                DebugReporter.init(context);
            }
            SdkBootstrap.getInstance().init(context);
            PluginLoader.getInstance().load(context);
        }
    }

    public void addCallback(int positionId, @NonNull AdSessionListener callback) {
        listenerDispatcher.register(positionId, callback);
    }

    private void initModules(Context context) {
        HashMap<Integer, SlotConfig> adConfigHashMap =
            ConfigManager.getInstance().getAdConfigs();
        if (adConfigHashMap == null || adConfigHashMap.isEmpty()) {
            return;
        }
        for (Integer keyId : adConfigHashMap.keySet()) {
            try {
                SlotConfig section = adConfigHashMap.get(keyId);
                if (section.isNativeAllowed()) {
                    if (DebugLog.isEnabled()) {
                        DebugLog.logInfo(LOG_TAG, StringCodec.decode("") +
                                section.slotId);
                    }
                    AdEngine module = getModule(section.slotId);
                    module.getConfig().init(context);
                    module.showNext();
                } else if (DebugLog.isEnabled()) {
                    DebugLog.logInfo(LOG_TAG, StringCodec.decode("") +
                            section.slotId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logInfo(LOG_TAG, StringCodec.decode("") +
                        e.getMessage());
            }
        }
    }

    public SlotRegistry getSlotRegistry() {
        return slotRegistry;
    }

    public synchronized AdEngine getModule(int slotIndex) {
        return moduleRegistry.get(slotIndex);
    }

    public synchronized void bindCallback(int slotIndex, @NonNull AdSessionListener callback) {
        listenerDispatcher.register(slotIndex, callback);
    }
}
