/*
 * Mutable pair of two ints, read and written as two 16-bit values, first then second, taking SIZE
 * bytes; only the first value can be changed after construction.
 */
package unnamed;

/**
 * A pair of 16-bit values, of a type defined by the context.
 */
public final class ShortPair {

    public static final int SIZE = 4;

    private int first;
    private int second;

    public ShortPair(short firstRow, short lastRow) {
        // Short arguments widen with their sign, so -1 stays -1.
        this.first = firstRow;
        this.second = lastRow;
    }

    public ShortPair(TokenReader reader) {
        this.first = reader.readShort();
        this.second = reader.readShort();
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }


    public void write(DataWriter writer) {
        writer.writeShort(this.first);
        writer.writeShort(this.second);
    }

    public void setFirst(int firstColumn) {
        this.first = firstColumn;
    }
}
