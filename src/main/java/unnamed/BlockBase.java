package unnamed;

/**
 * A block of four 16-bit values (an index and the first, last and count it refers to).
 */
public abstract class BlockBase {

    protected int index;
    protected int first;
    protected int last;
    protected int count;

    protected BlockBase(int index, int first, int last, int count) {
        this.index = index;
        this.first = first;
        this.last = last;
        this.count = count;
    }

    /** Reads the four values; a block made without a reader has them all 0 */
    protected BlockBase(TokenReader in) {
        if (in != null) {
            index = in.readUShort();
            first = in.readUShort();
            last = in.readUShort();
            count = in.readUShort();
        }
    }
}
