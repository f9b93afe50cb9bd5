package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * A property that can be changed and written: the type code (4 bytes) then the value, padded to
 * a multiple of 4 bytes.
 */
public class BaseRecord2 extends Tag {

    /** Milliseconds from 1601-01-01 (where file times count from) to 1970-01-01 */
    private static final long EPOCH_DIFFERENCE = 11644473600000L;

    public BaseRecord2() {
    }

    public BaseRecord2(Tag other) {
        super(other.getId(), other.getType(), other.getValue());
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(long type) {
        this.type = type;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Writes the type and the value in the given code page; gives the bytes written */
    public int write(OutputStream out, int codePage) throws IdentifiedValue, IOException {
        int length = StreamWriter.writeInt(out, (int) type);
        int valueLength;
        switch ((int) type) {
            case 2:
                valueLength = StreamWriter.writeShort(out, ((Number) value).shortValue());
                break;
            case 3:
                valueLength = StreamWriter.writeInt(out, ((Number) value).intValue());
                break;
            case 20:
                valueLength = writeLong(out, ((Number) value).longValue());
                break;
            case 11:
                // True is written as -1, all bits set, and false as 0.
                valueLength = StreamWriter.writeShort(out, (short) (((Boolean) value) ? -1 : 0));
                break;
            case 30:
                valueLength = writeNarrow(out, (String) value, codePage);
                break;
            case 31:
                valueLength = writeWide(out, (String) value);
                break;
            case 64:
                // Milliseconds since the Java epoch plus EPOCH_DIFFERENCE, times 10000 for 100-ns
                // ticks. A Date at the Java epoch gives 116444736000000000.
                long time = (((Date) value).getTime() + EPOCH_DIFFERENCE) * 10000L;
                valueLength = writeLong(out, time);
                break;
            default:
                // The type code has already been written when this throws.
                throw new IdentifiedValue(type, value);
        }
        // Only the value is padded, with zeros; the 4-byte type code is aligned already. A short
        // gets 2 zero bytes; a 3-character narrow string takes 4 + 3 + 1 = 8 and gets none. The
        // padding counts in the result.
        for (; valueLength % 4 != 0; valueLength++) {
            out.write(0);
        }
        return length + valueLength;
    }

    private static int writeLong(OutputStream out, long value) throws IOException {
        // The low 32 bits first, then the high 32.
        return StreamWriter.writeInt(out, (int) value) + StreamWriter.writeInt(out, (int) (value >>> 32));
    }

    /** The byte count with the closing 0, the bytes in the code page, then 0 */
    private static int writeNarrow(OutputStream out, String text, int codePage) throws IOException {
        byte[] bytes;
        try {
            // Code page -1 means none was given, and Cp1252 is used.
            bytes = text.getBytes(codePage == -1 ? "Cp1252" : CharsetLookup.forCodePage(codePage));
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding surfaces as FormatException3 in place of the checked exception.
            throw new FormatException3(e);
        }
        int length = StreamWriter.writeInt(out, bytes.length + 1);
        out.write(bytes);
        out.write(0);
        return length + bytes.length + 1;
    }

    /** The character count with the closing 0, then 16-bit little-endian characters and 0 */
    private static int writeWide(OutputStream out, String text) throws IOException {
        // The count is of UTF-16 units, not code points: a surrogate pair counts as 2.
        int length = StreamWriter.writeInt(out, text.length() + 1);
        for (int i = 0; i < text.length(); i++) {
            length += StreamWriter.writeShort(out, (short) text.charAt(i));
        }
        return length + StreamWriter.writeShort(out, (short) 0);
    }
}
