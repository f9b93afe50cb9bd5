/*
 * Holds a run of 16-bit values framed by a first index, a start offset and a last index. The
 * stream constructor reads them in the order write emits them. The array constructor instead
 * derives the last index from the start offset and the value count.
 */
package unnamed;

import com.twelvemonkeys.util.BeanMap;

public final class IndexedShortTable extends Record3 {

    private final int firstIndex;
    private final int startOffset;
    private final short[] values;
    private final int lastIndex;

    public static final short TYPE_CODE = 0x00BE;


    public IndexedShortTable(RecordInput in) {
        this.firstIndex = in.readUShort();
        this.startOffset = in.readShort();
        // readValues must run between these reads so that the trailing short is left for
        // lastIndex.
        this.values = readValues(in);
        this.lastIndex = in.readShort();
    }

    // every remaining short except the trailing last index
    private static short[] readValues(RecordInput in) {
        // With 10 bytes remaining this reads 4 values, leaving two bytes for lastIndex.
        short[] values = new short[(in.remaining() - 2) / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readShort();
        }
        return values;
    }

    public IndexedShortTable(int firstIndex, int startOffset, short[] values) {
        this.firstIndex = firstIndex;
        this.startOffset = startOffset;
        this.values = values;
        // startOffset 3 with 4 values gives lastIndex 6, so count() returns 4.
        this.lastIndex = startOffset + values.length - 1;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public short getValue(int index) {
        return values[index];
    }

    @Override
    public Object clone() {
        return this;
    }

    @Override
    public void write(RecordOutput out) {
        out.writeShort(firstIndex);
        out.writeShort(startOffset);
        for (int i = 0, valuesLength = values.length; i < valuesLength; i++) {
            short value = values[i];
            out.writeShort(value);
        }
        out.writeShort(lastIndex);
    }

    @Override
    public int byteSize() {
        // Three header shorts plus two bytes per value.
        return 6 + values.length * 2;
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public int count() {
        return lastIndex - startOffset + 1;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append(Texts2.decode(""));

        sb.append(BeanMap.K_2(""));
        sb.append(Integer.toHexString(getFirstIndex())).append("\n");

        sb.append(Texts2.decode(""));
        sb.append(Integer.toHexString(getStartOffset()))
                .append("\n");

        sb.append(BeanMap.K_2(""));
        sb.append(Integer.toHexString(lastIndex)).append("\n");

        // Reads values 0 to count()-1, so count() must not exceed the array length. toHexString
        // sign-extends, so a value of -1 prints as ffffffff.
        for (int i = 0; i < count(); i++) {
            sb.append(Texts2.decode("")).append(i);
            sb.append(BeanMap.K_2(""));
            sb.append(Integer.toHexString(getValue(i))).append("\n");
        }

        sb.append(Texts2.decode(""));

        return sb.toString();
    }


}
