package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Shows the frame chosen with the preview slider of the render dialog. */
public class PreviewSliderListener implements ChangeListener {
    public final RenderDialog owner;

    public PreviewSliderListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // Every change is passed on, including those while the slider is still being dragged.
        this.owner.onPreviewSliderChanged(e);
    }
}
