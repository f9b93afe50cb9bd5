/*
 * Sizes a borderless tabbed pane to its selected tab. getPreferredSize casts the selected
 * component to CollapsibleSectionGroup, adds its preferred and visible heights to a scaled base,
 * and keeps the pane's current width.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.JTabbedPane;

import solvazo.UiScale;

public class AutoHeightTabbedPane extends JTabbedPane
{
    public static final int WRAP_TAB_LAYOUT = 0;
    public static final int SCROLL_TAB_LAYOUT = 1;
    
    @Override
    public Dimension getPreferredSize() {
        final CollapsibleSectionGroup panel = (CollapsibleSectionGroup)this.getSelectedComponent();
        final int selectedHeight = panel.getVisibleHeight();
        // The base is 25 passed through UiScale. If the selected component is not a
        // CollapsibleSectionGroup, the cast above throws.
        int totalHeight = UiScale.getInstance().scaleInt(25);
        totalHeight += panel.getPreferredHeight();
        // Visible height is added only when it is positive. At scale 1, with preferred 100 and
        // visible 0, the result is 125.
        if (selectedHeight > 0) {
            totalHeight += selectedHeight;
        }
        return new Dimension(this.getSize().width, totalHeight);
    }
    
    public AutoHeightTabbedPane() {
        this.setBorder(null);
    }
}
