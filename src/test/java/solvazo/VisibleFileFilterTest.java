/*
 * VisibleFileFilter passes files and folders alike and leaves out any entry whose name starts with
 * a dot, whether it is a file such as .DS_Store or a folder such as .thumbs.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VisibleFileFilterTest {

    @Test
    void dotFilesAreLeftOut(@TempDir File root) throws Exception {
        new File(root, "frame1.jpg").createNewFile();
        new File(root, ".DS_Store").createNewFile();
        new File(root, ".thumbs").mkdir();
        new File(root, "day1").mkdir();

        // The filter is built with a null argument; the names are sorted because listFiles returns
        // entries in no fixed order.
        File[] visible = root.listFiles(new VisibleFileFilter(null));
        String[] names = Arrays.stream(visible).map(File::getName).sorted().toArray(String[]::new);
        assertArrayEquals(new String[] { "day1", "frame1.jpg" }, names);
    }
}
