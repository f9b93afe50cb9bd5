/*
 * Lays out rows of fixed-size JPanels with HorizontalSpacingLayout and checks the preferred size
 * and the children's bounds. Visible components get cells as wide as the widest child and as tall
 * as the tallest, packed against the right edge with the gap between them. Hidden ones get no
 * cell.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class HorizontalSpacingLayoutTest {

    static JComponent box(int w, int h) {
        JPanel c = new JPanel();
        c.setPreferredSize(new Dimension(w, h));
        return c;
    }

    @Test
    void visibleComponentsGetEqualCellsAtTheRightEdge() {
        JPanel row = new JPanel(new HorizontalSpacingLayout(10));
        JComponent a = box(40, 20), b = box(50, 15), c = box(30, 10);
        row.add(a);
        row.add(b);
        row.add(c);
        // Width is 3 cells of the widest 50 plus 2 gaps of 10, which gives 170. Height is the
        // tallest child, 20.
        assertEquals(new Dimension(170, 20), row.getPreferredSize());
        row.setSize(300, 30);
        row.doLayout();
        // Cells end at the right edge of the 300-wide row: c at 300 - 50 = 250, b at 190 and a at
        // 130. Each is 50 x 20 whatever its own size.
        assertEquals(new Rectangle(130, 0, 50, 20), a.getBounds());
        assertEquals(new Rectangle(250, 0, 50, 20), c.getBounds());
    }

    @Test
    void aHiddenComponentLeavesNoGap() {
        JPanel row = new JPanel(new HorizontalSpacingLayout(10));
        JComponent a = box(50, 20), hidden = box(50, 20), c = box(50, 20);
        hidden.setVisible(false);
        row.add(a);
        row.add(hidden);
        row.add(c);
        row.setSize(300, 30);
        row.doLayout();
        // Only two cells are laid out: c at 250, and a at 250 - 10 - 50 = 190.
        assertEquals(190, a.getX());
        assertEquals(250, c.getX());
    }
}
