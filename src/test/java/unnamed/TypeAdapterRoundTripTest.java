/*
 * Checks several TypeAdapter implementations by writing a value to JSON text and reading it back,
 * through two helpers that wrap a StringWriter or StringReader in a lenient JsonWriter or
 * JsonReader. It also checks that JSON null reads as null, that a number given as a string is
 * accepted, and that malformed values throw DateParseException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLongArray;
import org.junit.jupiter.api.Test;

class TypeAdapterRoundTripTest {

    /**
     * Writes one value with the given adapter and returns the JSON text; the writer is flushed
     * before the text is taken.
     */
    private static <T> String write(TypeAdapter<T> adapter, T value) throws IOException {
        StringWriter sw = new StringWriter();
        JsonWriter out = new JsonWriter(sw);
        out.setLenient(true);
        adapter.write(out, value);
        out.flush();
        return sw.toString();
    }

    /**
     * Reads one value from the text with the given adapter, in lenient mode.
     */
    private static <T> T read(TypeAdapter<T> adapter, String json) throws IOException {
        JsonReader in = new JsonReader(new StringReader(json));
        in.setLenient(true);
        return adapter.read(in);
    }

    @Test
    void valuesComeBackAsTheyWereWritten() throws IOException {
        UUID id = new UUID(7, 9);
        assertEquals(id, read(new UuidAdapter(), write(new UuidAdapter(), id)));
        BigDecimal d = new BigDecimal("12.50");
        assertEquals(d, read(new BigDecimalAdapter(), write(new BigDecimalAdapter(), d)));
        assertEquals((short) -4, read(new ShortTypeAdapter(), write(new ShortTypeAdapter(), (short) -4)));
        assertEquals("a b", read(new StringTypeAdapter(), write(new StringTypeAdapter(), "a b")));
        // a Boolean kept as a string is read back from that string
        assertEquals("\"false\"", write(new BooleanAdapter(), false));
        assertEquals(Boolean.TRUE, read(new BooleanAdapter(), write(new BooleanAdapter(), true)));
        AtomicLongArrayAdapter arrays = new AtomicLongArrayAdapter(new NumberTypeAdapter3());
        // 30000000000 is beyond the int range, so each element must keep all 64 bits on the way
        // out and back.
        String json = write(arrays, new AtomicLongArray(new long[] {1, 2, 30000000000L}));
        assertEquals("[1,2,30000000000]", json);
        AtomicLongArray back = read(arrays, json);
        assertEquals(3, back.length());
        assertEquals(30000000000L, back.get(2));
    }

    @Test
    void nullsAndLazyNumbersAreKept() throws IOException {
        assertNull(read(new UuidAdapter(), "null"));
        // Reading null through wrapped() must give null rather than an empty array.
        assertNull(read(new AtomicLongArrayAdapter(new NumberTypeAdapter3()).wrapped(), "null"));
        // A number written as a JSON string is still read as a number, here 3.25.
        Number n = read(new NumberAdapter2(), "\"3.25\"");
        assertEquals(3.25, n.doubleValue());
        // The string adapter reads a bare true as the text true.
        assertEquals("true", read(new StringTypeAdapter(), "true"));
    }

    @Test
    void malformedValuesAreSyntaxErrors() {
        // Text that is not a decimal, a fraction for a short and an array where a number is
        // expected each throw DateParseException.
        assertThrows(DateParseException.class, () -> read(new BigDecimalAdapter(), "\"abc\""));
        assertThrows(DateParseException.class, () -> read(new ShortTypeAdapter(), "1.5"));
        assertThrows(DateParseException.class, () -> read(new NumberAdapter2(), "[]"));
    }
}
