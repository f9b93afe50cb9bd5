/*
 * Hands each action event it receives, unchanged, to the panel's onClose method; it keeps no state
 * but that panel.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CloseListener implements ActionListener
{
    public final FileSelectPanel target;

    public CloseListener(FileSelectPanel instance2)
    {
        this.target = instance2;
    }

    @Override
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        target.onClose(paramActionEvent);
    }
}
