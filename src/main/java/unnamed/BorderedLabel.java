/*
 * A centered, opaque JLabel with bold text at the UI scale's small size, dark gray text, a
 * one-pixel gray line border and the Palette dimRed background.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import solvazo.Palette;
import solvazo.UiScale;

public class BorderedLabel extends JLabel {
    public BorderedLabel(String text) {
        super(text);
        Font sfont = getFont().deriveFont(Font.BOLD, UiScale.getInstance().getSmallSize());
        setForeground(new Color(50, 50, 50));
        setFont(sfont);

        setBorder(BorderFactory.createLineBorder(new Color(70, 70, 70), 1));

        setOpaque(true);
        // Without the opaque flag set just above, JLabel would not paint this background.
        setBackground(Palette.dimRed);
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
