/*
 * Turns the window's hover handling on when the mouse enters the component and off when it leaves.
 */
package solvazo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverListener extends MouseAdapter {

    final MainWindow owner;

    HoverListener(MainWindow aThis) {
        this.owner = aThis;
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Clearing hoveredPhoto and repainting removes whatever the preview drew for the last
        // hovered photo.
        owner.hoverHandler.setActive(false);
        owner.hoveredPhoto = null;
        owner.previewPanel.repaint();
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        owner.hoverHandler.setActive(true);
    }
}
