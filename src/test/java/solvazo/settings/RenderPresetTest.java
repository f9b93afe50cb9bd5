package solvazo.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

// a render preset is copied with its values under a new id, and found again by the checksum of its values
class RenderPresetTest {

    @Test
    void aCopyHasTheSameChecksumUntilAValueChanges() {
        RenderPreset preset = new RenderPreset();
        preset.setName("hd");
        preset.setFrameRate("25");
        preset.setVideoRange(1);
        preset.setId("old");
        // The copy constructor takes every value but issues a new id.
        RenderPreset copy = new RenderPreset(preset);
        assertEquals("hd", copy.getName());
        assertEquals("25", copy.getFrameRate());
        assertEquals(1, copy.getVideoRange());
        assertNotEquals("old", copy.getId());
        // The checksum covers the values and not the id, since the ids differ here.
        assertEquals(preset.computeChecksum(), copy.computeChecksum());

        // Changing one value changes the checksum.
        copy.setSpeed(2F);
        assertNotEquals(preset.computeChecksum(), copy.computeChecksum());
    }
}
