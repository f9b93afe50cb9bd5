package unnamed;

/**
 * A wavelet filter of an analysis subband tree that works on floating point
 * samples.
 *
 * @see QuadTreeNode
 */
public abstract class FloatRegion extends Region {
}
