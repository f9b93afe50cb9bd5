package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// the project settings go into the list's settings data, are stored in the project's file and read back
class ProjectSettingsTest {

    @Test
    void projectSettingsAreStoredAndLoadedBack(@TempDir File dir) throws Exception {
        PhotoList list = new PhotoList();
        list.getProjectSettings().setMaskEnabled(1);
        // storeSettings copies the project settings into the settings data; without it the stored
        // file would lack the mask flag.
        list.storeSettings();
        File file = new File(dir, "project.properties");
        try (FileOutputStream out = new FileOutputStream(file)) {
            list.getSettingsData().store(out, null);
        }

        PhotoList back = new PhotoList();
        back.loadSettings(new FileInputStream(file));
        assertEquals(list.getSettingsData(), back.getSettingsData());
        // Loading fills only the settings data; readFrom has to copy it into the project settings
        // before the flag can be read.
        back.getProjectSettings().readFrom(back.getSettingsData());
        // the mask flag is the last key written; the keys are hidden strings, so the others share its key
        assertEquals(1, back.getProjectSettings().getMaskEnabled());
    }
}
