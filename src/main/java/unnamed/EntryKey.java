package unnamed;

/**
 * What a TIFF/EXIF tag is: its name, number, the field types it may be stored
 * in, its usual value count (-1 for any) and the directory it belongs to. It
 * decodes the value of a field of its tag and encodes a value for one.
 */
public class EntryKey {

    public final String name;

    /** The tag number. */
    public final int key;

    public final DataType[] dataTypes;

    public final int count;

    public final LabeledEntry directory;

    /**
     * Shorthand for a tag that is stored in a single field type.
     */
    public EntryKey(String name, int key, DataType dataType, int count, LabeledEntry directory) {
        this(name, key, new DataType[] { dataType }, count, directory);
    }

    public EntryKey(String name, int key, DataType[] dataTypes, int count, LabeledEntry directory) {
        this.name = name;
        this.key = key;
        this.dataTypes = dataTypes;
        this.count = count;
        this.directory = directory;
    }

    /** The value of the field, decoded by its field type. */
    public Object readValue(FieldValue field) throws CodecException {
        // A field with no dataType cannot be decoded, and its raw type number goes into the
        // message.
        if (field.dataType == null)
            throw new CodecException(TextCodec.decode("") + field.type);
        return field.dataType.readValue(field);
    }

    /** The bytes of the value in the field type and byte order. */
    public byte[] encodeValue(DataType dataType, Object value, int byteOrder) throws FormatException {
        // The key itself plays no part, because the data type alone does the encoding.
        return dataType.serialize(value, byteOrder);
    }

    /** The known tag of that number, or a key of no name for an unknown one. */
    public static EntryKey forTag(int tag) {
        // A linear search, so if two known tags share a number, the first in KNOWN_TAGS wins.
        for (int i = 0; i < Convertible.KNOWN_TAGS.length; i++) {
            if (Convertible.KNOWN_TAGS[i].key == tag)
                return Convertible.KNOWN_TAGS[i];
        }
        // Makes a new key on each call, allowing any field type, with count -1 and no directory.
        return new EntryKey(TextCodec.decode(""), tag, Convertible.FIELD_TYPES, -1, null);
    }

    public String toString() {
        return name + TextCodec.decode("") + key;
    }
}
