package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Moves the crop of the render dialog preview. */
public class CropSliderListener implements ChangeListener {
    public final RenderDialog owner;

    public CropSliderListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Every change event goes to the dialog, which does all the work.
        this.owner.onSliderChanged(e);
    }
}
