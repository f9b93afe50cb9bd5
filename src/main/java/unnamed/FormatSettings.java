package unnamed;

/**
 * Settings of the output format.
 */
public interface FormatSettings {
}
