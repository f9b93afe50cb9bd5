/*
 * Reader for a TIFF-based image that exposes up to two embedded images, a preview and a thumbnail.
 * readHeader reads the first IFD through readDirectory, counts which of the two are present, then
 * scans for an Exif block. That chain and its next directories are parsed into exif and
 * thumbnailMetadata, and the ImageInfo used for sizes is built from them. Size and thumbnail
 * queries first validate the image index and make sure the header is read. decodeThumbnail then
 * reads the chosen image from its recorded offset and length. resetState drops the Exif state.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

public class TiffThumbnailReader extends FrameSource {

  private ExifMetadata thumbnailMetadata;
  private ExifMetadata exif;
  /**
   * Each call to readHeader adds one for a preview and one for a thumbnail; checkImageIndex uses
   * it as the upper bound.
   */
  private int thumbnailCount;
  private boolean hasPreview;
  private boolean hasThumbnail;
  private TiffDirectory secondaryDirectory;
  private static final String CLASS_NAME = TiffThumbnailReader.class.getName();
  private static final Logger LOG = Logger.getLogger(TiffThumbnailReader.CLASS_NAME);

  public TiffThumbnailReader(final ImageReaderSpi originatingProvider) {
    super(originatingProvider);
  }

  @Override
  public Object wrapInput(final Object input) {
    try {
      return new StreamAdapter((ImageInputStream) input);
    }
    catch (final IOException exception) {
      throw new RuntimeException(exception);
    }
  }

  @Override
  public TiffNode readDirectory() throws IOException {
    TiffThumbnailReader.LOG.debug(TraceMessages.decode(""), input);
    // The first IFD offset is read from the file header after rewinding to position 0.
    long offset = readIfdOffset(this.input, true);
    directory = new TiffDirectory();
    directory.read(input, offset);

    return directory;
  }

  @Override
  public FrameImage createImageInfo(final TiffNode tiffNode, final TiffNode metadata) {
    return new ImageInfo((TiffDirectory) tiffNode, metadata, input, settings);
  }

  @Override
  public BufferedImage decodeThumbnail(int imageIndex, int thumbnailIndex) throws IOException {
    TiffThumbnailReader.LOG.debug(DebugMessages.decode(""), imageIndex, thumbnailIndex, input);

    verifyImageIndex(imageIndex);
    ensureHeaderRead(imageIndex);
    checkImageIndex(thumbnailIndex);

    int offset;
    int length;
    TiffDirectory dir = (TiffDirectory) directory;

    // Index 0 means the preview when one exists; every other case reads the thumbnail entry, so
    // with only a thumbnail, index 0 returns it.
    if (hasPreview && thumbnailIndex == 0) {
      final DirectoryEntry previewOffset = (DirectoryEntry) dir.getEntry(TiffDirectory.PREVIEW_OFFSET);
      // The entry's offset is made absolute by adding the stream offset it was read at, and its
      // count is taken as the byte length.
      offset = previewOffset.getOffset() + previewOffset.getStreamOffset();
      length = previewOffset.getCount();
      TiffThumbnailReader.LOG.debug(TraceMessages.decode(""));
    }
    else {
      final DirectoryEntry thumbOffset = (DirectoryEntry) dir.getEntry(TiffDirectory.THUMBNAIL_OFFSET);
      offset = thumbOffset.getOffset() + thumbOffset.getStreamOffset();
      length = thumbOffset.getCount();
      TiffThumbnailReader.LOG.debug(DebugMessages.decode(""));
    }

    return readEmbeddedImage(input, offset, length);
  }

  private void readMetadata() throws IOException {
    final StreamAdapter io = (StreamAdapter) input;
    // Saves the current base offset so the finally block can restore it whether or not parsing
    // succeeds.
    final long pos = io.getBaseOffset();
    try {
      if (io.findExifHeader()) {
        // The Exif data is then read with base offset 12, starting from position 0 relative to
        // that base.
        io.setBaseOffset(12L);
        io.seek(0L);
        long ifd = TiffReaderBase.locateFirstIfd(io, null);
        exif = new ExifMetadata();
        exif.writeChain(io, ifd);
        TiffThumbnailReader.LOG.info(TraceMessages.decode(""), exif);
        // readThumbnail stores its result inside the exif field, so exif must be assigned first.
        readThumbnail(exif, io);
      }
    }
    finally {
      // Marks are cleared and the base offset restored even when parsing throws.
      io.clearMarks();
      io.setBaseOffset(pos);
    }
  }

  public void readThumbnail(TiffNode tiffNode, ImageInput io) throws IOException {
    ExifMetadata metadata = (ExifMetadata) tiffNode;
    // Thumbnail metadata exists only when the Exif chain has a next directory; otherwise
    // thumbnailMetadata keeps its previous value.
    if (metadata.hasNextDirectory()) {
      this.thumbnailMetadata = new ExifMetadata();
      this.thumbnailMetadata.writeChain(io, metadata.getNextDirectoryOffset());
      // The next directory is registered as a sub-directory of exif, so it is reachable through
      // the main Exif metadata.
      exif.putDirectory("", this.thumbnailMetadata);
      TiffThumbnailReader.LOG.debug(DebugMessages.decode(""), this.thumbnailMetadata);

      if (this.thumbnailMetadata.hasThumbnailDirectory()) {
        readThumbnailBody(io);
      }

      if (this.thumbnailMetadata.hasPreviewDirectory()) {
        ExifMetadata preview = new ExifMetadata();
        preview.writeChain(io, this.thumbnailMetadata.getPreviewOffset());
        TiffThumbnailReader.LOG.debug(TraceMessages.decode(""), preview);
      }
    }
  }

  public void readThumbnailBody(ImageInput io) throws IOException {
    // The thumbnail IFD is read at the position given by the metadata's size value.
    int thumboffset = this.thumbnailMetadata.getSize();
    thumbnailDirectory = new TiffDirectory();
    thumbnailDirectory.readAt(io, thumboffset);
    thumbnailMetadata.putDirectory("", thumbnailDirectory);
    TiffThumbnailReader.LOG.debug(DebugMessages.decode(""), thumbnailDirectory);
  }

  @Override
  public void readHeader() throws IOException {
    directory = readDirectory();
    TiffThumbnailReader.LOG.debug(TraceMessages.decode(""), directory);

    TiffDirectory dir = (TiffDirectory) directory;
    // The flags are set before readMetadata and createImageInfo, and decodeThumbnail later relies
    // on hasPreview to map index 0.
    hasPreview = dir.hasPreview();
    hasThumbnail = dir.hasThumbnail();

    if (hasPreview) {
      thumbnailCount++;
    }

    if (hasThumbnail) {
      thumbnailCount++;
    }

    readMetadata();

    // exif is still null here when no Exif header was found.
    imageInfo = createImageInfo(directory, exif);
    TiffThumbnailReader.LOG.debug(DebugMessages.decode(""), imageInfo);
  }

  @Override
  public void resetState() {
    // Clears the parsed Exif state after the superclass reset.
    super.resetState();
    thumbnailMetadata = null;
    exif = null;
  }

  public void checkImageIndex(int imageIndex) {
    // Only the upper bound is checked: with thumbnailCount 1, index 0 passes and index 1 or more
    // throws.
    if (imageIndex >= thumbnailCount) {
      throw new IndexOutOfBoundsException(DebugMessages.decode("") + imageIndex);
    }
  }

  @Override
  public int getWidth(int imageIndex) throws IOException {
    verifyImageIndex(imageIndex);
    ensureHeaderRead(imageIndex);

    return ((ImageInfo) imageInfo).getWidth();
  }

  @Override
  public WritableRaster readRaster() throws IOException {
    TiffThumbnailReader.LOG.debug(TraceMessages.decode(""), input);

    final long start = System.currentTimeMillis();

    // The raster is always built as 12-bit, one-sample, uncompressed data with the fixed CFA
    // layout {0, 1, 1, 2}, whatever the directory says.
    final int bitsPerSample = 12;
    final byte[] bytes = new byte[] { 0, 1, 1, 2 };
    final ImageInfo info = (ImageInfo) imageInfo;
    final RasterBuilder builder = RasterBuilder.create(info.getColorType());
    builder.setWidth(info.getRasterWidth());
    builder.setHeight(info.getRasterHeight());
    builder.setBitsPerSample(bitsPerSample);
    builder.setCfaPattern(bytes);
    // margins must have at least three entries; index 2 gives the left margin and index 0 the top.
    final int[] margins = info.getMargins();
    builder.setLeftMargin(margins[2]);
    builder.setTopMargin(margins[0]);
    builder.setSamplesPerPixel(1);
    builder.setCompression(0);
    TiffThumbnailReader.LOG.debug(DebugMessages.decode(""), builder);

    WritableRaster raster = builder.build(input, this);

    final long end = System.currentTimeMillis();
    TiffThumbnailReader.LOG.debug(TraceMessages.decode(""), end - start);

    return raster;
  }

  @Override
  public int getHeight(int imageIndex) throws IOException {
    verifyImageIndex(imageIndex);
    ensureHeaderRead(imageIndex);

    return ((ImageInfo) imageInfo).getHeight();
  }

  @Override
  public int getNumThumbnails(int imageIndex) throws IOException {
    verifyImageIndex(imageIndex);
    ensureHeaderRead(imageIndex);

    return thumbnailCount;
  }

  @Override
  public int getThumbnailWidth(int imageIndex, int thumbnailIndex) throws IOException {
    verifyImageIndex(imageIndex);
    ensureHeaderRead(imageIndex);
    checkImageIndex(thumbnailIndex);

    return ((ImageInfo) imageInfo).getThumbnailWidth();
  }

  @Override
  public int getThumbnailHeight(int imageIndex, int thumbnailIndex) throws IOException {
    verifyImageIndex(imageIndex);
    ensureHeaderRead(imageIndex);
    checkImageIndex(thumbnailIndex);

    return ((ImageInfo) imageInfo).getThumbnailHeight();
  }

  /**
   * When hasNext is true the stream is rewound to position 0 first. After readByteOrder, the next
   * unsigned 32-bit value is returned as the IFD offset.
   */
  private static long readIfdOffset(final ImageInputStream stream, final boolean hasNext) throws IOException {
    TiffThumbnailReader.LOG.debug(TraceMessages.decode(""), stream, hasNext);
    if (hasNext) {
      stream.seek(0L);
    }

    TiffThumbnailReader.LOG.trace(DebugMessages.decode(""), stream.getStreamPosition());

    TiffReaderBase.readByteOrder(stream);
    long nextPointer;

    nextPointer = stream.readUnsignedInt();

    TiffThumbnailReader.LOG.info(TraceMessages.decode(""), nextPointer);

    return nextPointer;
  }
}
