/*
 * Reads a 12-bit image whose rows are stored as two halves: the even output rows first, then the
 * odd ones. decodeRaster records the raster height before delegating to the base reader. mapRow
 * places each stored row at its output position, and onRowStart realigns the stream to a 1024-byte
 * boundary when the second half begins.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class InterlaceSeekReader extends TwelveBitImageReader {
    private static final String className = InterlaceSeekReader.class.getName();
    private static final Logger logger = Logger.getLogger(className);
    /**
     * Set from the raster in decodeRaster and read by onRowStart; mapRow uses its own parameter
     * instead.
     */
    private int totalHeight;

    @Override
    @Nonnull
    public String toString() {
        return String.format(com.drew.imaging.psd.nUl.K(""),
                Integer.valueOf(System.identityHashCode(this)));
    }

    // Halfway through the rows, skips ahead to the next 1024-byte boundary.
    @Override
    public void onRowStart(@Nonnegative int row, @Nonnull ImageInput input) throws IOException {
        if (row == totalHeight / 2) {
            // Addition binds tighter than &, so this rounds up: a position of 1500 gives 2523 &
            // -1024 = 2048, and a position already at 2048 stays at 2048.
            long position = 1023L + input.getStreamPosition() & -1024L;
            logger.debug(TextDecoder.decode(""), row, position, input.getStreamPosition());
            input.seek(position);
        }
    }

    @Override
    @Nonnegative
    public int mapRow(@Nonnegative int row, @Nonnegative int totalHeight) {
        // With totalHeight 6, stored rows 0,1,2 map to 0,2,4, and rows 3,4,5 map to 6-5=1, 8-5=3
        // and 10-5=5.
        return row * 2 - (row < totalHeight / 2 ? 0 : (totalHeight / 2) * 2 - 1);
    }

    @Override
    public void decodeRaster(@Nonnull ImageInput input, @Nonnull WritableRaster raster, @Nonnull FrameSource frameSource) throws IOException {
        logger.trace(com.drew.imaging.psd.nUl.K(""), input, raster, frameSource);
        // Stored before delegating, so any onRowStart call made during decoding compares against
        // this raster's height.
        totalHeight = raster.getHeight();
        super.decodeRaster(input, raster, frameSource);
    }
}
