/*
 * Builds an IFD0 with the image size and a camera model, wires it into an EvalInput through
 * Rw2Fixture, and checks that CameraColorMatrixProvider finds no colour matrix for that model and
 * leaves a pixel unchanged when it processes the image.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CameraColorMatrixProviderTest {

    @Test
    void aCameraWithoutAKnownMatrixKeepsItsColours() throws Exception {
        // IFD0 with the image size and the camera model, as text of four bytes within the entry
        ImageInputWrapper in = Rw2Fixture.ifd(new int[][] { { 0x100, TiffField.LONG, 1, 100 },
                { 0x101, TiffField.LONG, 1, 80 }, { 0x110, TiffField.ASCII, 4, 'D' | '7' << 8 | '0' << 16 } });
        ExifMetadata ifd0 = new ExifMetadata();
        ifd0.readNextOffset(in, 8);
        ExifMetadata first = new ExifMetadata();
        ifd0.putDirectory("", first);
        first.putDirectory("", new ImageWithMetadata());

        EvalInput input = Rw2Fixture.input(new ImageDimensionsIFD(ifd0, in, new StringDecoder2()));
        // A marked pixel whose colour processing must keep.
        input.getImage().setRGB(3, 4, 0x405060);
        CameraColorMatrixProvider provider = new CameraColorMatrixProvider();

        // No matrix is known for this model, so findMatrix returns null.
        assertNull(provider.findMatrix(input));
        provider.processImage(input);
        // Only the low 24 bits are compared, so any alpha the image carries is ignored.
        assertEquals(0x405060, input.getImage().getRGB(3, 4) & 0xFFFFFF);
    }
}
