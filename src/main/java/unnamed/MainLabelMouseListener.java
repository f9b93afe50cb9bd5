/*
 * Passes every mouse click to the panel's reset handler; other mouse events keep the empty bodies
 * inherited from MouseAdapter.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MainLabelMouseListener extends MouseAdapter {
    public final AdjustmentPanel panel;

    public MainLabelMouseListener(AdjustmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        panel.resetMainOnDoubleClick(e);
    }
}
