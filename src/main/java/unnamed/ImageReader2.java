package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.annotation.Nonnull;

/**
 * Reader over the capture editor data of a maker note descriptor, whose numbers
 * stand in the byte order of the maker note.
 */
public class ImageReader2 {

    @Nonnull
    private final ByteBuffer data;

    public ImageReader2(@Nonnull final ImageWithMetadata descriptor, final boolean bigEndian) {
        data = ByteBuffer.wrap(descriptor.getKey3585Bytes());
        // Every number read from the data is in the maker note's byte order.
        data.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    }
}
