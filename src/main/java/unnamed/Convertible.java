package unnamed;

/**
 * The constants of the TIFF format that its readers and writers share.
 */
public interface Convertible {

    // the field types of a directory entry, by their type number
    DataType BYTE_TYPE = new ByteCodec(1, "BYTE");
    DataType ASCII_TYPE = new TextCodec(2, "ASCII");
    DataType SHORT_TYPE = new IntArrayCodec(3, "SHORT");
    DataType LONG_TYPE = new IntArrayEntry(4, "LONG");
    DataType RATIONAL_TYPE = new RationalFormat(5, "RATIONAL");
    DataType SBYTE_TYPE = new ByteCodec(6, "SBYTE");
    DataType UNDEFINED_TYPE = new ByteCodec(7, "UNDEFINED");
    DataType SSHORT_TYPE = new IntArrayCodec(8, "SSHORT");
    DataType SLONG_TYPE = new IntArrayEntry(9, "SLONG");
    DataType SRATIONAL_TYPE = new RationalFormat(10, "SRATIONAL");
    DataType FLOAT_TYPE = new FloatFormat();

    DataType[] FIELD_TYPES = { BYTE_TYPE, ASCII_TYPE, SHORT_TYPE, LONG_TYPE, RATIONAL_TYPE, SBYTE_TYPE,
            UNDEFINED_TYPE, SSHORT_TYPE, SLONG_TYPE, SRATIONAL_TYPE, FLOAT_TYPE };

    DataType[] SHORT_OR_LONG = { SHORT_TYPE, LONG_TYPE };

    // the tags the readers look for
    EntryKey ROWS_PER_STRIP = new EntryKey("RowsPerStrip", 278, SHORT_OR_LONG, 1, null);
    EntryKey TILE_WIDTH = new EntryKey("TileWidth", 322, SHORT_OR_LONG, 1, null);
    EntryKey TILE_LENGTH = new EntryKey("TileLength", 323, SHORT_OR_LONG, 1, null);
    EntryKey SUB_IFD = new EntryKey("SubIFDs", 330, LONG_TYPE, -1, null);
    EntryKey EXIF_IFD = new EntryKey("ExifIFD", 34665, LONG_TYPE, 1, null);
    EntryKey GPS_IFD = new EntryKey("GPSInfoIFD", 34853, LONG_TYPE, 1, null);

    EntryKey[] KNOWN_TAGS = { ROWS_PER_STRIP, TILE_WIDTH, TILE_LENGTH, SUB_IFD, EXIF_IFD, GPS_IFD };

    // tags of the GPS directory (their numbers are used by other directories too)
    EntryKey GPS_LATITUDE_REF = new EntryKey("GPSLatitudeRef", 1, ASCII_TYPE, 2, null);
    EntryKey GPS_LATITUDE = new EntryKey("GPSLatitude", 2, RATIONAL_TYPE, 3, null);
    EntryKey GPS_LONGITUDE_REF = new EntryKey("GPSLongitudeRef", 3, ASCII_TYPE, 2, null);
    EntryKey GPS_LONGITUDE = new EntryKey("GPSLongitude", 4, RATIONAL_TYPE, 3, null);
}
