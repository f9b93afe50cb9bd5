package unnamed;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabs of a dark dialog: the tabs are filled with one color, the selected tab a little brighter.
 */
public class ColoredTabbedPaneUI extends BasicTabbedPaneUI {
    private final Color tabColor;

    public ColoredTabbedPaneUI(Color tabColor) {
        this.tabColor = tabColor;
    }

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h, boolean isSelected) {
        // Fills the whole tab bounds. The selected tab uses brighter() to stand out from the rest.
        g.setColor(isSelected ? tabColor.brighter() : tabColor);
        g.fillRect(x, y, w, h);
    }

    /** Makes the tabbed pane fit the UI: no background and no border of its own. */
    public static void install(JTabbedPane tabs) {
        // Not opaque, so the dialog's own background shows behind the tabs. The empty border drops
        // the default edge.
        tabs.setOpaque(false);
        tabs.setBorder(BorderFactory.createEmptyBorder());
    }
}
