/*
 * Holds one string, built from a value or read back from a TokenReader; setValue chooses the
 * character width that getDataSize and serialize then both use, so the reported size matches the
 * bytes written.
 */
package unnamed;

/**
 * A record whose data is one string: its length, a flags byte (bit 0: 16-bit
 * characters) and the characters. An empty string has no data at all.
 */
public abstract class AbstractStringAttribute extends Record3 {

    private boolean wide;
    private String value;

    protected AbstractStringAttribute(String value) {
        setValue(value);
    }

    protected AbstractStringAttribute(TokenReader in) {
        // With nothing left to read, the record reads as the empty string, matching serialize,
        // which writes nothing for it.
        if (in.remaining() > 0) {
            int length = in.readUnsignedShort();
            wide = (in.readByte() & 1) != 0;
            value = wide ? in.readUnicodeString(length) : in.readCompressedString(length);
        } else {
            value = "";
        }
    }

    public final String getValue() {
        return value;
    }

    public final void setValue(String value) {
        if (value == null) {
            throw new IllegalArgumentException();
        }
        this.value = value;
        wide = false;
        // One character above 0xFF makes the whole string wide: "abé" stays one byte per
        // character, but adding U+0100 doubles every character.
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) > 0xFF) {
                wide = true;
                break;
            }
        }
    }

    @Override
    public int getDataSize() {
        if (value.length() < 1) {
            return 0;
        }
        // Two length bytes and one flags byte, then the characters: "abc" gives 3 + 3 = 6, a wide
        // three-character string 3 + 6 = 9.
        return 3 + value.length() * (wide ? 2 : 1);
    }

    public void serialize(DataWriter out) {
        if (value.length() < 1) {
            return;
        }
        out.writeShort(value.length());
        out.writeByte(wide ? 1 : 0);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (wide) {
                out.writeShort(c);
            } else {
                out.writeByte(c);
            }
        }
    }
}
