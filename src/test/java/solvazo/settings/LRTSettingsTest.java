/*
 * Checks that the program settings, including a list of render presets, come back unchanged after
 * a save to a file and a load, and that an unreadable or absent file leaves the defaults.
 * LRTSettings.load replaces the instance that getInstance returns, so each test reads its results
 * through getInstance after loading, and the cleanup after every test loads a file that doesn't
 * exist to restore the defaults for the tests that follow.
 */
package solvazo.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// the program settings with their render presets, saved to a file and loaded back
class LRTSettingsTest {

    // the other tests see the defaults again
    @AfterEach
    void backToDefaults(@TempDir File dir) throws Exception {
        // The file is never created in the fresh temporary folder, so this load takes the
        // missing-file path, which aBrokenFileGivesTheDefaults shows gives the defaults
        // (playbackFps 30).
        LRTSettings.load(new File(dir, "none.json"));
    }

    @Test
    void settingsAndPresetsSurviveSaveAndLoad(@TempDir File dir) throws Exception {
        // A new instance rather than the shared one, so the assertNotSame after the load shows
        // that loading built a separate object instead of handing this one back.
        LRTSettings settings = new LRTSettings();
        settings.playbackFps = 24;
        settings.defaultReferenceX2 = 0.75f;
        // a long with more digits than a double holds
        settings.lastMajorUpgradeCheck = 1234567890123456789L;
        settings.restrictedFolders.add("/photos");
        RenderPreset preset = new RenderPreset();
        preset.setName("4k");
        preset.setEncoder("mpeg4");
        preset.setOutputResV(2160);
        preset.setSpeed(0.5f);
        preset.setGamut(2);
        // A fresh list replaces whatever renderPresets held before, so index 0 after the load can
        // only be this preset.
        settings.renderPresets = new ArrayList<>();
        settings.renderPresets.add(preset);
        File file = new File(dir, "settings.json");
        settings.save(file);

        LRTSettings.load(file);
        LRTSettings back = LRTSettings.getInstance();
        assertNotSame(settings, back);
        assertEquals(24, back.playbackFps);
        assertEquals(0.75f, back.defaultReferenceX2);
        assertEquals(1234567890123456789L, back.lastMajorUpgradeCheck);
        assertEquals("/photos", back.restrictedFolders.get(0));
        RenderPreset p = back.renderPresets.get(0);
        assertEquals("4k", p.getName());
        assertEquals("mpeg4", p.getEncoder());
        assertEquals(2160, p.getOutputResV());
        assertEquals(0.5f, p.getSpeed());
        assertEquals(2, p.getGamut());
        // The id is compared as well, so loading keeps the preset's id instead of giving it a new
        // one the way the copy constructor does.
        assertEquals(preset.getId(), p.getId());
    }

    @Test
    void aBrokenFileGivesTheDefaults(@TempDir File dir) throws Exception {
        File file = new File(dir, "settings.json");
        // Text that can't be parsed; the load must not throw, and must leave the default of 30 for
        // playbackFps.
        Files.writeString(file.toPath(), "{ not json");
        LRTSettings.load(file);
        assertEquals(30, LRTSettings.getInstance().playbackFps);
        // A file that doesn't exist gives the defaults in the same way.
        LRTSettings.load(new File(dir, "missing.json"));
        assertEquals(30, LRTSettings.getInstance().playbackFps);
    }
}
