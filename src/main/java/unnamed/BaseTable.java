package unnamed;

import java.util.Arrays;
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
    /**
     * Set by every getEntry call, including those through isAllowed and computeOffset, so
     * isComplete reports on whichever property was asked for most recently.
     */
    private boolean lastMissing;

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

    public List<Context2> getSections() {
        return getEntries();
    }

    /** The number of sections */
    public int getCapacity() {
        return getEntries().size();
    }

    public int getSectionCount() {
        return getCapacity();
    }

    /** The format number */
    public int getState() {
        return getAlignment();
    }

    /** Whether the first section has the format id of a summary set */
    public boolean isValid() {
        return getCapacity() > 0 && hasFormat(getContext(), LookupTable.EMPTY_KEY);
    }

    /** Whether the first section has the format id of a document summary set */
    public boolean isLocked() {
        return getCapacity() > 0 && hasFormat(getContext(), LookupTable.KEY_TABLE[0]);
    }

    public boolean hasValidHeader() {
        return isLocked();
    }

    private static boolean hasFormat(Context2 section, byte[] id) {
        DataBuffer2 format = new DataBuffer2();
        format.setData(id);
        // Both sides go through DataBuffer2, so the stored header is compared with the id in the
        // same stored form.
        return Arrays.equals(section.getHeader().getBytes(), format.getBytes());
    }

    /** The first section */
    public Context2 getContext() {
        // An empty set throws here; isValid and isLocked check the count first, so they return
        // false for it instead.
        if (getCapacity() < 1) {
            throw new MissingDataException();
        }
        return getEntries().get(0);
    }

    public Context2 getDirectory() {
        return getContext();
    }

    /** The only section; a set of no or several sections has none */
    private Context2 singleSection() {
        int count = getCapacity();
        // Both zero and several sections are refused; the message carries the count, e.g. "2".
        if (count != 1) {
            throw new ValueException(String.valueOf(count));
        }
        return getEntries().get(0);
    }

    /** The properties of the only section */
    public Tag[] getTags() throws ValueException {
        return singleSection().toArray();
    }

    /** The value of the property with the id in the only section, null if it has none */
    public Object getEntry(int id) throws ValueException {
        Object value = singleSection().getEntry(id);
        lastMissing = value == null;
        return value;
    }

    public Object getProperty(int id) throws ValueException {
        return getEntry(id);
    }

    /** The property as a truth value; false where it is missing */
    public boolean isAllowed(int id) throws ValueException {
        Object value = getEntry(id);
        // A present value must be a Boolean, or the cast fails.
        return value != null && ((Boolean) value).booleanValue();
    }

    public boolean hasProperty(int id) throws ValueException {
        return isAllowed(id);
    }

    /** The property as a number; 0 where it is missing */
    public int computeOffset(int id) throws ValueException {
        Object value = getEntry(id);
        // intValue truncates, so a stored 3.7 reads as 3.
        return value == null ? 0 : ((Number) value).intValue();
    }

    public int readIntProperty(int id) throws ValueException {
        return computeOffset(id);
    }

    /** Whether the last property asked for was missing */
    public boolean isComplete() throws ValueException {
        // Called only for its check: this throws unless there is exactly one section, even though
        // the flag is already stored.
        singleSection();
        return lastMissing;
    }
}
