package unnamed;

/**
 * Thrown when settings can't be loaded.
 */
public class SettingsLoadException extends Exception {
}
