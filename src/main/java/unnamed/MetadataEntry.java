package unnamed;

/**
 * An item of image metadata.
 */
public abstract class MetadataEntry {
}
