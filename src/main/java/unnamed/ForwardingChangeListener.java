/*
 * Adapts a ClickHandler to Swing's ChangeListener by passing every change event, unchanged, to the
 * handler's stateChanged.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ForwardingChangeListener implements ChangeListener{
    public final ClickHandler target;

    public ForwardingChangeListener(ClickHandler ClickHandler) {
        this.target = ClickHandler;
    }

    @Override
    public void stateChanged(ChangeEvent ChangeEvent) {
        target.stateChanged(ChangeEvent);
    }
}
