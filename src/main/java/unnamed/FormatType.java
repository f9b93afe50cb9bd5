package unnamed;

/**
 * A kind of output format.
 */
public interface FormatType {
}
