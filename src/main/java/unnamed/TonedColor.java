/*
 * Painter whose ColoredBorder fill is the given color and whose border is RGB 30, 30, 30.
 */
package unnamed;

import java.awt.Color;

import javax.swing.Painter;

public class TonedColor extends ColoredBorder implements Painter
{
    public TonedColor(Color paramColor)
    {
        super(paramColor);
        super.fill = paramColor;
        super.border = new Color(30, 30, 30);
    }
}
