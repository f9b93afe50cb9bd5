package unnamed;

import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * A directory that points at further directories: the SubIFDs, the EXIF, GPS
 * and interoperability directories and the maker note. The pointers are read
 * as fields; a subclass reads the directories they point at.
 */
public class DirectoryReader extends IfdReader {

    private static final long serialVersionUID = 1L;

    /**
     * The pointer tags registered below are 330, 34665, 34853 and 40965 in decimal, the same
     * numbers DirectoryEntry leaves out as offsets; 0x927C is not among those.
     */
    public static final Codec pointerTags = Codec.create(StringPool.decode(""));

    /** SubIFDs */
    public static final Object primaryIfdKey = pointerTags.register(0x014A, StringPool.decode(""));
    /** EXIF IFD pointer */
    public static final Object exifIfdKey = pointerTags.register(0x8769, StringPool.decode(""));
    /** GPS IFD pointer */
    public static final Object gpsIfdKey = pointerTags.register(0x8825, StringPool.decode(""));
    /** Interoperability IFD pointer */
    public static final Object thumbnailIfdKey = pointerTags.register(0xA005, StringPool.decode(""));
    /** MakerNote */
    public static final Object makerNoteIfdKey = pointerTags.register(0x927C, StringPool.decode(""));

    /** The base offset of the stream when the directory was read. */
    private long baseOffset;

    public DirectoryReader() {
        // This reader knows only the pointer tags.
        super(pointerTags);
    }

    /** Reads the directory at the offset the way its kind is laid out. */
    @Override
    public void readAt(@Nonnull final ImageInput iis, final long offset) throws IOException {
        // readAt, readSegment and readDirectory each call the next, so a subclass can replace any
        // one step.
        readSegment(iis, offset);
    }

    /** Reads the segment at the offset; here the segment is the directory itself. */
    public void readSegment(@Nonnull final ImageInput iis, final long offset) throws IOException {
        readDirectory(iis, offset);
    }

    /** Reads the directory entries at the offset and keeps the stream's base offset. */
    public void readDirectory(@Nonnull final ImageInput iis, final long offset) throws IOException {
        // Recorded before the entries are read; each read replaces the value kept by the one
        // before.
        baseOffset = iis.getBaseOffset();
        writeOne(iis, offset);
    }

    public long getBaseOffset() {
        return baseOffset;
    }

    /** The value of the key's field, or null. */
    @CheckForNull
    public Object getFieldValue(@Nonnull final Object key) {
        return getObject(key);
    }

    public boolean hasPrimaryIfd() {
        // Each of these checks only that the pointer field is there; the directory it points at is
        // not read here.
        return containsTag(primaryIfdKey);
    }

    public boolean hasExifIfd() {
        return containsTag(exifIfdKey);
    }

    public boolean hasGpsIfd() {
        return containsTag(gpsIfdKey);
    }

    public boolean hasThumbnailIfd() {
        return containsTag(thumbnailIfdKey);
    }

    public boolean hasMakerNoteIfd() {
        return containsTag(makerNoteIfdKey);
    }
}
