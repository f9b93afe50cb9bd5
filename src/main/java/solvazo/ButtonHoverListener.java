/*
 * Gives a button hover feedback by setting a lighter background when the mouse enters and a darker
 * one when it leaves.
 */
package solvazo;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

class ButtonHoverListener extends MouseAdapter {
    final MainWindow frame;
    final JButton button;

    ButtonHoverListener(MainWindow frame, JButton b) {
        this.frame = frame;
        button = b;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        button.setBackground(new Color(60, 60, 60));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // The exit shade is fixed, so any background set elsewhere is replaced on the first exit.
        button.setBackground(new Color(55, 55, 55));
    }

}
