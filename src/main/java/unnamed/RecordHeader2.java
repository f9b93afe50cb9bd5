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
    private static final Flag typeMask;
    /**
     * Mask for retrieving category.
     */
    private static final Flag categoryMask;
    /**
     * Mask for retrieving size.
     */
    private static final Flag sizeMask;
    /**
     * Mask for retrieving short-form information.
     */
    private static final Flag shortBit;
    /**
     * Mask for retrieving wide-form information.
     */
    private static final Flag wideBit;
    /**
     * Mask for retrieving compact-form information.
     */
    private static final Flag compactBit;
    /**
     * Mask for retrieving reserved status.
     */
    private static final Flag reservedBit;
    /**
     * Mask for retrieving extended-form information.
     */
    private static final Flag extendedBit;

    static {
        emptyString = new Block(StringDecoder.decode(""));
        typeMask = new Flag(0xf);
        categoryMask = new Flag(0x70);
        compactBit = new Flag(0x80);
        shortBit = new Flag(0x100);
        wideBit = new Flag(0x200);
        extendedBit = new Flag(0x40000);
        reservedBit = new Flag(0x80000);
        sizeMask = new Flag(0x700000);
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
            final Item2[] items = encodedSection.getItems();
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
        s += primaryTable.getEncodedSize();
        s += secondaryTable.getEncodedSize();
        s += entries.getEncodedSize();
        return s;
    }

    @Override
    public Object clone() {
        return copy();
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
        primaryTable = EncodedSection.read(primarySize, reader);
        final int secondarySize = reader.readUShort();
        secondaryFlags = reader.readShort();
        secondaryTable = EncodedSection.read(secondarySize, reader);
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
        writer.writeShort(primaryTable.getEncodedSize());
        writer.writeShort(tableFlags);
        primaryTable.write(writer);
        writer.writeShort(secondaryTable.getEncodedSize());
        writer.writeShort(secondaryFlags);
        secondaryTable.write(writer);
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
        this.primaryTable = EncodedSection.of(pts);
        secondaryTable = EncodedSection.of(primaryTable);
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
