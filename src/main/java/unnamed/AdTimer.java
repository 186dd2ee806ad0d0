package unnamed;

/**
 * Times the loads of an engine's slot.
 */
public class AdTimer {
    final AdSettingsHolder settings;

    AdTimer(AdSettingsHolder settings) {
        this.settings = settings;
    }
}
