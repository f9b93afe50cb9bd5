/*
 * Highlights a ToolbarButton3 while the pointer is over it, switching its background between
 * BORDER_COLOR and BACKGROUND_COLOR, but only while the button is enabled.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class HoverListener extends MouseAdapter {


    public final ToolbarButton3 button;

    public HoverListener(ToolbarButton3 button) {
        this.button = button;
    }

    @Override
    public void mouseEntered(MouseEvent event) {
        if (button.isEnabled()) {
            button.setBackground(ToolbarButton3.BORDER_COLOR);
        }
    }

    @Override
    public void mouseExited(MouseEvent event) {
        if (button.isEnabled()) {
            button.setBackground(ToolbarButton3.BACKGROUND_COLOR);
        }
    }

}
