package unnamed;

import app.stat.AppComponents;

/**
 * Cached A/B test groups; 0 or below means not loaded from the prefs yet.
 */
public class AbTestGroupsImpl implements AbTestGroups {

    public AppComponents config;
    /**
     * Both stay 0 until read from the prefs; see the class rule.
     */
    public int abTest;
    public int secondAbTest;

    public AbTestGroupsImpl(AppComponents config) {
        this.config = config;
    }
}
