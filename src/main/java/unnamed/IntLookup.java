package unnamed;

/**
 * A palette: the colours of an indexed image, looked up by index or by colour.
 */
public abstract class IntLookup extends AbstractIndex {

    /** Returns the index of the colour, -1 when the palette lacks it. */
    public abstract int indexOf(int rgb);

    /** Returns the colour at the index. */
    public abstract int get(int index);

    /**
     * Same as get, so a subclass that overrides get changes both.
     */
    public int valueAt(int index) {
        return get(index);
    }

    /** The number of entries. */
    public abstract int size();
}
