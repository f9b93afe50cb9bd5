package unnamed;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;

import solvazo.UiConstants;
import solvazo.UiScale;

/**
 * Provides a file chooser that matches the style of the app
 */
public class StyledFileChooser extends JFileChooser
{
     
    public StyledFileChooser()
    {
        super();
        
        this.setBorder(BorderFactory.createEmptyBorder(UiConstants.BORDER_WIDTH, UiConstants.BORDER_WIDTH,
                UiConstants.BORDER_WIDTH, UiConstants.BORDER_WIDTH));
        this.setSize(new Dimension(
                UiScale.getInstance().scaled(800, 0.65F),
                UiScale.getInstance().scaled(600, 0.45F)));
        this.setPreferredSize(new Dimension(
                UiScale.getInstance().scaled(800, 0.65F),
                UiScale.getInstance().scaled(600, 0.45F)));

    }
}
