/*
 * Checks that a directory reader offers one sub-image, 160 by 120, taken from the preview
 * directory read at offset 8.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ExifDirectoryReaderTest {

    @Test
    void takesThePreviewThatTheDirectoryPointsAt() throws Exception {
        int l = TiffField.LONG;
        LazyMetadataSegment preview = new LazyMetadataSegment();
        // Width 160 and height 120 in the first two entries give the expected preview size.
        ImageInputWrapper in = Rw2Fixture.ifd(new int[][] {
                { 0x100, l, 1, 160 }, { 0x101, l, 1, 120 }, { 0x201, l, 1, 300 }, { 0x202, l, 1, 150 } });
        preview.readNextOffset(in, 8);

        ExifDirectoryReader reader = new ExifDirectoryReader(Rw2Fixture.tree(preview), in, new StringDecoder2());
        assertEquals(1, reader.getSubImages().length);
        assertEquals(160, reader.getSubImages()[0].getWidth());
        assertEquals(120, reader.getSubImages()[0].getHeight());
    }
}
