/*
 * Checks a parser of progression specs for a JPEG 2000 writer. With no spec, one progression
 * covers every component and level. A tile group without an order falls back to the default, and
 * bad tile indices or unknown order names are refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.sun.media.imageioimpl.plugins.jpeg2000.J2KImageWriteParamJava;
import jj2000.j2k.IntegerSpec;
import org.junit.jupiter.api.Test;

class RoiSpecParserTest {

    private static final byte TILE = 1;

    /**
     * Levels default to 3, and only the last tile and component are raised to max.
     */
    private static IntegerSpec levels(int nt, int nc, int max) {
        IntegerSpec dls = new IntegerSpec(nt, nc, (byte) 2);
        dls.setDefault(3);
        dls.setTileCompVal(nt - 1, nc - 1, max);
        return dls;
    }

    @Test
    void withoutSpecOneProgressionCoversEverything() {
        // The spec text is null, so one progression is expected.
        RoiSpecParser p = new RoiSpecParser(2, 3, 4, levels(2, 3, 5), TILE, new J2KImageWriteParamJava(), null);

        BlockSpec[] specs = (BlockSpec[]) p.K_4(1, 2);
        assertEquals(1, specs.length);
        BlockSpec s = specs[0];
        assertEquals(0, s.startComponent);
        // endComponent 3 is one past the last component index.
        assertEquals(3, s.endComponent);
        assertEquals(0, s.resolution);
        // startLevel 6 is one more than the largest level count, 5.
        assertEquals(6, s.startLevel);
        assertEquals(4, s.endLevel);
    }

    @Test
    void tileGroupWithoutProgressionFallsBackToTheDefault() {
        // "t1" names tile 1 with no order after it.
        RoiSpecParser p = new RoiSpecParser(2, 3, 4, levels(2, 3, 5), TILE, new J2KImageWriteParamJava(), "t1");

        BlockSpec s = ((BlockSpec[]) p.K())[0];
        assertEquals(3, s.endComponent);
        assertEquals(6, s.startLevel);
    }

    @Test
    void rejectsBadTilesAndUnknownOrders() {
        J2KImageWriteParamJava w = new J2KImageWriteParamJava();
        // There are only 2 tiles, so t7 is out of range.
        assertThrows(IllegalArgumentException.class,
                () -> new RoiSpecParser(2, 3, 4, levels(2, 3, 5), TILE, w, "t7"));
        assertThrows(IllegalArgumentException.class,
                () -> new RoiSpecParser(2, 3, 4, levels(2, 3, 5), TILE, w, "t0 nosuchorder"));
        // This constructor form is expected to throw an Error, not an exception.
        assertThrows(Error.class, () -> new RoiSpecParser(2, 3, (byte) 2));
    }
}
