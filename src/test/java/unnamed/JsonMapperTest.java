/*
 * Checks that JsonMapper, built through JsonMapperFactory, round-trips a settings-like object.
 * Public and private fields, lists and nested objects are restored, and the transient field is not
 * written. Keys missing from the text keep the class defaults, null fields are not written, and
 * broken text is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class JsonMapperTest {

    // shaped like the program's settings: public fields, a list, a nested preset with private fields
    static class Preset {
        private String name = "";
        private int quality = 1;
        private float speed = 1F;
    }

    static class Settings {
        static int created = 0;
        public String startpath = "";
        public boolean firstLaunch = true;
        public int threads = 4;
        public double smoothing = 0.125;
        public ArrayList<String> folders = new ArrayList<String>();
        public Preset last = new Preset();
        public ArrayList<Preset> presets = null;
        transient int cache = 7;
    }

    private static JsonMapper mapper() {
        return new JsonMapperFactory().configure().build();
    }

    @Test
    void settingsSurviveSavingAndLoading() throws Exception {
        Settings s = new Settings();
        // A backslash, quotes and a newline force escaping when writing and unescaping when
        // reading.
        s.startpath = "C:\\frames \"day\"\nnight";
        s.firstLaunch = false;
        s.threads = 12;
        s.folders.add("a");
        s.folders.add("b");
        s.last.name = "4K";
        s.last.speed = 0.5F;
        s.presets = new ArrayList<Preset>();
        s.presets.add(new Preset());
        s.cache = 99;

        // The text comes from toJson and goes straight back through fromJson on a second mapper,
        // so both directions are tested together.
        Settings back = mapper().fromJson(new StringReader(mapper().toJson(s)), Settings.class);

        assertEquals(s.startpath, back.startpath);
        assertFalse(back.firstLaunch);
        assertEquals(12, back.threads);
        assertEquals(0.125, back.smoothing);
        assertEquals(2, back.folders.size());
        assertEquals("b", back.folders.get(1));
        assertEquals("4K", back.last.name);
        assertEquals(0.5F, back.last.speed);
        assertEquals(1, back.presets.size());
        // The transient cache was set to 99 but comes back as 7, its initializer value, so it was
        // neither written nor read.
        assertEquals(7, back.cache);
    }

    @Test
    void fieldsMissingFromTheFileKeepTheirDefaults() throws Exception {
        // The unknown key holds an array with a nested object and is skipped whole; threads alone
        // changes.
        Settings back = mapper().fromJson(new StringReader("{\"threads\": 2, \"unknown\": [1, {\"x\": null}]}"), Settings.class);
        assertEquals(2, back.threads);
        assertTrue(back.firstLaunch);
        assertEquals("", back.last.name);
        assertNull(back.presets);
    }

    @Test
    void nullFieldsAreLeftOutAndBrokenTextIsRefused() {
        Settings s = new Settings();
        // presets is null in a fresh Settings, and its key does not appear at all.
        assertFalse(mapper().toJson(s).contains("presets"));
        assertThrows(IllegalArgumentException.class, () -> mapper().fromJson(new StringReader("{\"threads\": }"), Settings.class));
        // Both a value that is missing after a colon and text left after the closing brace throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper().fromJson(new StringReader("{\"threads\": 1} x"), Settings.class));
    }
}
