package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * An entry of the directory of a compound file, 128 bytes: the name (UTF-16, up to 31
 * characters), its length, the entry type, the colour flag, the indexes of the previous, next and
 * first child entries, the class id, the first block and the size of the stream.
 */
public abstract class StorageEntry {

    /** The bytes an entry takes */
    public static final int ENTRY_SIZE = 128;
    /** Streams smaller than this are kept in small blocks */
    public static final int SMALL_LIMIT = 4096;
    /** No entry, no block */
    public static final int NONE = -1;
    /**
     * Marks a stream with no blocks; a new entry starts with it.
     */
    public static final int END_OF_CHAIN = -2;

    /**
     * The 64 name bytes hold 31 UTF-16 characters plus the terminating zero.
     */
    private static final int NAME_CHARS = 31;
    private static final int NAME_LENGTH_OFFSET = 0x40;
    private static final int TYPE_OFFSET = 0x42;
    private static final int FLAGS_OFFSET = 0x43;
    private static final int PREVIOUS_OFFSET = 0x44;
    private static final int NEXT_OFFSET = 0x48;
    private static final int CHILD_OFFSET = 0x4C;
    private static final int CLASS_ID_OFFSET = 0x50;
    private static final int START_OFFSET = 0x74;
    private static final int SIZE_OFFSET = 0x78;

    /**
     * The bytes as read, kept so fields with no accessor are written back unchanged.
     */
    private final byte[] raw;
    private String name = "";
    private int index = NONE;
    private int previous = NONE;
    private int next = NONE;
    private int child = NONE;
    private int startBlock = END_OF_CHAIN;
    private int size;
    private byte entryType;
    private byte flags;
    private byte[] classId = new byte[16];

    protected StorageEntry() {
        raw = new byte[ENTRY_SIZE];
    }

    /** Reads the entry at offset of the data; index is its place in the directory */
    protected StorageEntry(int index, byte[] data, int offset) {
        // Past the end of data the copy is padded with zeros; an offset beyond data's length
        // throws.
        raw = Arrays.copyOfRange(data, offset, offset + ENTRY_SIZE);
        this.index = index;
        int nameBytes = ByteUtil.getShort(raw, NAME_LENGTH_OFFSET) & 0xFFFF;
        // The stored length counts the terminating zero: 22 gives 10 characters. Lengths below 2
        // give an empty name.
        int chars = Math.max(0, Math.min(NAME_CHARS, nameBytes / 2 - 1));
        char[] text = new char[chars];
        for (int i = 0; i < chars; i++) {
            text[i] = (char) (ByteUtil.getShort(raw, 2 * i) & 0xFFFF);
        }
        name = new String(text);
        entryType = raw[TYPE_OFFSET];
        flags = raw[FLAGS_OFFSET];
        previous = ByteUtil.getInt(raw, PREVIOUS_OFFSET);
        next = ByteUtil.getInt(raw, NEXT_OFFSET);
        child = ByteUtil.getInt(raw, CHILD_OFFSET);
        classId = Arrays.copyOfRange(raw, CLASS_ID_OFFSET, CLASS_ID_OFFSET + 16);
        startBlock = ByteUtil.getInt(raw, START_OFFSET);
        size = ByteUtil.getInt(raw, SIZE_OFFSET);
    }

    /** True for an entry that holds other entries */
    public abstract boolean isContainer();

    /** Gets the entry ready to be written (the links to its children) */
    public abstract void prepareWrite();

    /** True for a stream kept in small blocks */
    public boolean isCompact() {
        // A size of 0 counts as compact too.
        return size < SMALL_LIMIT;
    }

    public String getName() {
        return name;
    }

    /** Sets the name, cut to 31 characters */
    public void setName(String name) {
        // A null name throws here.
        this.name = name.length() > NAME_CHARS ? name.substring(0, NAME_CHARS) : name;
    }

    public int getSize() {
        return size;
    }

    public int getLength() {
        return getSize();
    }

    public void setSize(int size) {
        this.size = size;
    }

    /** 1: storage, 2: stream, 5: root */
    public void setEntryType(byte entryType) {
        this.entryType = entryType;
    }

    /** The colour of the entry in the directory's tree (0 red, 1 black) */
    public byte getFlags() {
        return flags;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public int getStartBlock() {
        return startBlock;
    }

    public void setStartBlock(int startBlock) {
        this.startBlock = startBlock;
    }

    public byte[] getClassId() {
        return classId.clone();
    }

    public void setClassId(byte[] classId) {
        // Shorter ids are padded with zeros, longer ones cut to 16 bytes; null throws.
        this.classId = Arrays.copyOf(classId, 16);
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPrevious() {
        return previous;
    }

    public void setPrevious(StorageEntry entry) {
        // Stores the index the entry has now, so indexes must be set before links.
        previous = entry == null ? NONE : entry.getIndex();
    }

    public int getNext() {
        return next;
    }

    public void setNext(StorageEntry entry) {
        next = entry == null ? NONE : entry.getIndex();
    }

    public int getChild() {
        return child;
    }

    protected void setChild(StorageEntry entry) {
        child = entry == null ? NONE : entry.getIndex();
    }

    /** Writes the 128 bytes of the entry; what this class doesn't know stays as it was read */
    public void writeTo(OutputStream out) throws IOException {
        // Works on a copy, so raw itself keeps the bytes as read.
        byte[] data = raw.clone();
        // Clears the whole name area so no characters of a longer earlier name remain.
        Arrays.fill(data, 0, NAME_LENGTH_OFFSET, (byte) 0);
        for (int i = 0; i < name.length(); i++) {
            ByteUtil.putShort(data, 2 * i, (short) name.charAt(i));
        }
        // An empty name is stored as length 0, otherwise with the terminator: 10 characters give
        // 22.
        ByteUtil.putShort(data, NAME_LENGTH_OFFSET, (short) (name.length() == 0 ? 0 : 2 * (name.length() + 1)));
        data[TYPE_OFFSET] = entryType;
        data[FLAGS_OFFSET] = flags;
        ByteUtil.putInt(data, PREVIOUS_OFFSET, previous);
        ByteUtil.putInt(data, NEXT_OFFSET, next);
        ByteUtil.putInt(data, CHILD_OFFSET, child);
        System.arraycopy(classId, 0, data, CLASS_ID_OFFSET, 16);
        ByteUtil.putInt(data, START_OFFSET, startBlock);
        ByteUtil.putInt(data, SIZE_OFFSET, size);
        out.write(data);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + name + " (" + size + " bytes from block " + startBlock + ")";
    }
}
