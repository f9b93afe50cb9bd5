package unnamed;

/**
 * A drawing property whose data is an array: a 6-byte head (element count, elements held, element
 * size) and the elements. An element size above 0x7FFF (negative as a short) means a quarter of
 * its negation, as the vertex arrays give it.
 */
public class ArrayDataField extends ByteDataField {

    private static final int HEAD_SIZE = 6;

    public ArrayDataField(short type, boolean namesPicture, byte[] data) {
        // Null data becomes a zeroed head: no elements, each of size zero.
        super(type, namesPicture, data == null ? new byte[HEAD_SIZE] : data);
        // Shorter data is padded with zeros to a full head, so the head reads never run past the
        // end.
        if (this.data.length < HEAD_SIZE) {
            byte[] head = new byte[HEAD_SIZE];
            System.arraycopy(this.data, 0, head, 0, this.data.length);
            this.data = head;
        }
    }

    public int getElementCount() {
        // Masked so that counts up to 65535 read as positive.
        return ByteUtil.getShort(data, 0) & 0xFFFF;
    }

    public void setElementCount(int count) {
        ByteUtil.putShort(data, 0, (short) count);
        resize();
    }

    /** The number of elements held */
    public void setCapacity(int capacity) {
        // Changes no length. Only the count and the size resize the data.
        ByteUtil.putShort(data, 2, (short) capacity);
    }

    public void setElementSize(int size) {
        ByteUtil.putShort(data, 4, (short) size);
        resize();
    }

    private int elementSize() {
        short size = ByteUtil.getShort(data, 4);
        // A negative size -s stands for s / 4. For example, 0xFFF0 is -16 and gives 4.
        return size < 0 ? (-size) >> 2 : size;
    }

    /** Copies the bytes into the element's place; an element given shorter keeps zeros after them */
    public void setElement(int index, byte[] element) {
        int size = elementSize();
        // Longer elements are cut to the element size. An index past the data throws from
        // System.arraycopy.
        System.arraycopy(element, 0, data, HEAD_SIZE + index * size, Math.min(element.length, size));
    }

    // keeps the data as long as the head says
    private void resize() {
        // Growing keeps the old bytes and fills with zeros. Shrinking drops the tail.
        int length = HEAD_SIZE + getElementCount() * elementSize();
        if (length != data.length) {
            byte[] resized = new byte[length];
            System.arraycopy(data, 0, resized, 0, Math.min(length, data.length));
            data = resized;
        }
    }
}
