/*
 * Tests a Grid built from six Boxes in row-major order, three to a row. It covers lookup by row
 * and column, the rows array, the bounds text, an out-of-range row and a refused zero size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GridTest {

    /**
     * A minimal Cell whose n records its list position, so the test can see where each box landed.
     */
    static final class Box implements Cell {
        final int n;

        Box(int n) {
            this.n = n;
        }
    }

    @Test
    void cellsAreFoundByRowAndColumn() {
        List<Box> boxes = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            boxes.add(new Box(i));
        }
        Grid<Box> grid = Grid.create(2, 1, 2, 3, boxes, Box.class);
        assertEquals(6, grid.size());
        // Row 1, column 2 is position 1 * 3 + 2 = 5.
        assertEquals(5, grid.getCell(1, 2).n);
        Box[][] rows = grid.toRows();
        assertEquals(2, rows.length);
        assertSame(boxes.get(3), rows[1][0]);
        assertEquals(new SixByteRecord(2, 3, 1, 3).toString(), grid.describeBounds());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> grid.getCell(2, 0));
        assertThrows(IllegalArgumentException.class, () -> Grid.create(0, 0, 2, 2, boxes, Box.class));
    }
}
