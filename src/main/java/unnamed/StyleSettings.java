package unnamed;

/**
 * A font that can be applied to styled text: its index in the font table is the style value.
 */
public interface StyleSettings extends SettingsStore {

    /**
     * A short holds font indexes only up to 32767.
     */
    short styleValue();
}
