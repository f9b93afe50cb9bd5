package unnamed;

/**
 * Image data in the wavelet domain, as a stage of the decoder reads it from the
 * stage before: the components, the origin of the code-block partition and the
 * subband tree of each tile-component.
 */
public interface Transform4 extends Owner {

    /** The number of components. */
    int channelCount();

    /** The horizontal origin of the code-block partition. */
    int sampleCount();

    /** The vertical origin of the code-block partition. */
    int dimension();

    /** The root of the subband tree of tile t, component c. */
    QuadTreeNode3 getNode(int t, int c);
}
