package unnamed;

import java.io.IOException;

/**
 * One field of a TIFF/EXIF image file directory: its tag, field type, value
 * count, the 4 bytes that hold the value (or its offset) in the entry, the
 * bytes of a value too long for them, and the value decoded by the field type.
 */
public class FieldValue {

    /** The tag number. */
    public final int tag;

    /** The directory the field stands in (0, 1... for the image directories, negative for the sub directories). */
    private final int directory;

    /** The field type number (1 BYTE, 2 ASCII, 3 SHORT, 4 LONG, 5 RATIONAL...). */
    public final int type;

    /**
     * Always equal to type.
     */
    public final int typeCode;

    /** The number of values. */
    public final int count;

    /**
     * Always equal to count.
     */
    public final int valueCount;

    /** The offset of the value in the file, when it doesn't fit in the entry. */
    public final int valueOffset;

    /** The 4 bytes of the entry that hold the value or its offset. */
    public final byte[] data;

    /** 73 ('I') for the low byte first, 77 ('M') for the high byte first. */
    public final int byteOrder;

    /** The field type, read from the type number. */
    public final DataType dataType;

    /** What the tag is. */
    public final EntryKey key;

    /** The bytes of a value that doesn't fit in the entry; null until loaded. */
    public byte[] rawBytes;

    /** The bytes that hold the value: the entry's own, or those loaded. */
    public byte[] valueBytes;

    /**
     * Always the same array as valueBytes, since setValueBytes sets all three together.
     */
    public byte[] floatData;

    public byte[] rationalData;

    /** The place of the field in its directory. */
    private int index = -1;

    /**
     * data holds the entry's 4 value bytes. Until loadValue reads more, valueBytes is that array.
     */
    public FieldValue(int tag, int directory, int type, int count, int valueOffset, byte[] data, int byteOrder) {
        this.tag = tag;
        this.directory = directory;
        this.type = type;
        this.typeCode = type;
        this.count = count;
        this.valueCount = count;
        this.valueOffset = valueOffset;
        this.data = data;
        this.byteOrder = byteOrder;
        // Null for a type number not in the table. loadValue then reads nothing.
        this.dataType = fieldType(type);
        this.key = EntryKey.forTag(tag);
        setValueBytes(data);
    }

    /** The field type of that number, null for one this reader doesn't know. */
    private static DataType fieldType(int type) {
        // Linear search. The first table entry with the number wins.
        for (int i = 0; i < Convertible.FIELD_TYPES.length; i++) {
            if (Convertible.FIELD_TYPES[i].typeCode == type)
                return Convertible.FIELD_TYPES[i];
        }
        return null;
    }

    /**
     * Keeps valueBytes, floatData and rationalData on one array. Setting one of them alone would
     * let them differ.
     */
    private void setValueBytes(byte[] bytes) {
        this.valueBytes = bytes;
        this.floatData = bytes;
        this.rationalData = bytes;
    }

    public int getTagId() {
        return tag;
    }

    public String getName() {
        return key.name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Reads the bytes of a value that doesn't fit in the entry from its offset. */
    public void loadValue(ResourceEntry source) throws CodecException, IOException {
        // Nothing to load for an unknown type or for a value that fits in the 4 entry bytes.
        if (dataType == null || dataType.fitsWord(this))
            return;
        // Reads the value's whole byte length, starting at valueOffset.
        rawBytes = source.readRange(valueOffset, dataType.getByteLength(this));
        setValueBytes(rawBytes);
    }

    /** The value decoded by the tag and field type. */
    public Object getValue() throws CodecException {
        return key.readValue(this);
    }

    public String getStringValue() throws CodecException {
        Object o = getValue();
        if (o == null)
            return null;
        // A null value passes through. Any value that is not a String throws.
        if (!(o instanceof String))
            throw new CodecException(TextCodec.decode("") + key.name + TextCodec.decode("") + o);
        return (String) o;
    }

    public int getIntValue() throws CodecException {
        Object o = getValue();
        // Null is not a Number, so unlike getStringValue a null value throws here.
        if (!(o instanceof Number))
            throw new CodecException(TextCodec.decode("") + key.name + TextCodec.decode("") + o);
        return ((Number) o).intValue();
    }

    /** The value as an array: one value becomes an array of one. */
    public Object getArrayValue() throws CodecException {
        Object o = getValue();
        if (o == null || o.getClass().isArray())
            return o;
        // The array has the value's own class, so an Integer gives an Integer[1], not an int[1].
        Object array = java.lang.reflect.Array.newInstance(o.getClass(), 1);
        java.lang.reflect.Array.set(array, 0, o);
        return array;
    }
}
