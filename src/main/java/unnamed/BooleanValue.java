/*
 * Models a boolean token as one of two shared instances, serialized as two bytes: a type byte,
 * then 1 for true or 0 for false.
 */
package unnamed;

import com.twelvemonkeys.xml.XMLSerializer;

public final class BooleanValue extends ScalarToken {
    public static final byte TYPE_CODE = 29;
    public static final int SIZE = 2;
    /**
     * Shared singletons, so valueOf and read never allocate, and equal flags always give the same
     * object.
     */
    private static final BooleanValue TRUE = new BooleanValue(true);
    private static final BooleanValue FALSE = new BooleanValue(false);
    private final boolean flag;

    private BooleanValue(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String describe() {
        return this.flag ? BooleanText.decode("") : XMLSerializer.K((Object) "");
    }

    @Override
    public int getSize() {
        return 2;
    }

    public static BooleanValue read(ByteReader2 reader) {
        int flagByte = reader.readByte();
        // Any byte other than 1 reads as false, so a stored 2 decodes as false.
        return valueOf(flagByte == 1);
    }

    public boolean getFlag() {
        return this.flag;
    }

    public static BooleanValue valueOf(boolean flag) {
        return flag ? TRUE : FALSE;
    }

    @Override
    public void write(DataWriter writer) {
        writer.writeByte(29 + this.getTypeClass());
        writer.writeByte(this.flag ? 1 : 0);
    }
}
