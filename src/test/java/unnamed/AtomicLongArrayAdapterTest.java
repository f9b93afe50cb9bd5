/*
 * Writes an AtomicLongArray to JSON through the adapter that Gson returns and reads it back,
 * checking each element and the handling of a JSON null.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.concurrent.atomic.AtomicLongArray;

import org.junit.jupiter.api.Test;

// The mapper (Gson) hands atomic long arrays to AtomicLongArrayAdapter, its elements read and written as longs.
class AtomicLongArrayAdapterTest {

    @Test
    void atomicLongArraysAreWrittenAndReadBackThroughTheMapper() throws IOException {
        TypeAdapter<AtomicLongArray> adapter = new Gson().getAdapter(AtomicLongArray.class);
        StringWriter text = new StringWriter();
        // 30000000000 lies outside the int range, so the text shows that each element is written
        // as a full long.
        adapter.write(new JsonWriter(text), new AtomicLongArray(new long[] {30000000000L, -2}));
        assertEquals("[30000000000,-2]", text.toString());

        AtomicLongArray back = adapter.read(new JsonReader(new StringReader(text.toString())));
        assertEquals(2, back.length());
        assertEquals(30000000000L, back.get(0));
        assertEquals(-2, back.get(1));
        // A JSON null reads back as null, not as an empty array.
        assertNull(adapter.read(new JsonReader(new StringReader("null"))));
    }
}
