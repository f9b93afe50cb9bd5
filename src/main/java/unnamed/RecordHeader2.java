package unnamed;

/**
 * Record made of a flags word, four strings, two encoded sections and a list
 * of entries.
 */
public final class RecordHeader2 extends Record3 {
    /**
     * The class id of all <code>RecordHeader2</code> instances.
     */
    public static final short classId = 446;
    /**
     * The first String in the header.
     */
    private Block firstName;
    /**
     * The second String in the header.
     */
    private Block secondName;
    /**
     * The third String in the header.
     */
    private Block thirdName;
    /**
     * The fourth String in the header.
     */
    private Block fourthName;
    /**
     * The flags member.
     */
    private int flags;
    /**
     * The flags member of the secondary table.
     */
    private short secondaryFlags;
    /**
     * The flags member of the primary table.
     */
    private short tableFlags = 16352;
    /**
     * The empty String.
     */
    private static final Block emptyString;

    /**
     * The primary section.
     */
    private EncodedSection primaryTable;
    /**
     * The secondary section.
     */
    private EncodedSection secondaryTable;
    /**
     * The BaseList section.
     */
    private BaseList2 entries;
    /**
     * Mask for retrieving type.
     */
    private static final BitMask typeMask;
    /**
     * Mask for retrieving category.
     */
    private static final BitMask categoryMask;
    /**
     * Mask for retrieving size.
     */
    private static final BitMask sizeMask;
    /**
     * Mask for retrieving short-form information.
     */
    private static final BitMask shortBit;
    /**
     * Mask for retrieving wide-form information.
     */
    private static final BitMask wideBit;
    /**
     * Mask for retrieving compact-form information.
     */
    private static final BitMask compactBit;
    /**
     * Mask for retrieving reserved status.
     */
    private static final BitMask reservedBit;
    /**
     * Mask for retrieving extended-form information.
     */
    private static final BitMask extendedBit;

    static {
        emptyString = new Block(StringDecoder.decode(""));
        typeMask = new BitMask(0xf);
        categoryMask = new BitMask(0x70);
        compactBit = new BitMask(0x80);
        shortBit = new BitMask(0x100);
        wideBit = new BitMask(0x200);
        extendedBit = new BitMask(0x40000);
        reservedBit = new BitMask(0x80000);
        sizeMask = new BitMask(0x700000);
    }

    /**
     * Returns the text of the block, or a placeholder when it is a lone NUL
     * character.
     */
    private static String unwrapString(Block block) {
        final String s = block.getText();
        if (s.length() == 1 && s.charAt(0) == 0) {
            return StringDecoder.decode("");
        }
        return s;
    }

    /**
     * Returns whether the extended bit is set.
     *
     */
    public boolean isExtended() {
        return extendedBit.test(flags);
    }

    /**
     * Writes a table to the passed StringBuffer.
     *
     */
    private static void appendTable(final StringBuffer a, final String tableName,
            final EncodedSection encodedSection) {
        a.append(tableName);
        if (encodedSection == null) {
            a.append(Triple.decode(""));
        } else {
            final Item2[] items = encodedSection.decodeMembers();
            a.append('\n');
            for (int i = 0; i < items.length; i++) {
                a.append('\t').append(items[i].toString()).append('\n');
            }
        }
    }

    /**
     * Wraps the passed Strings. null and zero length Strings will result in an
     * appropriate value.
     *
     */
    private static Block wrapString(String s) {
        if (s == null || s.length() < 1) {
            return emptyString;
        }
        return new Block(s);
    }

    /**
     * Returns the encoded size of the record.
     */
    @Override
    public int getEncodedSize() {
        int s = 12;
        s += encodedStringSize(firstName);
        s += encodedStringSize(secondName);
        s += encodedStringSize(thirdName);
        s += encodedStringSize(fourthName);
        s += primaryTable.getPrefixLength();
        s += secondaryTable.getPrefixLength();
        s += entries.getEncodedSize();
        return s;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /** A record read back from what this one writes */
    public RecordHeader2 copy() {
        byte[] data = new byte[computeSize()];
        readInto(0, data);
        DataInput in = new DataInput(new java.io.ByteArrayInputStream(data));
        in.nextRecord();
        return new RecordHeader2(in);
    }

    /**
     * Reads the record from the passed reader.
     *
     */
    public RecordHeader2(TokenReader reader) {
        flags = reader.readInt();
        firstName = readStringField(reader);
        secondName = readStringField(reader);
        thirdName = readStringField(reader);
        fourthName = readStringField(reader);
        final int primarySize = reader.readUShort();
        tableFlags = reader.readShort();
        primaryTable = EncodedSection.readFrom(primarySize, reader);
        final int secondarySize = reader.readUShort();
        secondaryFlags = reader.readShort();
        secondaryTable = EncodedSection.readFrom(secondarySize, reader);
        entries = new BaseList2(reader);
    }

    /**
     * Writes the record.
     */
    @Override
    public void write(DataWriter writer) {
        writer.writeInt(flags);
        writeString(firstName, writer);
        writeString(secondName, writer);
        writeString(thirdName, writer);
        writeString(fourthName, writer);
        writer.writeShort(primaryTable.getPrefixLength());
        writer.writeShort(tableFlags);
        primaryTable.writePrefixed(writer);
        writer.writeShort(secondaryTable.getPrefixLength());
        writer.writeShort(secondaryFlags);
        secondaryTable.writePrefixed(writer);
        entries.write(writer);
    }

    /**
     * Returns if the compact bit is set.
     *
     */
    public boolean isCompact() {
        return compactBit.test(flags);
    }

    public int getTextType() {
        return typeMask.extract(flags);
    }

    private static void writeString(Block str, DataWriter w) {
        StringUtil3.writeString(w, str.getText());
    }

    /**
     * Returns the size field of the flags.
     *
     */
    public int getSize() {
        return sizeMask.extract(flags);
    }

    /**
     * Creates a record with all values given.
     *
     */
    public RecordHeader2(int type, int size, int category, boolean shortFlag,
            boolean wideFlag, boolean compactFlag, boolean extendedFlag, String a,
            String b, boolean reservedFlag, String c, String d, Item2[] pts,
            Item2[] primaryTable, BaseList2 entries) {
        int f = 0;
        f = typeMask.set(f, type);
        f = sizeMask.set(f, size);
        f = categoryMask.set(f, category);
        f = shortBit.set(f, shortFlag);
        f = wideBit.set(f, wideFlag);
        f = compactBit.set(f, compactFlag);
        f = extendedBit.set(f, extendedFlag);
        f = reservedBit.set(f, reservedFlag);
        flags = f;
        firstName = wrapString(a);
        thirdName = wrapString(b);
        secondName = wrapString(c);
        fourthName = wrapString(d);
        this.primaryTable = EncodedSection.fromMembers(pts);
        secondaryTable = EncodedSection.fromMembers(primaryTable);
        this.entries = entries;
    }

    /**
     * Returns the encoded size of the string: a 3 byte header plus one or two
     * bytes per character.
     *
     */
    private static int encodedStringSize(Block a) {
        final String str = a.getText();
        return (3 + (str.length() * (StringUtil3.hasMultibyteChars(str) ? 2 : 1)));
    }

    /**
     * Returns the category.
     *
     */
    public int getCategory() {
        return categoryMask.extract(flags);
    }

    /**
     * Reads a string field.
     *
     */
    private static Block readStringField(TokenReader reader) {
        return new Block(reader);
    }

    /**
     * Returns the entry list.
     */
    public BaseList2 getEntries() {
        return entries;
    }

    /**
     * Returns whether the short bit is set.
     *
     */
    public boolean isShortForm() {
        return shortBit.test(flags);
    }

    /**
     * Returns whether the wide bit is set.
     *
     */
    public boolean isWide() {
        return wideBit.test(flags);
    }

    @Override
    public short getClassId() {
        return classId;
    }

    /**
     * Returns whether the reserved bit is set.
     *
     */
    public boolean isReserved() {
        return reservedBit.test(flags);
    }

    @Override
    public String toString() {
        final StringBuffer a = new StringBuffer();
        a.append(Triple.decode(""));
        a.append(StringDecoder.decode("")).append(
                Integer.toHexString(flags));
        a.append(Triple.decode("")).append(unwrapString(firstName));
        a.append(StringDecoder.decode("")).append(
                unwrapString(secondName));
        a.append(Triple.decode("")).append(unwrapString(thirdName));
        a.append(StringDecoder.decode("")).append(
                unwrapString(fourthName));
        a.append("\n");
        appendTable(a, Triple.decode(""), primaryTable);
        appendTable(a, StringDecoder.decode(""), secondaryTable);
        a.append(Triple.decode(""));
        int entryCount = entries.size();
        for (int i = 0; (i < entryCount); i++) {
            if (i > 0) {
                a.append(StringDecoder.decode(""));
            }
            ChildEntry beListItem = entries.get(i);
            a.append('(').append(beListItem.getFirst()).append(',');
            a.append(beListItem.getSecond()).append(',').append(
                    beListItem.getThird());
            a.append(',').append(beListItem.getFourth()).append(')');
        }
        a.append("\n");
        a.append(Triple.decode(""));
        return a.toString();
    }
}
