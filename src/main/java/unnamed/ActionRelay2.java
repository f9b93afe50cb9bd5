/*
 * Relays every action event it receives, unchanged, to the onAdvancedToggled handler of the import
 * dialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ActionRelay2 implements ActionListener
{
    public final ImportDialog handler;
    public ActionRelay2(ImportDialog handler)
    {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent actionevent)
    {
        handler.onAdvancedToggled(actionevent);
    }
}
