package unnamed;

import java.awt.Dimension;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * The metadata of a raw image as its reader gives it: the directory chain that
 * was read from the file, starting at the primary directory, and the header
 * that came before it. The metadata is read-only.
 */
public abstract class ReaderMetadata extends IIOMetadata {

    @CheckForNull
    private final IFDReference rootDirectory;

    @Nonnull
    private final StringDecoder2 header;

    protected ReaderMetadata(@CheckForNull final IFDReference rootDirectory, @Nonnull final String formatName,
            @Nonnull final StringDecoder2 header) {
        // The format name becomes the native format, with no standard format, no format class and
        // no extra formats.
        super(false, formatName, null, null, null);
        this.rootDirectory = rootDirectory;
        this.header = header;
    }

    /** The width and height of the image. */
    @Nonnull
    public abstract Dimension getDimension();

    public int getWidth() {
        return getDimension().width;
    }

    public int getHeight() {
        return getDimension().height;
    }

    /** The directory the chain starts with. */
    @CheckForNull
    public IFDReference getRoot() {
        return rootDirectory;
    }

    @Nonnull
    public StringDecoder2 getHeader() {
        return header;
    }

    /** The first directory below the image's own, where the camera keeps its data; null where there is none. */
    @CheckForNull
    public IFDReference getFirstSubDirectory() {
        // Null here unless a subclass overrides it; getSegment, getSource and getExif all return
        // whatever this gives.
        return null;
    }

    @CheckForNull
    public IFDReference getSegment() {
        return getFirstSubDirectory();
    }

    @CheckForNull
    public IFDReference getSource() {
        return getFirstSubDirectory();
    }

    @CheckForNull
    public IFDReference getExif() {
        return getFirstSubDirectory();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void mergeTree(final String formatName, final Node root) {
        // The metadata is read-only, so any attempt to change it is refused with the class name as
        // the message.
        throw new IllegalStateException(getClass().getName());
    }

    @Override
    public void reset() {
        // Reset is refused for the same reason as mergeTree.
        throw new IllegalStateException(getClass().getName());
    }
}
