package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Change events of the motion blur check box of the render dialog. */
public class MotionBlurChangeListener implements ChangeListener {
    public final RenderDialog owner;

    public MotionBlurChangeListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        // The change event goes on as it is to the render dialog.
        this.owner.onChangeNoop(e);
    }
}
