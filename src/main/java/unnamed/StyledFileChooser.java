/*
 * Swing file chooser with an empty border as wide as the main window's border on all four sides,
 * and with both its size and preferred size computed by UiScale from base values of 800 by 600.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;

import solvazo.MainWindow;
import solvazo.UiScale;

/**
 * Provides a file chooser that matches the style of the app
 */
public class StyledFileChooser extends JFileChooser
{
     
    public StyledFileChooser()
    {
        super();
        
        this.setBorder(BorderFactory.createEmptyBorder(MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH,
                MainWindow.BORDER_WIDTH, MainWindow.BORDER_WIDTH));
        this.setSize(new Dimension(
                UiScale.getInstance().scaled(800, 0.65F),
                UiScale.getInstance().scaled(600, 0.45F)));
        // The preferred size is set as well, since Swing layout managers read it rather than the
        // current size.
        this.setPreferredSize(new Dimension(
                UiScale.getInstance().scaled(800, 0.65F),
                UiScale.getInstance().scaled(600, 0.45F)));

    }
}
