package unnamed;

/**
 * Where a shape is drawn: the anchor a shape is placed by.
 */
public interface Painter extends BoundedSegment {
}
