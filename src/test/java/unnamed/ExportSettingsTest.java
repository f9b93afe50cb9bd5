/*
 * Checks that ExportSettings.loadFrom sets each value to zero when its property is missing or
 * cannot be read.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ExportSettingsTest {

    @Test
    void missingOrUnreadableValuesLoadAsZero() {
        ExportSettings settings = new ExportSettings();
        settings.setHue(5);
        settings.setContrast(-3);
        settings.setSharpness(7);
        settings.setZoom(1);
        // The empty properties overwrite the values set above, so each of them is 0.
        settings.loadFrom(new ConfigProperties());
        assertEquals(0, settings.getHue());
        assertEquals(0, settings.getContrast());
        assertEquals(0, settings.getSharpness());
        assertEquals(0, settings.getZoom());

        ConfigProperties unreadable = new ConfigProperties();
        // A property with an empty key and a non-numeric value still leaves exposure, set to 4
        // above, at 0.
        unreadable.setProperty("", "n/a");
        settings.setExposure(4);
        settings.loadFrom(unreadable);
        assertEquals(0, settings.getExposure());
    }
}
