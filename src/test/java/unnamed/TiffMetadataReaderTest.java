/*
 * Checks TiffMetadataReader on TIFF bytes made in memory. The helper tiff uses the ImageIO TIFF
 * writer to build real multi-page files, and hand-made little-endian arrays exercise
 * sub-directories. readImageTree returns every directory with its type, offset and next offset,
 * plus strips that can be read back. readImageChecked keeps only the first directory. A wrong
 * magic number, or byte-order marks that do not match, throw CodecException. EXIF, GPS and
 * interoperability directories reached through offset tags get types -2, -3 and -4.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.junit.jupiter.api.Test;

class TiffMetadataReaderTest {

    /** A gray TIFF of the given pages (uncompressed, 3x2 pixels each), pixel values start, start+1... */
    static byte[] tiff(int pages) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ImageOutputStream ios = ImageIO.createImageOutputStream(out)) {
            writer.setOutput(ios);
            // Writing the pages in one sequence puts them in one file, chained through each
            // directory's next offset.
            writer.prepareWriteSequence(null);
            for (int p = 0; p < pages; p++) {
                BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_BYTE_GRAY);
                for (int i = 0; i < 6; i++)
                    img.getRaster().setSample(i % 3, i / 3, 0, 10 * p + i + 1);
                writer.writeToSequence(new IIOImage(img, null, null), null);
            }
            writer.endWriteSequence();
        }
        return out.toByteArray();
    }

    @Test
    void readsDirectoriesAndStripData() throws Exception {
        ImageResult result = new TiffMetadataReader(true).readImageTree(new ByteArraySource(tiff(2)), new HashMap(), null);

        assertEquals(2, result.directories.size());
        ImageDirectory first = (ImageDirectory) result.directories.get(0);
        ImageDirectory second = (ImageDirectory) result.directories.get(1);
        // Pages get types 0 and 1 in file order.
        assertEquals(0, first.type);
        assertEquals(1, second.type);
        // The first directory's next offset points at the second one, which shows the chain was
        // followed.
        assertEquals(second.offset, first.nextOffset);

        // the pixels come back from the strips read with the directory
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        // The strips are joined in order; for page 1 this gives its six pixel bytes, 11 to 16.
        for (ByteBackedSegment strip : second.getTileDecoder().getSegments())
            pixels.write(strip.data);
        assertArrayEquals(new byte[] { 11, 12, 13, 14, 15, 16 }, pixels.toByteArray());
    }

    @Test
    void checkedReadKeepsOnlyTheFirstDirectory() throws Exception {
        // Both pages are in the file, but the checked read stops after the first directory.
        ImageResult result = new TiffMetadataReader(true).readImageChecked(new ByteArraySource(tiff(2)), null, false, null);

        assertEquals(1, result.directories.size());
        assertEquals(0, ((ImageDirectory) result.directories.get(0)).type);
    }

    @Test
    void rejectsWrongMagicAndMismatchedByteOrder() throws Exception {
        byte[] bytes = tiff(1);
        // Flipping the low bit of bytes 2 and 3 breaks the magic 42 in either byte order: in II
        // order 42, 0 becomes 43, 1, and in MM order 0, 42 becomes 1, 43.
        bytes[2] ^= 1; bytes[3] ^= 1;
        assertThrows(CodecException.class,
                () -> new TiffMetadataReader(true).readImageTree(new ByteArraySource(bytes), null, null));

        byte[] mixed = tiff(1);
        // Byte 1 is set to the letter that byte 0 is not, so the header reads "MI" or "IM".
        mixed[1] = (byte) (mixed[0] == 'M' ? 'I' : 'M');
        assertThrows(CodecException.class,
                () -> new TiffMetadataReader(true).readImageTree(new ByteArraySource(mixed), null, null));
    }

    @Test
    void subDirectoriesGetTheTypesTheWriterPlacesThemBy() throws Exception {
        // II header, IFD0 at 8 with an EXIF (34665) and a GPS (34853) offset, then EXIF at 38 and GPS at 56,
        // each with one SHORT field (tag 1, value 7 and 9)
        byte[] b = {
            'I', 'I', 42, 0, 8, 0, 0, 0,
            2, 0, 0x69, (byte) 0x87, 4, 0, 1, 0, 0, 0, 38, 0, 0, 0,
            0x25, (byte) 0x88, 4, 0, 1, 0, 0, 0, 56, 0, 0, 0, 0, 0, 0, 0,
            1, 0, 1, 0, 3, 0, 1, 0, 0, 0, 7, 0, 0, 0, 0, 0, 0, 0,
            1, 0, 1, 0, 3, 0, 1, 0, 0, 0, 9, 0, 0, 0, 0, 0, 0, 0 };
        // Three directories come back: IFD0 plus the two reached through offset tags 34665 and
        // 34853.
        ImageResult result = new TiffMetadataReader(true).readImageTree(new ByteArraySource(b), new HashMap(), null);

        assertEquals(3, result.directories.size());
        for (Object o : result.directories) {
            ImageDirectory dir = (ImageDirectory) o;
            // Directories are matched by offset, not by position, so the test does not depend on
            // the order in which sub-directories are added.
            if (dir.offset == 38)
                assertEquals(-2, dir.type);
            if (dir.offset == 56)
                assertEquals(-3, dir.type);
        }
    }

    @Test
    void followsTheInteroperabilityDirectoryOfTheExifDirectory() throws Exception {
        // II, IFD0 at 8: SubIFDs (330) two LONGs at 38, EXIF (34665) at 46; EXIF: interoperability (40965) at 64;
        // interoperability: tag 1, ASCII "R98"
        byte[] b = {
            'I', 'I', 42, 0, 8, 0, 0, 0,
            2, 0, 0x4A, 1, 4, 0, 2, 0, 0, 0, 38, 0, 0, 0,
            0x69, (byte) 0x87, 4, 0, 1, 0, 0, 0, 46, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0,
            1, 0, 5, (byte) 0xA0, 4, 0, 1, 0, 0, 0, 64, 0, 0, 0, 0, 0, 0, 0,
            1, 0, 1, 0, 2, 0, 4, 0, 0, 0, 'R', '9', '8', 0, 0, 0, 0, 0 };
        // IFD0 counts as one of the three directories, along with EXIF at 46 and interoperability
        // at 64. The two zero SubIFD offsets at 38 add no directory.
        ImageResult result = new TiffMetadataReader(true).readImageTree(new ByteArraySource(b), new HashMap(), null);

        assertEquals(3, result.directories.size());
        // The interoperability directory comes third, after the EXIF directory that points to it.
        ImageDirectory interop = (ImageDirectory) result.directories.get(2);
        assertEquals(64, interop.offset);
        assertEquals(-4, interop.type);
    }
}
