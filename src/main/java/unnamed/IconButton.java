/*
 * Makes a square, borderless, unfilled icon button with no focus ring.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JButton;

import solvazo.UiScale;

/**
 * A small flat button that shows only its icon.
 */
public class IconButton extends JButton {

    public IconButton() {
        // The side is 28 after scaling for the interface; equal preferred, minimum and maximum
        // sizes keep it square.
        int side = UiScale.getInstance().scaleInt(28);
        Dimension size = new Dimension(side, side);
        setPreferredSize(size);
        setMinimumSize(size);
        setMaximumSize(size);
        setBorderPainted(false);
        setContentAreaFilled(false);
        setFocusPainted(false);
    }
}
