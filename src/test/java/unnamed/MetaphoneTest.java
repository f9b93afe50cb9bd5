/*
 * Checks Metaphone's sound codes. metaphone, encodeString and encode agree, case makes no
 * difference, and words that sound alike compare equal. Several spelling rules are checked, and
 * setMaxLength cuts the code short.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MetaphoneTest {

    @Test
    void encodesBySound() throws EncoderException {
        Metaphone m = new Metaphone();

        assertEquals("FRNK", m.metaphone("frank"));
        assertEquals("FN", m.encodeString("phone"));
        assertEquals("FN", m.encode("Phone"));
        assertTrue(m.isMetaphoneEqual("fone", "phone"));
        assertFalse(m.isMetaphoneEqual("frank", "phone"));
    }

    @Test
    void initialPairsFinalMbAndSingleLetters() {
        Metaphone m = new Metaphone();

        // An initial AE is coded as E, a final MB drops its B, X becomes KS, Z becomes S, and a
        // lone vowel is kept; empty and null input both give an empty code.
        assertEquals("EN", m.metaphone("aeon"));
        assertEquals("BM", m.metaphone("bomb"));
        assertEquals("LM", m.metaphone("lamb"));
        assertEquals("OKS", m.metaphone("ox"));
        assertEquals("S", m.metaphone("zoo"));
        assertEquals("A", m.metaphone("a"));
        assertEquals("", m.metaphone(""));
        assertEquals("", m.metaphone(null));
    }

    @Test
    void keepsToTheMaximumLengthAndRejectsNonStrings() {
        Metaphone m = new Metaphone();
        // With a maximum of 2, frank codes as FR, the first two letters of FRNK.
        m.setMaxLength(2);

        assertEquals("FR", m.metaphone("frank"));
        // encode accepts only strings; an Integer throws EncoderException.
        assertThrows(EncoderException.class, () -> m.encode(Integer.valueOf(3)));
    }
}
