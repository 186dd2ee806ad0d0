package unnamed;

/**
 * Settings read by key (ConfigReader).
 */
public interface KeyValueStore {
    /**
     * Callers pass the value to use when the key is not set.
     */
    int getInt(String key, int defValue);
}
