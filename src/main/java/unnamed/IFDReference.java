package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A directory of tagged fields read from a TIFF structure. The fields are
 * looked up with the keys that the directory's {@link Codec} gave when their
 * tags were registered.
 */
public abstract class IFDReference implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The registry of the tags of this kind of directory. */
    protected Codec codec;

    /** Where the directory starts and ends in the stream. */
    protected long startPosition;
    protected long endPosition;

    /**
     * Insertion order is kept, so getFields lists fields as added; a repeated key replaces the old
     * field but keeps its place.
     */
    private final Map<Integer, TiffField> fields = new LinkedHashMap<Integer, TiffField>();

    private boolean corrupt;

    /** The next directory of the chain, once read. */
    public IFDReference next;

    /** The offset of the next directory as the last read gave it, 0 where there is none. */
    private long nextDirectoryOffset;

    /** The directories that this one points at, by name, and those read from its offsets. */
    private final Map<String, IFDReference> subDirectories = new LinkedHashMap<String, IFDReference>();
    private final List<IFDReference> children = new ArrayList<IFDReference>();

    public IFDReference() {
    }

    public IFDReference(final Codec codec) {
        this.codec = codec;
    }

    /**
     * Reads the directory at the offset.
     *
     * @return the offset of the next directory, 0 where there is none
     */
    public abstract long readNextOffset(ImageInput iis, long offset) throws IOException;

    /**
     * Reads the one directory at the offset.
     *
     * @return the offset of the next directory, 0 where there is none
     */
    public long writeOne(final ImageInput iis, final long offset) throws IOException {
        // Kept so that hasNextDirectory and getNextDirectoryOffset reflect this read.
        nextDirectoryOffset = readNextOffset(iis, offset);
        return nextDirectoryOffset;
    }

    /** Reads the directory at the offset; a subclass that knows its kind follows the chain. */
    public void writeChain(final ImageInput iis, final long offset) throws IOException {
        writeOne(iis, offset);
    }

    /** Reads the directory at the offset. */
    public void readAt(final ImageInput iis, final long offset) throws IOException {
        // Goes through skipBytes, so the next offset is not kept and hasNextDirectory is left as
        // it was.
        skipBytes(iis, offset);
    }

    /** Reads the directory at the offset, past which the stream is then left; a directory may read nothing. */
    public void skipBytes(final ImageInput iis, final long offset) throws IOException {
        // The returned offset is dropped here, unlike in writeOne.
        readNextOffset(iis, offset);
    }

    protected void addField(final TiffField field) {
        // Keyed by componentCount, so two fields with the same count keep only the later one.
        fields.put(field.componentCount, field);
    }

    /** Marks the directory as not wholly readable. */
    protected void markCorrupt() {
        corrupt = true;
    }

    /** The registry of the tags of this directory. */
    public Codec getCodec() {
        return codec;
    }

    /** Where the directory starts in the stream. */
    public long getOffset() {
        return startPosition;
    }

    /** The number of bytes the directory takes in the stream. */
    public int getSize() {
        return computeSize();
    }

    protected int computeSize() {
        // Both ends count: a directory from 100 to 149 takes 50 bytes.
        return (int) (endPosition - startPosition + 1);
    }

    /** Keeps a directory read from one of this directory's offsets. */
    protected void prepareChild(final IFDReference child) {
        children.add(child);
    }

    public void putDirectory(final String name, final IFDReference directory) {
        subDirectories.put(name, directory);
    }

    /** Returns the sub-directory of that name, or null. */
    public IFDReference getSubDirectory(final String name) {
        return subDirectories.get(name);
    }

    public IFDReference getDirectory(final String name) {
        return getSubDirectory(name);
    }

    public String[] getSubDirectoryNames() {
        // A new array on each call, with the names in the order they were put.
        return subDirectories.keySet().toArray(new String[subDirectories.size()]);
    }

    /** The directories read from this directory's offsets (the named ones are apart). */
    public Collection<IFDReference> getSubDirectories() {
        // A read-only view: later children show through, but callers cannot add to it.
        return Collections.unmodifiableCollection(children);
    }

    public IFDReference getNextDirectory() {
        return next;
    }

    public boolean hasNextDirectory() {
        // False before any writeOne, and after a read that gave offset 0.
        return nextDirectoryOffset != 0;
    }

    public long getNextDirectoryOffset() {
        return nextDirectoryOffset;
    }

    public boolean isCorrupt() {
        return corrupt;
    }

    public Collection<TiffField> getFields() {
        return Collections.unmodifiableCollection(fields.values());
    }

    /** Returns the field of the key, or null. */
    public TiffField getField(final Object key) {
        return fields.get(key);
    }

    /** Returns the value of the key's field, or null. */
    public Object getObject(final Object key) {
        final TiffField field = fields.get(key);
        // A missing key and a field whose value is null both give null.
        return field == null ? null : field.getValue();
    }

    public boolean containsTag(final Object key) {
        return fields.containsKey(key);
    }

    public boolean hasEntry(final Object key) {
        return containsTag(key);
    }

    public boolean hasValue(final Object key) {
        return containsTag(key);
    }

    public boolean has(final Object key) {
        return containsTag(key);
    }

    /** Returns the (first) value of the key's field as an int. */
    public int getInt(final Object key) {
        final TiffField field = fields.get(key);
        // The int values of the field win over its value when both are present.
        if (field != null && field.intValues != null && field.intValues.length > 0) {
            return field.intValues[0];
        }
        final Object value = getObject(key);
        // A non-integer Number is truncated by intValue; 3.9 as a Double gives 3.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        final int[] values = toInts(value);
        // A missing key or a value with no ints throws, with the key as the message, rather than
        // giving 0.
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException(String.valueOf(key));
        }
        return values[0];
    }

    public int getIntValue(final Object key) {
        return getInt(key);
    }

    public int getCode(final Object key) {
        return getInt(key);
    }

    /** Returns the values of the key's field as ints, or null. */
    public int[] getIntArray(final Object key) {
        final TiffField field = fields.get(key);
        if (field != null && field.intValues != null) {
            // The field's own array is returned, so a change to it shows in the field.
            return field.intValues;
        }
        return toInts(getObject(key));
    }

    public int[] getInts(final Object key) {
        return getIntArray(key);
    }

    private static int[] toInts(final Object value) {
        if (value instanceof int[]) {
            // The array itself, not a copy.
            return (int[]) value;
        }
        if (value instanceof short[]) {
            final short[] shorts = (short[]) value;
            final int[] result = new int[shorts.length];
            for (int i = 0; i < shorts.length; i++) {
                // Widened with its sign: a short of -1 stays -1, not 65535.
                result[i] = shorts[i];
            }
            return result;
        }
        if (value instanceof byte[]) {
            final byte[] bytes = (byte[]) value;
            final int[] result = new int[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                // Widened with its sign: a byte of -1 stays -1, not 255.
                result[i] = bytes[i];
            }
            return result;
        }
        if (value instanceof Number) {
            return new int[] { ((Number) value).intValue() };
        }
        return null;
    }

    public String getString(final Object key) {
        final Object value = getObject(key);
        return value == null ? null : value.toString();
    }

    public byte[] getBytes(final Object key) {
        final Object value = getObject(key);
        if (value instanceof Byte) {
            return new byte[] { ((Byte) value).byteValue() };
        }
        // A null value passes the cast as null; any other type but byte[] throws
        // ClassCastException.
        return (byte[]) value;
    }

    public Rational2 getRational(final Object key) {
        final Object value = getObject(key);
        if (value instanceof Rational2[]) {
            // Only the first of several; an empty array throws ArrayIndexOutOfBoundsException.
            return ((Rational2[]) value)[0];
        }
        return (Rational2) value;
    }

    public Rational2[] getRationals(final Object key) {
        final Object value = getObject(key);
        if (value instanceof Rational2) {
            // A single rational comes back wrapped in a one-element array.
            return new Rational2[] { (Rational2) value };
        }
        return (Rational2[]) value;
    }
}
