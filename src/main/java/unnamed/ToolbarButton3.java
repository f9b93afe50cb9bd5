/*
 * Dark, square toolbar button of 40 by 40 pixels. It has an etched border and inner padding of 2
 * pixels scaled by UiScale. Content-area filling is off, but the button is opaque, so it paints
 * its own dark background. Hover behaviour comes from a HoverListener given this button.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;

import solvazo.UiScale;

/**
 * A square, dark styled toolbar button.
 */
public class ToolbarButton3 extends JButton {

    /**
     * Background color.
     */
    static final Color BACKGROUND_COLOR = new Color(65, 65, 65);

    static final Color BORDER_COLOR = new Color(80, 80, 80);

    public ToolbarButton3() {
        setPreferredSize(new Dimension(40, 40));
        setContentAreaFilled(false);
        setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                BorderFactory.createEmptyBorder(UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2), UiScale.getInstance().scaleInt(2))
        ));
        setBackground(BACKGROUND_COLOR);
        setOpaque(true);
        addMouseListener(new HoverListener(this));
    }
}
