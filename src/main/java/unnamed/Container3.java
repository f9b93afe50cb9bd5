/*
 * Derives both the byte size and the bytes of an element from its one write method, so the two
 * agree. computeSize counts what write emits, and readInto writes at the offset and returns the
 * end position.
 */
package unnamed;

public abstract class Container3 extends Element {

    public abstract void write(NodeWriter output);

    @Override
    public final int readInto(int currentOffset, final byte[] buffer) {
        OffsetByteCursor offsetByteCursor = new OffsetByteCursor(buffer, currentOffset);
        write(offsetByteCursor);
        return offsetByteCursor.getPosition();
    }

    @Override
    public int computeSize() {
        Accumulator2 accumulator = new Accumulator2();
        write(accumulator);
        return accumulator.getTotal();
    }

}
