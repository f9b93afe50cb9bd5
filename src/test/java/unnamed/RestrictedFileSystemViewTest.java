/*
 * Checks the roots of a file system view. While the folder restriction in the shared settings is
 * on, the roots are only the listed folders that exist; when it is off, the view gives the
 * system's own roots.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import solvazo.settings.LRTSettings;

class RestrictedFileSystemViewTest {

    @Test
    void rootsAreTheRestrictedFoldersThatExistWhileTheRestrictionIsOn() throws Exception {
        File folder = Files.createTempDirectory("roots").toFile();
        File gone = new File(folder, "missing");
        LRTSettings settings = LRTSettings.getInstance();
        // The settings are a shared singleton, so the old list and switch are saved here and put
        // back in finally for later tests.
        ArrayList<String> saved = settings.restrictedFolders;
        boolean savedOn = settings.restrictFoldersOn;
        try {
            // Of the two listed folders, only the temp folder exists.
            settings.restrictedFolders = new ArrayList<String>(Arrays.asList(folder.getPath(), gone.getPath()));
            settings.restrictFoldersOn = true;
            assertArrayEquals(new File[] { folder }, RestrictedFileSystemView.getInstance().getRoots());

            // switched off, the system's own roots
            settings.restrictFoldersOn = false;
            assertNotEquals(Arrays.asList(folder), Arrays.asList(RestrictedFileSystemView.getInstance().getRoots()));
        } finally {
            settings.restrictedFolders = saved;
            settings.restrictFoldersOn = savedOn;
            // delete succeeds here because the folder is still empty.
            folder.delete();
        }
    }
}
