package unnamed;

/**
 * Type of AppComponents.settingsStore, which nothing sets.
 */
public class SettingsStore {
}
