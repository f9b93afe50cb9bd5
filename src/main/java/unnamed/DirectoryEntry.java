package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One directory (IFD) of the metadata of a TIFF file, read from the file; it can give a
 * directory to be written with the same fields and image data.
 */
public class DirectoryEntry {

    // the fields that hold offsets into the file: not copied, the writer places them anew
    private static final int[] OFFSET_TAGS = { 273, 324, 330, 513, 34665, 34853, 40965 };

    /** The directory type (0 the first image, 1 the next..., -2 EXIF, -3 GPS, -4 interoperability). */
    public final int tag;

    /**
     * The directory is held as given, not copied.
     */
    private final ImageDirectory directory;

    public DirectoryEntry(ImageDirectory directory) {
        this.tag = directory.type;
        this.directory = directory;
    }

    public static ImageDirectory toDirectory(DirectoryEntry entry) {
        return entry.directory;
    }

    public FieldValue findField(EntryKey key) throws CodecException {
        return directory.findField(key);
    }

    /** The fields of the directory. */
    public ArrayList getItems() {
        // A copy, so changes to the returned list do not reach the directory.
        return new ArrayList(directory.entries);
    }

    /** One item for each field of the directory. */
    public ArrayList<TagEntry> getTags() {
        ArrayList<TagEntry> result = new ArrayList<TagEntry>();
        for (int i = 0; i < directory.entries.size(); i++)
            result.add(new TagEntry((FieldValue) directory.entries.get(i)));
        return result;
    }

    public List getValues() throws CodecException {
        // The directory's own list, not a copy as getItems gives.
        return directory.entries;
    }

    private static boolean isOffset(int tag) {
        // A linear search over the seven offset tags.
        for (int i = 0; i < OFFSET_TAGS.length; i++) {
            if (OFFSET_TAGS[i] == tag)
                return true;
        }
        return false;
    }

    /** A directory to be written, holding the fields in the given byte order and the image data. */
    public ClassBuilder readDirectory(int byteOrder) throws FormatException {
        try {
            ClassBuilder result = new ClassBuilder(tag);
            List fields = directory.entries;
            for (int i = 0; i < fields.size(); i++) {
                FieldValue field = (FieldValue) fields.get(i);
                // The first field of a key is kept and later ones skipped. Offset fields and
                // fields with no data type are not copied.
                if (null != result.findEntry(field.key) || isOffset(field.tag) || null == field.dataType)
                    continue;
                Object value = field.getValue();
                byte[] bytes = field.key.encodeValue(field.dataType, value, byteOrder);
                // For example, 12 bytes of a 4-byte type give a count of 3.
                int count = bytes.length / field.dataType.elementSize;
                result.addEntry(new MemberEntry(field.key, field.dataType, count, bytes));
            }
            result.setCodeAttribute(directory.getImageData());
            result.setJumpTable(directory.getTileDecoder());
            return result;
        } catch (CodecException e) {
            // The cause and its message are kept.
            throw new FormatException(e.getMessage(), e);
        }
    }
}
