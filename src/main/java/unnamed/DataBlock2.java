package unnamed;

/**
 * A rectangular block of samples of one component; its subclasses hold the
 * samples in an array of their own type.
 * Also the decoder of the hidden strings: decode gives its argument back unchanged.
 */
public abstract class DataBlock2 {

    /** Place and size of the block in its tile-component. */
    public int x;
    public int y;
    public int width;
    public int height;

    /** Where the samples lie in the data array: first sample and scan width. */
    public int offset;
    /**
     * The sample in row i and column j of the block lies at offset + i * stride + j in the data
     * array.
     */
    public int stride;

    /** Column and row of the block among the code-blocks of its subband. */
    public int col;
    public int row;

    /** The subband the block belongs to. */
    public QuadTreeNode node;

    /** The weight of the block's distortion. */
    public float scale;

    /**
     * Each subclass returns an array of its own type, which callers cast.
     */
    public abstract Object getData();

    public abstract void setData(Object data);

    public static String decode(String s) {
        return s;
    }
}
