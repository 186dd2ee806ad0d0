package unnamed;

/**
 * Implemented by the game: gets the A/B config of its group for a config name, as JSON.
 */
public interface AbListener {
    /**
     * config is never null: a missing config arrives as an empty string.
     */
    void OnAbGet(String cfg, String config);
}
