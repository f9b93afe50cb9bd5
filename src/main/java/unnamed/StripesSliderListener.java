/*
 * Hands each change event of the slider it is registered on to the composition dialog's preview
 * label handler, which does all the work.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Stripe count slider of the composition dialog. */
public class StripesSliderListener implements ChangeListener {
    public final CompositionDialog owner;

    public StripesSliderListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        this.owner.onPreviewLabelChanged(e);
    }
}
