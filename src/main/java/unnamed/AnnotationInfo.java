package unnamed;

/**
 * The drop-down data of a list box part: its style, the number of lines it shows, its least
 * width and its text, padded to an even length.
 */
public final class AnnotationInfo {

    /** A combo box that drops down */
    public static final int DEFAULT_TYPE = 0;

    private int type;
    private int length;
    private int minWidth;
    private String text;
    private Byte padding;

    /**
     * A part made here always carries a pad byte, whatever its text, so it writes one byte more
     * than its fields alone.
     */
    public AnnotationInfo() {
        text = "";
        padding = Byte.valueOf((byte) 0);
    }

    public AnnotationInfo(ByteReader2 in) {
        type = in.readUShort();
        length = in.readUShort();
        minWidth = in.readUShort();
        text = StringUtil3.readString(in);
        // An odd written text size means one pad byte follows, keeping the part at an even length.
        if (StringUtil3.sizeOf(text) % 2 != 0) {
            padding = Byte.valueOf(in.readByte());
        }
    }

    /** Sets the style */
    public static void setType(AnnotationInfo info, int type) {
        info.type = type;
    }

    /** Sets the number of lines shown */
    public static void setLength(AnnotationInfo info, int length) {
        info.length = length;
    }

    public void write(DataWriter out) {
        out.writeShort(type);
        out.writeShort(length);
        out.writeShort(minWidth);
        StringUtil3.writeString(out, text);
        // The pad byte goes out only where one was read or made, the same rule getSize counts by.
        if (padding != null) {
            out.writeByte(padding.byteValue());
        }
    }

    public int getSize() {
        // The six bytes are the three shorts written before the text.
        int size = 6 + StringUtil3.sizeOf(text);
        if (padding != null) {
            size++;
        }
        return size;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Hex.format(type)).append('\n');
        sb.append(Hex.format(length)).append('\n');
        sb.append(Hex.format(minWidth)).append('\n');
        sb.append(text).append('\n');
        if (padding != null) {
            sb.append(Hex.toHex2(padding.byteValue())).append('\n');
        }
        return sb.toString();
    }
}
