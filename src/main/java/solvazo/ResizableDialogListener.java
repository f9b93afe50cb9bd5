/*
 * Makes whatever dialog a given text area ends up in resizable, reacting to hierarchy changes of
 * the area.
 */
package solvazo;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

class ResizableDialogListener implements HierarchyListener
{

    final JTextArea area;
    final MainWindow owner;

    ResizableDialogListener(MainWindow aThis, JTextArea edit)
    {
        this.owner = aThis;

        this.area = edit;
    }

    @Override
    public void hierarchyChanged(HierarchyEvent e)
    {
        // The window ancestor is known only once the area has been added to a window, which is why
        // this runs on hierarchy events. Windows that are not dialogs are left alone.
        Window window = SwingUtilities.getWindowAncestor(area);
        if (window instanceof Dialog)
        {
            Dialog dialog = (Dialog) window;
            if (!dialog.isResizable())
            {
                dialog.setResizable(true);
            }
        }
    }
}
