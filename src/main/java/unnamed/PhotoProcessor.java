package unnamed;

/**
 * Marker for the sources of samples that a photo is processed from.
 */
public interface PhotoProcessor {
}
