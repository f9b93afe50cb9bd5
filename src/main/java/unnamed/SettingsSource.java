/*
 * Looks up slots, groups, counts and defaults by string key, and resolves a key against a source.
 */
package unnamed;

public interface SettingsSource {
    RecordViewApi lookupSlot(String key, int defaultValue);

    int countOf(String key);

    int resolve(String key, String source);

    SettingsDefaults getDefaults();

    SettingsGroup lookupGroup(String key);
}
