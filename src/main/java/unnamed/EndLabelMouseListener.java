package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Double click on the end label, which is laid out beside the start spinners, resets the start time. */
public class EndLabelMouseListener extends MouseAdapter {
    public final TimeRangePanel owner;

    public EndLabelMouseListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Every click, single or double, is passed on, and the click count travels in the event.
        this.owner.onResetMouse(e);
    }
}
