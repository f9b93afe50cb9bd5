/*
 * Adds single-character appends and range copies to a shared character buffer, where each append
 * writes at the current position and then moves it forward by one.
 */
package unnamed;

public class CharBuilder extends CharBufferBase {

    public final BufferOwner owner;

    @Override
    public char[] copyRange(int start, int length) {
        char[] result = new char[length];
        System.arraycopy(this.buffer, start, result, 0, length);
        return result;
    }

    public CharBuilder(BufferOwner owner, int capacity) {
        super(owner, capacity);
        this.owner = owner;
    }

    /**
     * Writing at a position equal to the buffer length throws ArrayIndexOutOfBoundsException
     * before position advances, so position stays unchanged.
     */
    public void append(char c) {
        this.buffer[this.position] = c;
        ++this.position;
    }
}
