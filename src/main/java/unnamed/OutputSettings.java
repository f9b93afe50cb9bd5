package unnamed;

/**
 * Where and how the output is written.
 */
public interface OutputSettings {
}
