package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A chunk of a drawing stream: an 8-byte header (2-byte options, 2-byte chunk id, 4-byte data
 * length) and its data. The low 4 bits of the options are the version, the rest the instance.
 * Chunks give their id, size, name, reading and writing under one of several names; asking under
 * any name of a kind reaches the one the chunk defines.
 */
public abstract class BaseChunk {

    /**
     * The forwarding methods below are declared here. own must give null for them, or a chunk
     * without its own method would call back into chunkId and friends without end.
     */
    private static final Set<Class<?>> BASES = Set.of(BaseChunk.class);

    private static final String[] ID_NAMES = {"getRecordId", "getTagId", "getTypeCode"};
    private static final String[] SIZE_NAMES = {"getSize", "size3", "getChunkSize", "getRecordSize"};
    private static final String[] NAME_NAMES = {"getName", "getDescription", "getRecordName"};
    private static final String[] PARSE_NAMES = {"parse", "fillFields"};
    private static final String[] WRITE_NAMES = {"write", "serialize"};

    /**
     * Each chunk class is looked up once and cached by ClassValue. Index 0 holds the id method, 1
     * size, 2 name, 3 read and 4 write, matching the calls to own.
     */
    private static final ClassValue<Method[]> METHODS = new ClassValue<Method[]>() {
        @Override
        protected Method[] computeValue(Class<?> type) {
            return new Method[] {
                NameLookup.find(type, BASES, ID_NAMES),
                NameLookup.find(type, BASES, SIZE_NAMES),
                NameLookup.find(type, BASES, NAME_NAMES),
                NameLookup.find(type, BASES, PARSE_NAMES, byte[].class, int.class, PixelParser.class),
                NameLookup.find(type, BASES, WRITE_NAMES, int.class, byte[].class, RecordWriter.class)
            };
        }
    };

    private short options;
    private short recordId;

    protected BaseChunk() {
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }

    private Method own(int kind) {
        return METHODS.get(getClass())[kind];
    }

    /** Reads the 8-byte header at offset; gives the data length it states */
    public int readHeader(byte[] data, int offset) {
        // Bytes 0-1 hold the options, 2-3 the id and 4-7 the data length. The length is returned
        // as stated, without being checked against data.length.
        options = ByteUtil.getShort(data, offset);
        recordId = ByteUtil.getShort(data, offset + 2);
        return ByteUtil.getInt(data, offset + 4);
    }

    /**
     * This reads the header only and gives the data length. The three-argument parse instead gives
     * the bytes read, header included.
     */
    public int parse(byte[] data, int offset) {
        return readHeader(data, offset);
    }

    public short getOptions() {
        return options;
    }

    public void setOptions(short options) {
        this.options = options;
    }

    public short getRecordOptions() {
        return getOptions();
    }

    public void setReserved(short options) {
        setOptions(options);
    }

    /** The low 4 bits of the options (as read or set, not as a subclass works them out for writing) */
    public short getVersion() {
        // For example, options 0x0123 give version 3 and instance 0x012.
        return (short) (options & 0x0F);
    }

    public void setVersion(short version) {
        // The instance bits are kept and only the low 4 bits of version are used, so 0x13 sets
        // version 3.
        setOptions((short) ((getOptions() & ~0x0F) | (version & 0x0F)));
    }

    /** The options above the version */
    public short getInstance() {
        // Masking with 0xFFFF stops sign extension. Options 0xFFFF, a short of -1, then give
        // instance 0x0FFF rather than -1.
        return (short) ((options & 0xFFFF) >>> 4);
    }

    /** True for a chunk that holds other chunks (version 0xF) */
    public boolean getRaw() {
        return getVersion() == 0x0F;
    }

    public void setRecordId(short recordId) {
        this.recordId = recordId;
    }

    public void setHeader(short recordId) {
        setRecordId(recordId);
    }

    /** The chunks held by this one */
    public List getChildRecords() {
        // This is a shared immutable list, so adding to it throws.
        return Collections.EMPTY_LIST;
    }

    // The chunk id

    private short chunkId() {
        Method method = own(0);
        // Without a subclass method, this falls back to the id read from the header or set.
        return method == null ? recordId : ((Number) NameLookup.call(method, this)).shortValue();
    }

    public short getRecordId() {
        return chunkId();
    }

    public short getTagId() {
        return chunkId();
    }

    public short getTypeCode() {
        return chunkId();
    }

    // The size of the whole chunk

    private int chunkSize() {
        Method method = own(1);
        // Without a subclass method, the chunk counts as its 8-byte header only.
        return method == null ? 8 : ((Number) NameLookup.call(method, this)).intValue();
    }

    public int getSize() {
        return chunkSize();
    }

    public int size3() {
        return chunkSize();
    }

    public int getChunkSize() {
        return chunkSize();
    }

    public int getRecordSize() {
        return chunkSize();
    }

    // The name of the chunk kind

    private String chunkName() {
        Method method = own(2);
        return method == null ? getClass().getSimpleName() : (String) NameLookup.call(method, this);
    }

    public String getName() {
        return chunkName();
    }

    public String getDescription() {
        return chunkName();
    }

    public String getRecordName() {
        return chunkName();
    }

    // Reading: gives the number of bytes read

    private int read(byte[] data, int offset, PixelParser parser) {
        Method method = own(3);
        if (method == null) {
            // By default the header is read and the stated data is skipped: 8 plus the data
            // length.
            return 8 + readHeader(data, offset);
        }
        return (Integer) NameLookup.call(method, this, data, offset, parser);
    }

    public int parse(byte[] data, int offset, PixelParser parser) {
        return read(data, offset, parser);
    }

    public int fillFields(byte[] data, int offset, PixelParser parser) {
        return read(data, offset, parser);
    }

    // Writing: gives the number of bytes written

    private int store(int offset, byte[] data, RecordWriter listener) {
        Method method = own(4);
        if (method == null) {
            // The writer is told the start before the header goes in. Afterwards it is told the
            // end offset and the 8 bytes taken.
            listener.write(offset, getRecordId(), this);
            ByteUtil.putShort(data, offset, getOptions());
            ByteUtil.putShort(data, offset + 2, getRecordId());
            // The default chunk has no data, so the stated length 0 matches the 8 returned.
            ByteUtil.putInt(data, offset + 4, 0);
            listener.write(offset + 8, getRecordId(), 8, this);
            return 8;
        }
        return (Integer) NameLookup.call(method, this, offset, data, listener);
    }

    public int write(int offset, byte[] data, RecordWriter listener) {
        return store(offset, data, listener);
    }

    public int serialize(int offset, byte[] data, RecordWriter listener) {
        return store(offset, data, listener);
    }
}
