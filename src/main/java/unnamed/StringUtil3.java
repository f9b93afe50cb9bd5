package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Strings in records: 8-bit (Latin-1) or 16-bit little-endian characters, and the
 * length-and-flags form that tells which.
 */
public final class StringUtil3 {

    private StringUtil3() {
    }

    /** True if a character does not fit in 8 bits */
    public static boolean hasMultibyte(String text) {
        // Null counts as having no wide characters.
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Characters 0..0xFF fit one Latin-1 byte.
            if (text.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasMultibyteChars(String text) {
        return hasMultibyte(text);
    }

    public static boolean needsWideChars(String text) {
        return hasMultibyte(text);
    }

    public static boolean isWide(String text) {
        return hasMultibyte(text);
    }

    public static boolean isLatin1(String text) {
        return !hasMultibyte(text);
    }

    /** The characters as 16-bit little-endian values */
    public static void writeWide(String text, DataWriter out) {
        for (int i = 0; i < text.length(); i++) {
            // Each UTF-16 unit is written as it stands, so a surrogate pair takes two values.
            out.writeShort(text.charAt(i));
        }
    }

    public static void writeUtf16(String text, DataWriter out) {
        writeWide(text, out);
    }

    public static void writeUnicode(String text, DataWriter out) {
        writeWide(text, out);
    }

    /** The characters as single bytes */
    public static void writeNarrow(String text, DataWriter out) {
        // A character above 0xFF cannot be mapped and becomes '?'; writeFlaggedChars sends only
        // text without such characters here.
        out.write(text.getBytes(StandardCharsets.ISO_8859_1));
    }

    public static void writeLatin1(String text, DataWriter out) {
        writeNarrow(text, out);
    }

    public static void writeCompressed(String text, DataWriter out) {
        writeNarrow(text, out);
    }

    /** The character count (2 bytes), a flags byte (1: 16-bit characters), then the characters */
    public static void writeString(DataWriter out, String text) {
        // The count is of characters, not bytes.
        out.writeShort(text.length());
        writeFlaggedChars(out, text);
    }

    /** The flags byte (1: 16-bit characters), then the characters; the count is written apart */
    public static void writeFlaggedChars(DataWriter out, String text) {
        // "abc" writes flags 0; text with any character above 0xFF writes flags 1.
        boolean wide = hasMultibyte(text);
        out.writeByte(wide ? 1 : 0);
        if (wide) {
            writeWide(text, out);
        } else {
            writeNarrow(text, out);
        }
    }

    /** The bytes {@link #writeString} writes */
    public static int sizeOf(String text) {
        return 3 + text.length() * (hasMultibyte(text) ? 2 : 1);
    }

    public static int encodedLength(String text) {
        return sizeOf(text);
    }

    /** Reads what {@link #writeString} wrote */
    public static String readString(ByteReader2 in) {
        // The count is unsigned: 0..65535.
        int count = in.readUnsignedShort();
        return readString(in, count);
    }

    /** Reads the flags byte and count characters */
    public static String readString(ByteReader2 in, int count) {
        byte flags = in.readByte();
        // Only bit 0 is looked at; other flag bits are ignored.
        if ((flags & 1) == 0) {
            byte[] bytes = new byte[count];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.ISO_8859_1);
        }
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) in.readUnsignedShort();
        }
        return new String(chars);
    }

    /** The message with each % replaced by the next argument (%% gives %) */
    public static String format(String message, Object[] args) {
        // "%% of %" with the argument 50 gives "% of 50".
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            if (c != '%') {
                out.append(c);
            } else if (i + 1 < message.length() && message.charAt(i + 1) == '%') {
                out.append('%');
                i++;
            } else if (args != null && next < args.length) {
                // A null argument appends "null".
                out.append(args[next++]);
            } else {
                // When the arguments run out, or args is null, the % stays as it is.
                out.append(c);
            }
        }
        return out.toString();
    }
}
