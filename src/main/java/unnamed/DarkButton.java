/*
 * JButton that, in either constructor, replaces its border with a scaled 2-pixel empty border,
 * darkens its background and scales its icon gap and font.
 */
package unnamed;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * A button with a small empty border and a dark background.
 *
 */
public class DarkButton extends JButton
{
    public DarkButton()
    {
        super();
        initStyle();
    }
    public DarkButton(String label)
    {
        super(label);
        initStyle();
    }

    private void initStyle()
    {
        setBorder(BorderFactory.createEmptyBorder(
                solvazo.UiScale.getInstance().scaleInt(2),
                solvazo.UiScale.getInstance().scaleInt(2),
                solvazo.UiScale.getInstance().scaleInt(2),
                solvazo.UiScale.getInstance().scaleInt(2)));
        setIconTextGap(solvazo.UiScale.getInstance().scaleIntByFactor(15, 0.5f));
        setBackground(new Color(40,40,40));
        // The font size is set to a scaled 10.5 points rather than derived from the current size.
        setFont(getFont().deriveFont(solvazo.UiScale.getInstance().scaleFloat(10.5f)));
    }
}
