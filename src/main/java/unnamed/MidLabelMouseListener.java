/*
 * Hands every mouse click to the panel's resetMidOnDoubleClick, which decides what to do; other
 * mouse events keep MouseAdapter's empty handlers.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MidLabelMouseListener extends MouseAdapter {
    public final AdjustmentPanel panel;

    public MidLabelMouseListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.resetMidOnDoubleClick(e);
    }
}
