package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** End slider of the composition dialog: stays above the start. */
public class EndSliderListener implements ChangeListener {
    public final CompositionDialog owner;

    public EndSliderListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Every slider change is passed on, and the dialog does the adjusting.
        this.owner.keepEndAboveStart(e);
    }
}
