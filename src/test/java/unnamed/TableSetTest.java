/*
 * Tests reading the four tables from four one-byte shifts followed by four 16-bit values, each
 * value counted in sixty-fourths, reduced by its shift and stored in the order tables 0, 1, 3, 2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.stream.MemoryCacheImageInputStream;

import org.junit.jupiter.api.Test;

class TableSetTest {

    @Test
    void coefficientsAreShiftedSixtyFourthsInGrayCodeOrder() throws IOException {
        // shifts 1 0 0 0, then 64 128 192 256
        ImageInputWrapper in = new ImageInputWrapper(new MemoryCacheImageInputStream(new ByteArrayInputStream(
                new byte[] { 1, 0, 0, 0, 0, 64, 0, (byte) 128, 0, (byte) 192, 1, 0 })));
        // readFrom is static and fills the set passed to it.
        TableSet tables = new TableSet();
        TableSet.readFrom(tables, in);

        // 64 sixty-fourths is 1, halved by its shift of 1 to 0.5; the other shifts are 0, so 128,
        // 192 and 256 give 2, 3 and 4.
        assertEquals(0.5, tables.getTable0().doubleValue());
        assertEquals(2.0, tables.getTable1().doubleValue());
        // the third value goes to table 3, the fourth to table 2
        assertEquals(3.0, tables.getTable3().doubleValue());
        assertEquals(4.0, tables.getTable2().doubleValue());
    }
}
