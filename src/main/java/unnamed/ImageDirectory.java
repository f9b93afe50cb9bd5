package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One directory (IFD) of a TIFF file: its type (0 the first image, 1 the next..., -2 EXIF,
 * -3 GPS, -4 interoperability), its fields, where it lies and where the next one starts, and the image data
 * read with it.
 */
public class ImageDirectory {

    // the tags that locate the image data
    private static final int STRIP_OFFSETS = 273;
    private static final int STRIP_BYTE_COUNTS = 279;
    private static final int TILE_OFFSETS = 324;
    private static final int TILE_BYTE_COUNTS = 325;
    private static final int JPEG_OFFSET = 513;
    private static final int JPEG_LENGTH = 514;

    public final int type;
    public final List entries;
    public final int offset;
    public final int nextOffset;

    private TileDecoder tileDecoder;
    private ByteArraySegment imageData;

    public ImageDirectory(int type, List entries, int offset, int nextOffset) {
        this.type = type;
        this.entries = entries;
        this.offset = offset;
        this.nextOffset = nextOffset;
    }

    /** The name of a directory type. */
    public static String lookup(int type) {
        // The five listed types take one name path; any other type takes the other.
        switch (type) {
        case -2:
        case -3:
        case -4:
        case 0:
        case 1:
            return TileDecoder.decode("");
        default:
            return TileDecoder.decodeLiteral("");
        }
    }

    public FieldValue findField(EntryKey key) {
        return findField(key.key);
    }

    private FieldValue findField(int tag) {
        // A linear search; the first field with the tag wins if the tag repeats.
        for (int i = 0; i < entries.size(); i++) {
            FieldValue field = (FieldValue) entries.get(i);
            if (field.tag == tag)
                return field;
        }
        return null;
    }

    /** Whether the directory has strip or tile image data. */
    public boolean hasTiledData() {
        return findField(TILE_OFFSETS) != null || findField(STRIP_OFFSETS) != null;
    }

    /** Whether the directory has a JPEG stream (a thumbnail) of its own. */
    public boolean hasImageData() {
        return findField(JPEG_OFFSET) != null;
    }

    /** Whether the image data lies in strips rather than tiles. */
    public boolean isStripped() throws CodecException {
        // Tiles are checked first, so a directory with both counts as tiled.
        if (findField(TILE_OFFSETS) != null)
            return false;
        if (findField(STRIP_OFFSETS) != null)
            return true;
        throw new CodecException(TileDecoder.decode(""));
    }

    /** Where the JPEG stream of the directory lies and how long it is. */
    public LabelledNode getImageDataBounds() throws CodecException {
        FieldValue offsetField = findField(JPEG_OFFSET);
        FieldValue lengthField = findField(JPEG_LENGTH);
        if (offsetField == null || lengthField == null)
            throw new CodecException(TileDecoder.decode(""));
        // Fails when either field is missing, before any value is read.
        return new LabelledNode(this, offsetField.getIntValue(), lengthField.getIntValue());
    }

    /** Where each strip (or tile) lies and how long it is, in file order. */
    public ArrayList getStripBounds() throws CodecException {
        FieldValue offsetsField = findField(TILE_OFFSETS);
        FieldValue lengthsField = findField(TILE_BYTE_COUNTS);
        // Strip fields are used only when there is no tile offsets field; tile offsets without
        // tile byte counts throw.
        if (offsetsField == null) {
            offsetsField = findField(STRIP_OFFSETS);
            lengthsField = findField(STRIP_BYTE_COUNTS);
        }
        if (offsetsField == null || lengthsField == null)
            throw new CodecException(TileDecoder.decode(""));
        int[] offsets = toInts(offsetsField.getValue());
        int[] lengths = toInts(lengthsField.getValue());
        // Offsets and lengths must pair one to one.
        if (offsets.length != lengths.length)
            throw new CodecException(TileDecoder.decode("") + offsets.length + TileDecoder.decode("") + lengths.length);
        ArrayList result = new ArrayList();
        // Kept in the order the fields list them.
        for (int i = 0; i < offsets.length; i++)
            result.add(new LabelledNode(this, offsets[i], lengths[i]));
        return result;
    }

    private static int[] toInts(Object value) throws CodecException {
        // The array itself, not a copy; arrays of any other type throw.
        if (value instanceof int[])
            return (int[]) value;
        if (value instanceof Number)
            return new int[] { ((Number) value).intValue() };
        throw new CodecException(TileDecoder.decode("") + value);
    }

    public TileDecoder getTileDecoder() {
        return tileDecoder;
    }

    public void setTileDecoder(TileDecoder tileDecoder) {
        this.tileDecoder = tileDecoder;
    }

    public ByteArraySegment getImageData() {
        return imageData;
    }

    public void setImageData(ByteArraySegment imageData) {
        this.imageData = imageData;
    }
}
