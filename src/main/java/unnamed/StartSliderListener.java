package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Start slider of the composition dialog: stays below the end. */
public class StartSliderListener implements ChangeListener {
    public final CompositionDialog owner;

    public StartSliderListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Keeping the start below the end is the dialog's work in refreshValues.
        this.owner.refreshValues(e);
    }
}
