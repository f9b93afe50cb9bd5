package unnamed;

/**
 * The palette a median cut made: an entry per colour box, and a colour's index
 * found by following the cuts from the first box down to the box holding it.
 */
public class PaletteIndex extends AbstractIndex {

    private final ColorQuantizer quantizer;
    private final ColorStatistics root;
    private final int[] colors;

    public PaletteIndex(ColorQuantizer quantizer, ColorStatistics root, int[] colors) {
        this.quantizer = quantizer;
        this.root = root;
        this.colors = colors;
    }

    public int size() {
        return colors.length;
    }

    /**
     * No range check: an index outside 0 to size() - 1 throws ArrayIndexOutOfBoundsException.
     */
    public int valueAt(int index) {
        return colors[index];
    }

    /**
     * Each box with a palette is cut further and select picks its child holding argb; the walk
     * ends at a box with no palette.
     */
    public int indexOf(int argb) {
        ColorStatistics box = root;
        while (box.palette != null) {
            box = box.palette.select(argb);
        }
        return box.index;
    }
}
