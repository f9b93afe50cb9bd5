/*
 * Forwards every mouse click, whatever its click count, to resetWideOnDoubleClick, so single
 * clicks reach that method too.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class WideLabelMouseListener extends MouseAdapter {
    public final AdjustmentPanel panel;

    public WideLabelMouseListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.resetWideOnDoubleClick(e);
    }
}
