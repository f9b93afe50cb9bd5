package unnamed;

/**
 * Further options of the settings.
 */
public interface SettingsOptions {
}
