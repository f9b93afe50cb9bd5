/*
 * Checks JsonReader's token-by-token API over nested arrays and objects: skipping whole subtrees,
 * keeping number kinds, and refusing a wrong token with IllegalStateException. Strict mode rejects
 * relaxed syntax that lenient mode accepts, and malformed text gives a syntax error.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import org.junit.jupiter.api.Test;

class JsonReaderTest {

    private static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    @Test
    void readsNestedDocumentTokenByToken() throws IOException {
        JsonReader in = reader("{\"a\": [1, 2.5, \"x\\n\\u0041\"], \"b\": true, \"c\": null}");
        in.beginObject();
        assertEquals("a", in.nextName());
        in.beginArray();
        assertEquals(JsonToken.NUMBER, in.peek());
        assertEquals(1, in.nextInt());
        assertEquals(2.5, in.nextDouble());
        assertEquals("x\nA", in.nextString());
        // hasNext is false at the end of the array, before endArray consumes the closing bracket.
        assertFalse(in.hasNext());
        in.endArray();
        assertEquals("b", in.nextName());
        assertTrue(in.nextBoolean());
        assertEquals("c", in.nextName());
        in.nextNull();
        in.endObject();
        // After the top-level object closes, peek reports END_DOCUMENT.
        assertEquals(JsonToken.END_DOCUMENT, in.peek());
    }

    @Test
    void skipValueSkipsWholeSubtree() throws IOException {
        JsonReader in = reader("[{\"x\": [1, {\"y\": 2}]}, 7]");
        in.beginArray();
        // skipValue consumes the whole first element, including its nested array and object, so
        // the next value is 7.
        in.skipValue();
        assertEquals(7, in.nextInt());
        in.endArray();
    }

    @Test
    void numbersKeepTheirKind() throws IOException {
        JsonReader in = reader("[5, 1.5, 3.0, 12345678901]");
        in.beginArray();
        // An integral number comes back as Long and a fractional one as Double. nextLong accepts
        // 3.0 as 3, and nextInt refuses 12345678901, which exceeds the int range.
        assertEquals(Long.valueOf(5), in.nextNumber());
        assertEquals(Double.valueOf(1.5), in.nextNumber());
        assertEquals(3L, in.nextLong());
        assertThrows(NumberFormatException.class, in::nextInt);
    }

    @Test
    void wrongTokenIsAnIllegalState() throws IOException {
        JsonReader in = reader("[\"s\"]");
        in.beginArray();
        assertThrows(IllegalStateException.class, in::nextBoolean);
        assertThrows(IllegalStateException.class, in::beginObject);
    }

    @Test
    void strictModeRefusesWhatLenientModeTakes() throws IOException {
        // Relaxed syntax: unquoted names, single quotes, a # comment, = and ; as separators,
        // uppercase TRUE, and the unquoted value x.
        String text = "{a: 'b', # comment\n c = TRUE; d: x}";
        // The strict reader throws SyntaxError by nextName at the latest, on the unquoted name a.
        assertThrows(SyntaxError.class, () -> {
            JsonReader in = reader(text);
            in.beginObject();
            in.nextName();
        });
        JsonReader in = reader(text);
        in.setLenient(true);
        in.beginObject();
        assertEquals("a", in.nextName());
        assertEquals("b", in.nextString());
        assertEquals("c", in.nextName());
        assertTrue(in.nextBoolean());
        assertEquals("d", in.nextName());
        assertEquals("x", in.nextString());
        in.endObject();
    }

    @Test
    void malformedTextIsASyntaxError() {
        // A missing comma, a missing colon, an unclosed string and a misspelled literal are each
        // SyntaxError.
        assertThrows(SyntaxError.class, () -> reader("[1 2]").skipValue());
        assertThrows(SyntaxError.class, () -> reader("{\"a\" 1}").skipValue());
        assertThrows(SyntaxError.class, () -> reader("\"open").peek());
        assertThrows(SyntaxError.class, () -> reader("[tru]").skipValue());
        // Input that ends after a comma is only asserted to throw IOException.
        assertThrows(IOException.class, () -> reader("[1,").skipValue());
    }
}
