/*
 * Wraps a single short as record type 13, read from a DataInput and written back as exactly that
 * short. getDataSize reports it as two data bytes. VALUE_NONE, VALUE_ZERO and VALUE_ONE name the
 * values -1, 0 and 1, and toString prints the value in hexadecimal between label lines.
 */
package unnamed;

import jj2000.j2k.util.NativeServices;

public final class ShortRecord extends Record3 {
    public static final short VALUE_NONE = -1;
    public static final short VALUE_ZERO = 0;
    public static final short VALUE_ONE = 1;
    public static final short TYPE_CODE = 13;
    private short value;
    
    @Override
    public int getDataSize() {
        return 2;
    }
    
    @Override
    public short getRecordId() {
        return 13;
    }
    
    @Override
    public void serialize(final DataOutput out) {
        // Writes only the value, which matches the two bytes that getDataSize reports.
        out.writeShort(this.getValue());
    }
    
    public ShortRecord() {
    }
    
    public short getValue() {
        return this.value;
    }
    
    public void setValue(final short arg_value) {
        this.value = arg_value;
    }
    
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(NativeServices.K(""));
        // Integer.toHexString sign-extends the short, so VALUE_NONE prints as ffffffff.
        sb.append(ShortLabels.decode("")).append(Integer.toHexString(this.getValue())).append("\n");
        sb.append(NativeServices.K(""));
        return sb.toString();
    }
    
    @Override
    public Object clone() {
        final ShortRecord copy = new ShortRecord();
        copy.value = this.value;
        return copy;
    }
    
    public ShortRecord(final DataInput in) {
        this.value = in.readShort();
    }
}
