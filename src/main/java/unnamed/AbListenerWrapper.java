package unnamed;

import org.json.JSONObject;

/**
 * Hands an A/B config to the game's listener.
 */
public class AbListenerWrapper {
    private final AbListener listener;
    private final String cfg;

    private AbListenerWrapper(AbListener listener, String cfg) {
        this.listener = listener;
        this.cfg = cfg;
    }

    /**
     * Binds the config name, so onConfig only needs the JSON.
     */
    public static AbListenerWrapper wrap(AbListener listener, String cfg) {
        return new AbListenerWrapper(listener, cfg);
    }

    public void onConfig(JSONObject config) {
        // Null JSON becomes an empty string, so the game never sees null.
        listener.OnAbGet(cfg, config == null ? "" : config.toString());
    }
}
