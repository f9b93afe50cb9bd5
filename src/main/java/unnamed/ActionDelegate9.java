/*
 * Action listener that forwards every action event it receives to the clear handler of the panel
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionDelegate9 implements ActionListener
{
    public final FileSelectPanel target;

    public ActionDelegate9(FileSelectPanel instance2)
    {
        this.target = instance2;
    }

    @Override
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        target.onClear(paramActionEvent);
    }
}
