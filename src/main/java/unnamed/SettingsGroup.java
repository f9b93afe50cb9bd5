package unnamed;

/**
 * A group of settings found by its name in a settings source.
 */
public interface SettingsGroup {
}
