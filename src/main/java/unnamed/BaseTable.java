package unnamed;

import java.util.List;

/**
 * A property set: byte order mark, format, version of the writing system, class id and its
 * sections.
 */
public abstract class BaseTable {

    /** The byte order mark (0xFFFE, little-endian) as stored */
    public static final byte[] MAJOR_VERSION_BYTES = {(byte) 0xFE, (byte) 0xFF};
    /** The format number (0) as stored */
    public static final byte[] ALIGNMENT_BYTES = {0, 0};

    protected int majorVersion;
    protected int alignment;
    protected int revision;
    protected DataBuffer2 header;
    protected List<Context2> entries;

    protected BaseTable() {
    }

    /** The byte order mark */
    public int getMajorVersion() {
        return majorVersion;
    }

    /** The format number */
    public int getAlignment() {
        return alignment;
    }

    /** The version of the system that wrote the set */
    public int getRevision() {
        return revision;
    }

    /** The class id */
    public DataBuffer2 getHeader() {
        return header;
    }

    /** The sections */
    public List<Context2> getEntries() {
        return entries;
    }
}
