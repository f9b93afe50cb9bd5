package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Descriptor for an individual image in a document while
 * allowing metadata to be attached to it.
 */
public final class ImageWithMetadata extends ImageMetadataDescriptor {

    private static final String loggerName = ImageWithMetadata.class.getName();
    private static final long serialVersionUID = -802326201633669892L;
    private static final Logger logger = Logger.getLogger(ImageWithMetadata.loggerName);
    private boolean bigEndian;
    private transient VersionHeader metadata;

    /**
     * Lazily created cache shared by users of this descriptor.
     */
    private transient ToneCurve2 cache;

    @Override
    @Nonnull
    public String toString() {
        final StringBuffer length = new StringBuffer(super.toString());
        if (hasKey152()) {
            // append metadata
            length.append(SequenceExporter.decryptString("") + getMetadata());
        }
        return length.toString();
    }

    /**
     * @return true if there is metadata with a description, false otherwise.
     */
    public boolean hasMetadata() {
        final VersionHeader h = getMetadata();
        return h != null && h.getDescription() != null;
    }

    /**
     * Return the metadata descriptor dealing with the image,
     * creating it on first use.
     *
     * @return the metadata attached to this descriptor.
     */
    @Nonnull
    public VersionHeader getMetadata() {
        if (metadata == null && this.hasKey152()) {
            metadata = new VersionHeader(this.getKey152Bytes());
        }
        return metadata;
    }

    /**
     * Returns a new reader for this descriptor, or null if the image
     * resource cannot be opened.
     *
     * @return a new image reader instance.
     */
    @CheckForNull
    public ImageReader2 createReader() {
        return this.hasKey3585()
                ? new ImageReader2(this, bigEndian) : null;
    }

    /**
     * Return the cache belonging to this descriptor, creating it on first use.
     *
     * @return a cache object.
     */
    @Nonnull
    public synchronized ToneCurve2 getCache() {
        if (cache == null) {
            cache = new ToneCurve2(this);
        }
        return cache;
    }

    /**
     * Reads the image header at the given position and restores
     * the stream's base offset and byte order afterwards.
     */
    @Override
    public void readAt(final ImageInput input, final long file) throws IOException {
        input.seek(file);
        // remember the stream state to restore it afterwards
        long offset = input.getBaseOffset();
        ByteOrder byteOrder = input.getByteOrder();
        input.setBaseOffset(0L);

        final long current = input.getStreamPosition();
        final byte[] header = new byte[10];
        input.readFully(header);
        final String len = new String(header);

        final long img;
        // with this prefix the header position is read from the stream
        if (len.startsWith(DebugStringsD.decode(""))) {
            input.setBaseOffset(input.getStreamPosition());
            img = TiffReaderBase.locateFirstIfd(input, null);
        } else {
            img = current;
        }
        // check byte order
        bigEndian = input.getByteOrder() == ByteOrder.BIG_ENDIAN;
        super.readAt(input, img);

        // restore base offset and byte order
        input.setBaseOffset(offset);
        input.setByteOrder(byteOrder);
    }

    /**
     * @return the description of the metadata.
     * @throws NoSuchElementException if there is no metadata description.
     */
    @Nonnull
    public String getMetadataValue() {
        if (!hasMetadata()) {
            throw new NoSuchElementException();
        }
        return getMetadata().getDescription();
    }
}
