/*
 * Reads the main raster of a TIFF-structured raw image. readRaster fills a fresh TiffHeaderWriter
 * through writeHeader with size, sample depth, CFA pattern, compression, optional sample formats,
 * tile layout, data offset, decoder options and an optional linearization table. It then seeks the
 * input to the data offset and has the header build the raster, logging the elapsed time.
 * writeHeader casts the inherited directory and spec fields, so they must already be set before
 * either method runs.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class TiffRasterReader extends TiffReaderBase {

  public TiffRasterReader(@Nonnull final ImageReaderSpi originatingProvider, @CheckForNull final Object format) {
    super(originatingProvider, TiffSpec.class, TiffFormat.class);
  }

  public void writeHeader(@Nonnull HeaderWriter header) {
    ExifMetadata imageDirectory = (ExifMetadata) directory;
    // The CFA pattern comes from a sub-directory looked up by name, not from the main directory.
    ExifMetadata geoTiff = (ExifMetadata) imageDirectory.getDirectory("");
    int bitsPerSample;

    // Compression value 1 selects 16 bits per sample; every other value gets 12.
    if (imageDirectory.getCompression().getValue() == 1) {
      bitsPerSample = 16;
    }
    else {
      bitsPerSample = 12;
    }

    final int width = imageDirectory.getImageWidth();
    final int imageLength = imageDirectory.getImageLength();

    header.setWidth(width);
    header.setHeight(imageLength);
    header.setBitsPerSample(bitsPerSample);
    header.setCfaPattern(geoTiff.getCfaPattern());
    header.setCompression(imageDirectory.getCompression().getValue());

    if (imageDirectory.hasSampleFormats()) {
      header.setSampleFormats(imageDirectory.getSampleFormats());
    }

    if (imageDirectory.isTiled()) {
      final int tileWidth = imageDirectory.getTileWidth();
      final int tileLength = imageDirectory.getTileLength();
      header.setTileWidth(tileWidth);
      header.setTileLength(tileLength);
      // Ceiling division counts partial edge tiles: width 1000 with 256-wide tiles gives (1000 +
      // 255) / 256 = 4 tiles across.
      header.setTilesAcross( (width + tileWidth - 1) / tileWidth);
      header.setTilesDown( (imageLength + tileLength - 1) / tileLength);
      header.setTileOffsets(imageDirectory.getTileOffsets());
    }

    header.setDataOffset((long) imageDirectory.getDataOffset());

    ((TiffHeaderWriter) header).setDecoderOptions(((TiffSpec) spec).getDecoderOptions());

    // The linearization table is set only when the directory has one, so the header keeps its own
    // default otherwise.
    if (imageDirectory.hasLinearizationTable()) {
      header.setLinearizationTable(imageDirectory.getLinearizationTable());
    }
  }

  @Nonnull
  @Override
  public WritableRaster readRaster() throws IOException {
    TiffRasterReader.LOG.debug(ReadMessages.decode(""), input);

    final long start = System.currentTimeMillis();

    TiffHeaderWriter header = new TiffHeaderWriter();
    // The header is filled before the seek, so the stream is at the data offset when build reads
    // from it.
    writeHeader(header);

    TiffRasterReader.LOG.trace(WriteMessages.decode(""), header);

    final ExifMetadata imageDirectory = (ExifMetadata) directory;
    input.seek(imageDirectory.getDataOffset());

    final WritableRaster raster = header.build(input, this);

    final long end = System.currentTimeMillis();
    TiffRasterReader.LOG.info(ReadMessages.decode(""), end - start);

    return raster;

  }

  private static final String LOGGER_NAME = TiffRasterReader.class.getName();

  private static final Logger LOG = Logger.getLogger(TiffRasterReader.LOGGER_NAME);

}
