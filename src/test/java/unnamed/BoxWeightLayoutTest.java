/*
 * Tests that BoxWeightLayout lays out children left to right, giving an Integer constraint its
 * width in pixels, a percentage its share of the width left after the fixed sizes, and an empty
 * string the rest. A share above 100% is refused when the constraint is set.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class BoxWeightLayoutTest {

    @Test
    void fixedSizesFirstThenSharesThenFill() {
        BoxWeightLayout layout = new BoxWeightLayout();
        JPanel panel = new JPanel(layout);
        Component fixed = new JLabel();
        Component half = new JLabel();
        Component fill = new JLabel();
        panel.add(fixed, Integer.valueOf(40));
        panel.add(half, "50%");
        panel.add(fill, "");
        panel.setSize(200, 30);
        // The layout is run directly on a panel sized by hand, so nothing has to be shown on
        // screen.
        layout.layoutContainer(panel);

        assertEquals(0, fixed.getX());
        assertEquals(40, fixed.getWidth());
        // half of what the fixed size leaves
        assertEquals(40, half.getX());
        // The fixed 40 leaves 160, and 50% of that is 80.
        assertEquals(80, half.getWidth());
        // the rest
        assertEquals(120, fill.getX());
        // 200 - 40 - 80 leaves 80.
        assertEquals(80, fill.getWidth());
        // Each child takes the panel's full height of 30.
        assertEquals(30, fill.getHeight());
    }

    @Test
    void sharesOverAHundredPercentAreRefused() {
        BoxWeightLayout layout = new BoxWeightLayout();
        JLabel label = new JLabel();
        label.setPreferredSize(new Dimension(10, 10));
        assertThrows(IllegalArgumentException.class, () -> layout.setConstraint(label, "150%"));
    }
}
