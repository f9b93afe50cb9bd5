/*
 * Swing action that, when fired from a component inside a JDialog, searches that dialog's
 * component tree for a JButton whose text equals buttonText and clicks it programmatically. When
 * no such button is found, it prints a notice to standard output instead.
 */
package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

public class ButtonClickAction
        extends AbstractAction {

    public String buttonText;

    @Override
    public void actionPerformed(
            ActionEvent event) {
        // The event source must be a JComponent whose top-level ancestor is a JDialog; otherwise
        // these casts throw ClassCastException.
        JComponent source =
                (JComponent) event.getSource();
        JDialog dialog =
                (JDialog) source.getTopLevelAncestor();
        JButton button = (JButton) findButton(dialog,
                buttonText);
        if (button != null) {
            button.doClick();
        }
        else {
            System.out.println(
                    "Button not accessible (" +
                            buttonText + ").");
        }
    }

    public ButtonClickAction(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Depth-first search. A matching button directly inside parent is returned at once. A match
     * inside a nested container is kept while the scan goes on, so a later nested match replaces
     * it. Returns null if nothing matches.
     */
    private JComponent findButton(Container parent, String text) {
        Component[] comps = parent.getComponents();
        Component component;
        JComponent component2 = null;
        for (int i = 0; i < comps.length; i++) {
            component = comps[i];
            if (component instanceof JButton) {
                JButton button = ((JButton) component);
                String label = button.getText();
                if (label.equals(text)) {
                    return (JComponent) component;
                }
            }
            else if (component instanceof Container) {
                JComponent found = findButton((Container) component, text);
                if (found != null) {
                    component2 = found;
                }
            }
        }
        return component2;
    }
}
