package unnamed;

/**
 * Keeps the settings of an engine's slot for its load timing (BaseTracker.adTimer).
 */
public class AdTimer {
    final AdSettingsHolder settings;

    /**
     * Keeps the holder itself, so later changes to it show here.
     */
    AdTimer(AdSettingsHolder settings) {
        this.settings = settings;
    }
}
