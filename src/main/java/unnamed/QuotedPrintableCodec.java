/*
 * Encodes and decodes quoted-printable style escapes, in which a byte outside a safe set becomes
 * '=' followed by two uppercase hex digits. Byte arrays go straight through encodeBytes and
 * decodeBytes. Strings are turned into bytes with the configured charset, escaped and then
 * Base64-encoded, and decoding undoes those steps in reverse. The Object-taking methods dispatch
 * on byte[] or String and reject any other type.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

public class QuotedPrintableCodec implements ByteTransform, ByteDecoder, StringTransformer, Decoder {

    private static final byte TAB = 0x9;

    private final String charset;

    private static final byte SPACE = 0x20;

    private static final byte ESCAPE = 0x3D;


    public byte[] decode(byte[] data) throws DecodeException2 {
        return decodeBytes(data);
    }

    public String convert(String data) throws DecodeException2 {
        if (data == null) {
            return null;
        }
        try {
            // Charset failures are rethrown as DecodeException2 with the same message and cause.
            return decodeStringWithCharset(data, getCharset());
        } catch (UnsupportedEncodingException ex) {
            throw new DecodeException2(ex.getMessage(), ex);
        }
    }


    public byte[] transform(byte[] data) {
        return encodeBytes(SAFE_CHARS, data);
    }


    public String transform(String data) throws EncodeException {
        if (data == null) {
            return null;
        }
        try {
            return encodeStringWithCharset(data, getCharset());
        } catch (UnsupportedEncodingException ex) {
            throw new EncodeException(ex.getMessage(), ex);
        }
    }


    public Object encodeObject(Object data) throws EncodeException {
        if (data == null) {
            return null;
        }
        if (data instanceof byte[]) {
            return transform((byte[]) data);
        }
        if (data instanceof String) {
            return transform((String) data);
        } else {
            // Types other than byte[] and String raise EncodeException with the class name in the
            // message.
            throw new EncodeException(EncodedMessages.decode("") + data.getClass().getName() + Segment.xorChars(""));
        }
    }


    public Object convert(Object data) throws DecodeException2 {
        if (data == null) {
            return null;
        }
        if (data instanceof byte[]) {
            return decode((byte[]) data);
        }
        if (data instanceof String) {
            return convert((String) data);
        } else {
            throw new DecodeException2(EncodedMessages.decode("") + data.getClass().getName() + Segment.xorChars(""));
        }
    }

    /**
     * Bytes in this set are written as they are, and 256 bits cover every unsigned byte value.
     */
    private static final BitSet SAFE_CHARS = new BitSet(256);

    static {
        // printable ASCII except '='
        for (int i = 33; i <= 60; i++) {
            SAFE_CHARS.set(i);
        }
        // The gap at 61 leaves out the escape byte itself, so a literal '=' is always written as
        // =3D.
        for (int i = 62; i <= 126; i++) {
            SAFE_CHARS.set(i);
        }
        // Tab and space are also kept literal.
        SAFE_CHARS.set(TAB);
        SAFE_CHARS.set(SPACE);
    }

    public QuotedPrintableCodec() {
        this("");
    }

    public QuotedPrintableCodec(String charset) {
        this.charset = charset;
    }


    /**
     * Writes the escape byte, then the high and low nibbles as uppercase hex; for example 0xE9
     * becomes =E9 and 10 becomes =0A.
     */
    private static final void writeEncodedByte(int b, ByteArrayOutputStream buffer) {
        buffer.write(ESCAPE);
        char hex1 = Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16));
        char hex2 = Character.toUpperCase(Character.forDigit(b & 0xF, 16));
        buffer.write(hex1);
        buffer.write(hex2);
    }


    public final static byte[] encodeBytes(BitSet printable, byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // A null set falls back to SAFE_CHARS.
        if (printable == null) {
            printable = SAFE_CHARS;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        for (byte b0 : bytes) {
            int b = b0;
            // Java bytes are signed, so -23 is mapped to 233 before the lookup.
            if (b < 0) {
                b = 256 + b;
            }
            if (printable.get(b)) {
                buffer.write(b);
            } else {
                writeEncodedByte(b, buffer);
            }
        }
        return buffer.toByteArray();
    }


    public final static byte[] decodeBytes(byte[] bytes) throws DecodeException2 {
        if (bytes == null) {
            return null;
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            // No unsigned conversion is needed, since only the escape value is compared and other
            // bytes are copied as they are.
            int b = bytes[i];
            if (b == ESCAPE) {
                try {
                    // Each escape uses up the next two bytes as hex digits; if the input ends
                    // early, the index runs past the end and DecodeException2 is raised.
                    int u = HexParser.parseHexDigit(bytes[++i]);
                    int l = HexParser.parseHexDigit(bytes[++i]);
                    // Joins the nibbles: =3D gives (3 << 4) + 13 = 61.
                    buffer.write((char) ((u << 4) + l));
                } catch (ArrayIndexOutOfBoundsException e) {
                    throw new DecodeException2(Segment.xorChars(""), e);
                }
            } else {
                buffer.write(b);
            }
        }
        return buffer.toByteArray();
    }


    /**
     * Expects Base64 text whose decoded bytes are quoted-printable escaped, the form that
     * encodeStringWithCharset produces.
     */
    public String decodeStringWithCharset(String data, String charset) throws UnsupportedEncodingException, DecodeException2 {
        if (data == null) {
            return null;
        } else {
            return new String(decode(Base64Codec.decodeBase64(data)), charset);
        }
    }


    public String encodeStringWithCharset(String data, String charset)
            throws UnsupportedEncodingException {
        if (data == null) {
            return null;
        } else {
            return Base64Codec.encodeBase64(transform(data.getBytes(charset)));
        }
    }


    public String getCharset() {
        return charset;
    }
}
