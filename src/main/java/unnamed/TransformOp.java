package unnamed;

/**
 * A {@link Transform4} that maps sample regions forward and back.
 */
public interface TransformOp extends Transform4  {

  /**
   * Performs the forward transform of the given region.
   */
  SampleRegion forward(int x, int y, int size, QuadTreeNode3 node, SampleRegion region);

  /**
   * Performs the inverse transform of the given region.
   */
  SampleRegion inverse(int x, int y, int size, QuadTreeNode3 node, SampleRegion region);
}
