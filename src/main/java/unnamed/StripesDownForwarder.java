/*
 * Action listener that hands each ActionEvent unchanged to onStripesDown of the CompositionDialog
 * given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class StripesDownForwarder implements ActionListener
{
    public final CompositionDialog handler;

    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        this.handler.onStripesDown(actionEvent);
    }

    public StripesDownForwarder(final CompositionDialog handler) {
        this.handler = handler;
    }
}
