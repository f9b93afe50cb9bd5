/*
 * Lets CompositionDialog.onStartDown act as an ActionListener by passing each event unchanged to
 * the dialog given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class HandlerActionListener2 implements ActionListener {
    public final CompositionDialog target;

    public HandlerActionListener2(CompositionDialog target){this.target = target;}

    @Override
    public void actionPerformed(ActionEvent actionEvent)
    {
        this.target.onStartDown(actionEvent);
    }
}
