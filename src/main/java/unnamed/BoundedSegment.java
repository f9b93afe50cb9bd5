package unnamed;

/**
 * Where a shape is placed: the anchor that drawing records are made from.
 */
public interface BoundedSegment {
}
