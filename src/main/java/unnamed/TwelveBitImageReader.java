package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Reads 12-bit samples into a raster with three samples per pixel.
 */
public class TwelveBitImageReader extends RasterDecoder {
  @Override
  @Nonnull
  public String toString() {
    return String.format(FormatDecoder.decode(""),
                         System.identityHashCode(this));
  }
  private static final String CLASS_NAME = TwelveBitImageReader.class.getName();
  private static final Logger LOGGER = Logger.getLogger(CLASS_NAME);
  
  /**
   * Invoked to allow a subclass to perform customized processing
   * before each row is read.
   * @param y the row about to be read
   * @param compressor the input being read
   * @throws java.io.IOException
   */
  public void onRowStart(@Nonnegative int y,
                         @Nonnull ImageInput compressor)
      throws IOException {

  }

  /**
   * Invoked to allow a subclass to perform customized processing
   * at the end of each row read.
   * @param y the row which finished being read
   * @param compressor the input being read
   * @throws java.io.IOException
   */
  public void onRowEnd(@Nonnegative int y,
                       @Nonnull ImageInput compressor)
      throws IOException {

  }

  /**
   * Invoked to allow a subclass to perform customized processing
   * after each pixel read.
   * @param x the column of the pixel which was read
   * @param compressor the input being read
   * @throws java.io.IOException
   */
  public void onPixel(@Nonnegative int x,
                      @Nonnull ImageInput compressor)
      throws IOException {

  }

  //
  // Inherits JavaDoc
  //
  @Override
  public void decodeRaster(@Nonnull ImageInput iis,
                         @Nonnull WritableRaster raster,
                         @Nonnull FrameSource process)
      throws IOException {
    LOGGER.debug(LogMessageDecoder.decode(""), iis, raster, process);

    DataBufferUShort dataBuffer = (DataBufferUShort) raster.getDataBuffer();
    short[] rasterData = dataBuffer.getData();

    // Dimensions of region
    int w = raster.getWidth();
    int h = raster.getHeight();

    int maxIndex = w*3;

    // Set up decoder properties
    int bps = 12;
    setBitsPerSample(bps);

    // Prepare reading bits from the input
    initBitReader(iis, raster, bps);

    for (int y = 0; y < h; ++y) {
      onRowStart(y, iis);

      // Current row to process
      int row = mapRow(y, h);

      // Offset into the band order table, alternating by row
      int offset = (row % 2) * 2;

      int index = row * maxIndex;

      for (int x = 0; x < w; ++x) {
        int rawValue = (int) iis.readBits(bps);
        // Map through the lookup table, if available
        if (lookupTable != null) {
          rawValue = lookupTable[rawValue];
        }

        // Determine band order (based on offset)
        rasterData[index + bandOffsets[offset + x % 2]] = (short) rawValue;

        // Notify of pixel
        onPixel(x, iis);

        index += 3;
      }

      // Notify process
      process.processImageProgress(100.0F * y / h);

      onRowEnd(y, iis);
    }
  }
}
