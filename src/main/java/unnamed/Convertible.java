package unnamed;

/**
 * The constants of the TIFF format that its readers and writers share.
 */
public interface Convertible {

    // the field types of a directory entry, by their type number
    DataType BYTE_TYPE = new ByteCodec(1, TextCodec.decode(""));
    DataType ASCII_TYPE = new TextCodec(2, TextCodec.decode(""));
    DataType SHORT_TYPE = new IntArrayCodec(3, TextCodec.decode(""));
    DataType LONG_TYPE = new IntArrayEntry(4, TextCodec.decode(""));
    DataType RATIONAL_TYPE = new RationalFormat(5, TextCodec.decode(""));
    DataType SBYTE_TYPE = new ByteCodec(6, TextCodec.decode(""));
    DataType UNDEFINED_TYPE = new ByteCodec(7, TextCodec.decode(""));
    DataType SSHORT_TYPE = new IntArrayCodec(8, TextCodec.decode(""));
    DataType SLONG_TYPE = new IntArrayEntry(9, TextCodec.decode(""));
    DataType SRATIONAL_TYPE = new RationalFormat(10, TextCodec.decode(""));
    /**
     * Unlike the types above, FLOAT_TYPE is made here without a type number.
     */
    DataType FLOAT_TYPE = new FloatFormat();

    /**
     * Index i holds the type numbered i + 1 for the ten numbered types; for example, SHORT_TYPE
     * (3) is at index 2. FLOAT_TYPE comes last.
     */
    DataType[] FIELD_TYPES = { BYTE_TYPE, ASCII_TYPE, SHORT_TYPE, LONG_TYPE, RATIONAL_TYPE, SBYTE_TYPE,
            UNDEFINED_TYPE, SSHORT_TYPE, SLONG_TYPE, SRATIONAL_TYPE, FLOAT_TYPE };

    /**
     * For tags whose value may be stored as either SHORT or LONG.
     */
    DataType[] SHORT_OR_LONG = { SHORT_TYPE, LONG_TYPE };

    // the tags the readers look for
    EntryKey ROWS_PER_STRIP = new EntryKey(TextCodec.decode(""), 278, SHORT_OR_LONG, 1, null);
    /**
     * Tags 322 and 323 give the tile size, just as tag 278 gives the rows of a strip.
     */
    EntryKey TILE_WIDTH = new EntryKey(TextCodec.decode(""), 322, SHORT_OR_LONG, 1, null);
    EntryKey TILE_LENGTH = new EntryKey(TextCodec.decode(""), 323, SHORT_OR_LONG, 1, null);
    // the third sub directory the reader follows (type -4): the interoperability directory
    EntryKey SUB_IFD = new EntryKey(TextCodec.decode(""), 40965, LONG_TYPE, 1, null);
    /**
     * The value of each of these three tags is one LONG: the offset of its sub directory.
     */
    EntryKey EXIF_IFD = new EntryKey(TextCodec.decode(""), 34665, LONG_TYPE, 1, null);
    EntryKey GPS_IFD = new EntryKey(TextCodec.decode(""), 34853, LONG_TYPE, 1, null);

    EntryKey[] KNOWN_TAGS = { ROWS_PER_STRIP, TILE_WIDTH, TILE_LENGTH, SUB_IFD, EXIF_IFD, GPS_IFD };

    // tags of the GPS directory (their numbers are used by other directories too)
    EntryKey GPS_LATITUDE_REF = new EntryKey(TextCodec.decode(""), 1, ASCII_TYPE, 2, null);
    /**
     * The fourth argument is 3 for the coordinates and 2 for their reference tags.
     */
    EntryKey GPS_LATITUDE = new EntryKey(TextCodec.decode(""), 2, RATIONAL_TYPE, 3, null);
    EntryKey GPS_LONGITUDE_REF = new EntryKey(TextCodec.decode(""), 3, ASCII_TYPE, 2, null);
    EntryKey GPS_LONGITUDE = new EntryKey(TextCodec.decode(""), 4, RATIONAL_TYPE, 3, null);
}
