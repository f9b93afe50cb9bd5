package unnamed;

import java.awt.Color;

import javax.swing.Painter;

public class TonedColor extends ColoredBorder implements Painter
{
    public TonedColor(Color paramColor)
    {
        super(paramColor);
        super.color = paramColor;
        super.backgroundColor = new Color(30, 30, 30);
    }
}
