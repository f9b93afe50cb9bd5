/*
 * Action listener that passes each received action event unchanged to the handle method of the
 * handler supplied at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionForwarder20 implements ActionListener
{
    public final ActionHandler owner;

    @Override
    public void actionPerformed(ActionEvent paramActionEvent)
    {
        owner.handle(paramActionEvent);
    }

    public ActionForwarder20(ActionHandler instance2)
    {
        owner = instance2;
    }
}
