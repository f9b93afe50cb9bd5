/*
 * Reads a two-page grey TIFF with TiffMetadataReader and wraps each directory in a DirectoryEntry
 * of ImageMetadata. Checks lookups by index and by field, the total item count, and the
 * TiffDirectories that readDirectories builds for writing.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

class ImageMetadataTest {

    @Test
    void findsFieldsAndGivesDirectoriesToWrite() throws Exception {
        // a gray TIFF of two 3x2 pages, uncompressed
        ImageResult result = new TiffMetadataReader(true).readImageTree(
                new ByteArraySource(TiffMetadataReaderTest.tiff(2)), new HashMap(), null);
        ImageMetadata metadata = new ImageMetadata(result);
        for (Object dir : result.directories)
            metadata.addEntry(new DirectoryEntry((ImageDirectory) dir));

        ImageDirectory first = (ImageDirectory) result.directories.get(0);
        assertSame(first, metadata.findDirectory(0));
        // A negative index gives null, not an exception.
        assertNull(metadata.findDirectory(-4));
        assertNull(metadata.getGeoCoordinate());
        // Rows per strip is 2 for the 3 x 2 pages.
        assertEquals(2, metadata.findField(Convertible.ROWS_PER_STRIP).getIntValue());
        assertEquals(first.entries.size() + ((ImageDirectory) result.directories.get(1)).entries.size(),
                metadata.getAllItems().size());

        TiffDirectories out = metadata.readDirectories();
        assertEquals(result.header.firstValue, out.byteOrder);
        ClassBuilder written = out.getDirectory(0);
        assertNotNull(written.findEntry(Convertible.ROWS_PER_STRIP));
        // the strip offsets are placed anew by the writer, the strips go with the directory
        assertNull(written.findEntryById(273));
        // The written directory holds the same tile decoder object, not a copy.
        assertSame(first.getTileDecoder(), written.getJumpTable());
        assertNotNull(out.getDirectory(1));
    }
}
