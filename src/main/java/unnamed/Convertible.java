package unnamed;

/**
 * The constants of the TIFF format that its readers and writers share.
 */
public interface Convertible {
}
