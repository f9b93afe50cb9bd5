/*
 * Checks buildDirectory of a TiffImageWriter. It adds an entry with tag 34665 to the root
 * directory when an image file directory follows. It throws FormatException when the directories
 * are empty, skip a number, or use an unknown negative number.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TiffImageWriterTest {

    @Test
    void theExifDirectoryGetsItsOffsetEntryInTheFirstDirectory() throws Exception {
        TiffDirectories dirs = new TiffDirectories(73);
        ClassBuilder root = dirs.addRootDirectory();
        dirs.addImageFileDirectory();
        new PaddedOutputWriter().buildDirectory(dirs);
        // The root's only entry is the added one, with tag 34665, so buildDirectory added one
        // entry and nothing else.
        assertEquals(1, root.getEntries().size());
        assertEquals(34665, ((MemberEntry) root.getEntries().get(0)).tag);
    }

    @Test
    void directoriesMustBeNumberedFromZeroWithoutGaps() throws Exception {
        TiffImageWriter writer = new PaddedOutputWriter();
        // A set with no directory at all, not even number 0, is refused.
        assertThrows(FormatException.class, () -> writer.buildDirectory(new TiffDirectories(73)));
        TiffDirectories gap = new TiffDirectories(73);
        gap.addRootDirectory();
        // Directory 1 is missing between 0 and 2, so the numbering has a gap.
        gap.add(new ClassBuilder(2));
        assertThrows(FormatException.class, () -> writer.buildDirectory(gap));
        TiffDirectories unknown = new TiffDirectories(73);
        unknown.addRootDirectory();
        // Number -7 is neither part of the run from zero nor a number the writer accepts.
        unknown.add(new ClassBuilder(-7));
        assertThrows(FormatException.class, () -> writer.buildDirectory(unknown));
    }
}
