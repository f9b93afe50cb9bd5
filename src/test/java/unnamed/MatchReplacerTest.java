/*
 * Drives MatchReplacer.apply with format-pattern tokens against a shared ReplaceContext and a
 * StringBuffer of the text built so far. A bracketed time token opens a field in the context, and
 * a later mm token adds a field whose index is the buffer's length. Quoted, escaped and starred
 * tokens come back as literal text, an underscore yields null, and a second bracketed field is
 * refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class MatchReplacerTest {

    @Test
    void notesTheTimeFieldsAndRewritesTheLiterals() {
        ReplaceContext context = new ReplaceContext();
        MatchReplacer replacer = new MatchReplacer(context, new MarkerArgs());
        StringBuffer built = new StringBuffer("ab");

        // The bracketed hour token returns lower-case h and becomes the first field, the same one
        // getOpen reports.
        assertEquals("h", replacer.apply(null, "[H]", null, built));
        built.append("h:");
        // The buffer now reads abh:, four characters, so the minute field records index 4, two
        // digits and round mode m.
        assertEquals("mm", replacer.apply(null, "mm", null, built));
        assertEquals(2, context.fields.size());
        assertSame(context.fields.get(0), ReplaceContext.getOpen(context));
        assertEquals('m', context.fields.get(1).roundMode);
        assertEquals(4, context.fields.get(1).index);
        assertEquals(2, context.fields.get(1).digits);
        // an hour and a half, counted in minutes; hundredths of a second are rounded
        assertEquals(90, context.fields.get(1).scale(1.5 / 24));
        // 0.1255 seconds is 12.55 hundredths, which rounds to 13.
        assertEquals(13, ReplaceContext.addNode(context, '0', 7, 2).scale(0.1255 / 86400));

        // A quoted run comes back without its quotes, a backslash passes the next character
        // through, and a star followed by a dash gives three dashes here.
        assertEquals("x y", replacer.apply(null, "\"x y\"", null, built));
        assertEquals(":", replacer.apply(null, "\\:", null, built));
        assertEquals("---", replacer.apply(null, "*-", null, built));
        assertNull(replacer.apply(null, "_", null, built));
    }

    @Test
    void allowsOneBracketedField() {
        MatchReplacer replacer = new MatchReplacer(new ReplaceContext(), new MarkerArgs());
        replacer.apply(null, "[h]", null, new StringBuffer());
        // The first [h] leaves a field open in the context, so the second bracketed token throws.
        assertThrows(IllegalArgumentException.class, () -> replacer.apply(null, "[mm]", null, new StringBuffer()));
    }
}
