/*
 * Exercises list-valued properties. A list set and then extended under one key survives a store
 * and load through bytes. A shorter list replaces a longer one without leaving the old higher
 * entries. Removal empties the list. The copy constructor gives an independent object, and a null
 * source gives an empty one.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class ConfigPropertiesTest {

    @Test
    void listsOfAProjectAreStoredAndReadBack() throws Exception {
        ConfigProperties props = new ConfigProperties();
        props.setList("crop", new String[] { "0 0.1 0.1 0.9 0.9", "5 0 0 1 1" });
        // The appended entry goes after the two set before it, so three come back in order.
        props.addToList("crop", "9 0.2 0.2 0.8 0.8");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null comment is passed to store; a fresh instance then reads the bytes back.
        props.store(out, null);

        ConfigProperties back = new ConfigProperties();
        back.load(new ByteArrayInputStream(out.toByteArray()));
        assertTrue(back.containsList("crop"));
        assertArrayEquals(new String[] { "0 0.1 0.1 0.9 0.9", "5 0 0 1 1", "9 0.2 0.2 0.8 0.8" }, back.getList("crop"));
    }

    @Test
    void aShorterListLeavesNoOldEntriesBehind() {
        ConfigProperties props = new ConfigProperties();
        props.setList("paths", new String[] { "a", "b", "c" });
        props.setList("paths", new String[] { "x" });
        assertArrayEquals(new String[] { "x" }, props.getList("paths"));
        // The old third entry would be read from key paths.2, so after the shorter list it must be
        // absent.
        assertNull(props.getProperty("paths.2"));
        props.removeList("paths");
        assertFalse(props.containsList("paths"));
        // After removal getList gives an empty array while getArray gives null, so callers must
        // not treat the two alike.
        assertEquals(0, props.getList("paths").length);
        assertNull(props.getArray("paths"));
    }

    @Test
    void aCopyIsIndependentOfItsSource() {
        ConfigProperties a = new ConfigProperties();
        a.setProperty("k", "1");
        ConfigProperties b = new ConfigProperties(a);
        b.setProperty("k", "2");
        assertEquals("1", a.getProperty("k"));
        assertTrue(new ConfigProperties(null).isEmpty());
    }
}
