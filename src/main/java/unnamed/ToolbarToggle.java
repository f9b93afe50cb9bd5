/*
 * A tool bar toggle of ToolbarButton2's fixed size with a UiScale font size; the action, tool tip
 * and icon are each applied only when not null.
 */
package unnamed;

import java.awt.Dimension;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

import solvazo.UiScale;

/**
 * A toggle button of the tool bar, sized like {@link ToolbarButton2}: its action, tool tip and icon.
 */
public class ToolbarToggle extends JToggleButton {

    public ToolbarToggle(Action a, String tooltip, Icon icon) {
        // Equal preferred, minimum and maximum sizes stop layouts from stretching or shrinking the
        // button.
        Dimension preferredSize = new Dimension(ToolbarButton2.WIDTH, ToolbarButton2.HEIGHT);
        setPreferredSize(preferredSize);
        setMaximumSize(preferredSize);
        setMinimumSize(preferredSize);
        if (a != null) {
            setAction(a);
        }
        // Applied after the action so it overrides any tool tip the action sets; the icon works
        // the same way.
        if (tooltip != null) {
            setToolTipText(tooltip);
        }
        if (icon != null) {
            setIcon(icon);
        }
        setBorderPainted(false);
        setHorizontalAlignment(0);
        setFont(getFont().deriveFont(UiScale.getInstance().getDefaultSize()));
    }
}
