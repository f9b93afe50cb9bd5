package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;

import org.junit.jupiter.api.Test;

class DimensionFilterTest {

    @Test
    void theImageIsTheAreaWithinTheSensorBorders() throws Exception {
        ExifDirectory camera = new ExifDirectory();
        // sensor info: borders left 42, top 14, right 141, bottom 93 at 5 to 8
        camera.readNextOffset(Rw2Fixture.ifd(new int[][] { { 0xe0, TiffField.SHORT, 9, -1 } },
                new short[] { 18, 160, 100, 1, 1, 42, 14, 141, 93 }), 8);

        // IFD0 holds the image data, so it is the preferred directory and no sub-image
        ImageInputWrapper in = Rw2Fixture.ifd(new int[][] { { 0x111, TiffField.LONG, 1, 300 } });
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.readNextOffset(in, 8);
        ExifMetadata exif = new ExifMetadata();
        // The camera directory sits under exif, which sits under IFD0.
        ifd0.putDirectory("", exif);
        exif.putDirectory("", camera);

        DimensionFilter metadata = new DimensionFilter(ifd0, in, new StringDecoder2());
        // The borders count inclusively: 141 - 42 + 1 = 100 wide and 93 - 14 + 1 = 80 high.
        assertEquals(new Dimension(100, 80), metadata.getDimension());
    }
}
