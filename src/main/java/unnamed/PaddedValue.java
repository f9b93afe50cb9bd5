/*
 * Function-call token stored in four bytes: type byte 34 plus the type class, an argument count
 * byte and a 16-bit command code. Codes are resolved through FunctionInfoTable, and an unknown
 * code falls back to length 32 and the single byte 32.
 */
package unnamed;

public final class PaddedValue extends FunctionValue {
    public static final AbstractNamedValue EMPTY = PaddedValue.of(MaskedText.unmaskString(""), 1);
    public static final byte TERMINATOR = 34;
    private static final int headerLength = 4;

    public static PaddedValue of(String text, int length) {
        int code = codeOf(text);
        return ofCode(length, code);
    }

    private PaddedValue(int command, int length, byte[] bytes, int checksum) {
        super(command, length, bytes, checksum);
    }

    private static PaddedValue ofCode(int checksum, int command) {
        FunctionInfo entry = FunctionInfoTable.getByIndex(command);
        // The first parameter, named checksum, receives the count from of or read and is handed to
        // the superclass as its last argument.
        return entry == null ? new PaddedValue(command, 32, new byte[]{32}, checksum) : new PaddedValue(command, entry.getLength(), entry.getBytes(), checksum);
    }

    public static PaddedValue read(ByteReader2 reader) {
        int length = reader.readByte();
        int command = reader.readShort();
        return ofCode(length, command);
    }

    @Override
    public void write(DataWriter writer) {
        writer.writeByte(34 + getTypeClass());
        writer.writeByte(getCount());
        writer.writeShort(getCommand());
    }

    @Override
    public int getSize() {
        return 4;
    }
}
