package unnamed;

/**
 * The object that an {@link AbstractDescriptor} describes.
 */
public interface DescriptorTarget {
}
