package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads the fields of a record: little-endian numbers and the record's strings.
 */
public interface TokenReader extends ByteReader2 {

    /** Bytes left in the current record */
    int remaining();

    /** All the bytes left in the current record */
    byte[] readRemaining();

    default byte[] readBytes() {
        return readRemaining();
    }

    default int readLength() {
        // Reads nothing; returns the count of bytes left in the record.
        return remaining();
    }

    default int readUByte() {
        return readUnsignedByte();
    }

    /** The bytes left in the record, by which a record tells its forms apart */
    default int readTag() {
        // Reads nothing; the count stands in for a tag, so records of different lengths give
        // different forms.
        return remaining();
    }

    default int readWord() {
        return readUnsignedShort();
    }

    default int readDword() {
        // Signed, so a dword of 2^31 or more comes back negative.
        return readInt();
    }

    /** A 2-byte value */
    default int readValue() {
        // Signed, -32768 to 32767, unlike readWord.
        return readShort();
    }

    /** The two bytes of a header field, in stream order */
    default byte[] readHeaderBytes() {
        byte[] bytes = new byte[2];
        readFully(bytes);
        return bytes;
    }

    /** A string of 8-bit characters */
    default String readCompressedString(int length) {
        // A negative length throws NegativeArraySizeException.
        byte[] bytes = new byte[length];
        readFully(bytes);
        // ISO-8859-1 turns each byte into the character of the same value.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    /** A string of 16-bit little-endian characters */
    default String readUnicodeString(int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // length counts characters, so 2 * length bytes are read.
            chars[i] = (char) readUnsignedShort();
        }
        return new String(chars);
    }

    default String readString(int length) {
        return readUnicodeString(length);
    }

    default String readEncodedString(int length) {
        return readUnicodeString(length);
    }

    /** A string stored as its length, a flags byte (bit 0: 16-bit characters) and the characters */
    default String readString() {
        int length = readUnsignedShort();
        byte flags = readByte();
        // Only bit 0 of the flags is looked at. For example, length 3 with flags 0x01 reads 6
        // bytes.
        if ((flags & 1) == 0) {
            return readCompressedString(length);
        }
        return readUnicodeString(length);
    }
}
