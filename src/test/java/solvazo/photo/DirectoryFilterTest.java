/*
 * DirectoryFilter's shared instance keeps only subfolders whose names don't start with a dot. A
 * plain file is dropped even though its name is visible, and a hidden folder is dropped even
 * though it is a folder.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryFilterTest {

    @Test
    void sequenceFoldersAreTheVisibleSubfolders(@TempDir File root) throws Exception {
        new File(root, "day1").mkdir();
        new File(root, "day2").mkdir();
        new File(root, ".cache").mkdir();
        new File(root, "frame0001.jpg").createNewFile();

        // The filter comes from getInstance rather than a constructor, so every caller shares one
        // instance.
        File[] folders = root.listFiles(DirectoryFilter.getInstance());
        String[] names = new String[folders.length];
        for (int i = 0; i < folders.length; i++) {
            names[i] = folders[i].getName();
        }
        // Sorting removes the listing order that listFiles leaves unspecified before the names are
        // compared.
        Arrays.sort(names);
        assertArrayEquals(new String[] { "day1", "day2" }, names);
    }
}
