/*
 * Checks J2KCodingParameters built from a spec string. Without a spec, each place takes the
 * default K(). Tile and component words with no value change nothing, and unknown words or indices
 * out of range throw IllegalArgumentException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;
import org.junit.jupiter.api.Test;

class J2KCodingParametersTest {

    private static final byte TILE_COMP = 2;

    @Test
    void withoutSpecEveryTileComponentGetsTheDefault() {
        J2KImageWriteParamJava w = new J2KImageWriteParamJava();
        J2KCodingParameters p = new J2KCodingParameters(2, 3, TILE_COMP, w, null);

        // K_4 at tile 1, component 2 falls back to the same value as K(), and isFirstOptionAt
        // confirms that the default is the choice in force there.
        assertEquals(p.K(), p.K_4(1, 2));
        assertTrue(p.isFirstOptionAt(1, 2));

        // tile and component words alone set nothing: the default stays in force
        J2KCodingParameters q = new J2KCodingParameters(2, 3, TILE_COMP, w, "t1 c0,2");
        assertEquals(q.K(), q.K_4(1, 0));
    }

    @Test
    void rejectsUnknownWordsAndIndicesOutOfRange() {
        J2KImageWriteParamJava w = new J2KImageWriteParamJava();
        for (String spec : new String[] { "x", "t5", "c1-9", "t0 zz" }) {
            assertThrows(IllegalArgumentException.class,
                    () -> new J2KCodingParameters(2, 3, TILE_COMP, w, spec), spec);
        }
    }
}
