package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public abstract class ImageDecoder4 extends Header {

    public abstract int readPixel() throws CodecException, IOException;

    public abstract void nextRow() throws CodecException, IOException;

    public ImageDecoder4(PackedRecord header, byte[] data,
                         byte[] nulls) {
        super(header, data, nulls);
    }

    /**
     * fills the image with the contents of the coded image, from the bottom row up
     *
     * @param target the BufferedImage to write the data to
     * @throws CodecException if decoding fails
     * @throws java.io.IOException if the data aren't readable
     */
    public void decodeInto(BufferedImage target)
            throws CodecException, IOException {
        int row, col;
        for (row = header.field8 - 1; row >= 0; row--) {
            for (col = 0; col < header.field6; col++) {
                int pixel = readPixel();
                target.setRGB(col, row, pixel);
            }
            nextRow();
        }
    }
}
