package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
public class AbstractRaster {
    // the regions of interest, the number of components, which component's mask is made, and whether the
    // current component has a region at all
    protected TreeNode[] nodes;
    protected int tileCount;
    protected boolean[] tileBuilt;
    protected boolean hasRegions;

    public AbstractRaster(TreeNode[] nodes, int tileCount) {
        this.nodes = nodes;
        this.tileCount = tileCount;
        // One flag per component, all false at the start. A negative tileCount makes the array
        // creation throw.
        this.tileBuilt = new boolean[tileCount];
    }

    public static String decode(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
