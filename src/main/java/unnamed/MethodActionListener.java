/*
 * Lets an ActionHandler serve as an ActionListener by passing each event unchanged to its handle
 * method.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MethodActionListener implements ActionListener {
    public final ActionHandler target;

    public MethodActionListener(ActionHandler target){this.target = target;}

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        this.target.handle(actionEvent);
    }
}
