/*
 * Checks the adapter families the mapper picks for enums, enum sets, atomics, sorted sets, lists,
 * numbers and strings. read and write call gson.getAdapter for a type and drive its adapter with a
 * JsonReader over a StringReader or a JsonWriter over a StringWriter, so each value's text is seen
 * alone. A whole Shot is read from object text, single values make the round trip, JSON null stays
 * null, and GsonContext builds the concrete map class a declared map type asks for. Text of the
 * wrong kind and a raw EnumSet are refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

// The adapter families of the JSON library, as the mapper (Gson) picks them from its factories.
// Dates (Date, Timestamp) can't be shown: DateTypeAdapter's constructor (DateTypeAdapter.java:54) asks
// PlatformInfo, whose static set-up reads System.getProperty of a hidden, empty name (PlatformInfo.java:62).
// Whole objects can only be read: JsonWriter writes the separator between a name and its value as a hidden
// string, empty at run time (JsonWriter.java:332), and true, false and null likewise (:186, :196, :239).
class BuiltinTypeAdaptersTest {

    /**
     * The underscore in HOLY_GRAIL shows constant names are kept exactly as declared.
     */
    enum Mode { AUTO, MANUAL, HOLY_GRAIL }

    /**
     * One field for each adapter family, filled by field name from the object text.
     */
    static class Shot {
        String name;
        long exposure;
        double ev;
        Mode mode;
        EnumSet<Mode> modes;
        AtomicInteger frames;
        AtomicBoolean done;
        /**
         * Declared as the SortedSet interface, so the mapper must choose a concrete sorted class
         * to build.
         */
        SortedSet<String> tags;
        List<Integer> keys;
    }

    private final Gson gson = new Gson();

    /**
     * Writes a lone value with the adapter chosen for type, so the text shows that family's format
     * with no object around it.
     */
    private <T> String write(Class<T> type, T value) throws IOException {
        StringWriter text = new StringWriter();
        gson.getAdapter(type).write(new JsonWriter(text), value);
        return text.toString();
    }

    /**
     * Reads one value of type from json with the adapter chosen for it.
     */
    private <T> T read(Class<T> type, String json) throws IOException {
        return gson.getAdapter(type).read(new JsonReader(new StringReader(json)));
    }

    @Test
    void anObjectOfEachFamilyIsReadFromItsText() throws IOException {
        // The tags arrive out of order, b before a; exposure holds more than an int can.
        Shot back = read(Shot.class, "{\"name\": \"dusk\", \"exposure\": 30000000000, \"ev\": -1.5, \"mode\": \"HOLY_GRAIL\","
                + " \"modes\": [\"AUTO\", \"HOLY_GRAIL\"], \"frames\": 240, \"done\": true, \"tags\": [\"b\", \"a\"],"
                + " \"keys\": [1, 5, 9]}");

        assertEquals("dusk", back.name);
        // 30000000000 exceeds the int range, so every digit must reach the long field.
        assertEquals(30000000000L, back.exposure);
        assertEquals(-1.5, back.ev);
        assertEquals(Mode.HOLY_GRAIL, back.mode);
        // The field's EnumSet<Mode> declaration supplies the element type that a raw EnumSet.class
        // lacks.
        assertEquals(EnumSet.of(Mode.AUTO, Mode.HOLY_GRAIL), back.modes);
        // The atomic adapters wrap the number read, so get() returns it.
        assertEquals(240, back.frames.get());
        assertTrue(back.done.get());
        assertEquals(new TreeSet<>(Arrays.asList("a", "b")), back.tags);
        // A TreeSet sorts the tags to a, b, whatever their order in the text.
        assertInstanceOf(TreeSet.class, back.tags);
        assertEquals(Arrays.asList(1, 5, 9), back.keys);
    }

    @Test
    void valuesOfEachFamilyAreWrittenAndReadBack() throws IOException {
        assertEquals("\"HOLY_GRAIL\"", write(Mode.class, Mode.HOLY_GRAIL));
        assertEquals(Mode.AUTO, read(Mode.class, write(Mode.class, Mode.AUTO)));
        assertEquals("240", write(AtomicInteger.class, new AtomicInteger(240)));
        assertEquals(-3, read(AtomicInteger.class, write(AtomicInteger.class, new AtomicInteger(-3))).get());
        // A TreeSet of b and a is written in sorted order, a then b, with no spaces.
        assertEquals("[\"a\",\"b\"]", write(SortedSet.class, new TreeSet<>(Arrays.asList("b", "a"))));
        assertEquals("30000000000", write(long.class, 30000000000L));
        // The boxed Double is written as its shortest decimal form.
        assertEquals("-1.5", write(Double.class, -1.5));
    }

    @Test
    void nullsStayNull() throws IOException {
        // The literal null gives a Java null, not an enum constant or an empty wrapper.
        assertNull(read(Mode.class, "null"));
        assertNull(read(AtomicInteger.class, "null"));
    }

    @Test
    void mapsAreMadeOfTheKindTheFieldAsksFor() {
        // getConstructor gives, for a declared type, something whose get() builds a new instance;
        // only its class is compared here.
        GsonContext constructors = new GsonContext();
        // Map gets LinkedHashMap, SortedMap TreeMap and ConcurrentMap ConcurrentHashMap.
        assertEquals(LinkedHashMap.class, constructors.getConstructor(TypeKey.get(Map.class)).get().getClass());
        assertEquals(TreeMap.class, constructors.getConstructor(TypeKey.get(SortedMap.class)).get().getClass());
        assertEquals(ConcurrentHashMap.class,
                constructors.getConstructor(TypeKey.get(ConcurrentMap.class)).get().getClass());
        // Runnable is not a type the context can build, so the call throws.
        assertThrows(UnsupportedTypeException.class, () -> constructors.getConstructor(TypeKey.get(Runnable.class)).get());
    }

    @Test
    void textsOfTheWrongKindAreRefused() throws IOException {
        // A string where a number is wanted, and a fraction where a whole number is wanted, both
        // fail with DateParseException.
        assertThrows(DateParseException.class, () -> read(AtomicInteger.class, "\"x\""));
        assertThrows(DateParseException.class, () -> read(AtomicInteger.class, "1.5"));
        // an unknown constant reads as no value; an enum set needs its element type
        assertNull(read(Mode.class, "\"OFF\""));
        assertThrows(UnsupportedTypeException.class, () -> read(EnumSet.class, "[]"));
    }
}
