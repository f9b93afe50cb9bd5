package unnamed;

/**
 * The defaults a settings source answers with.
 */
public interface SettingsDefaults {
}
