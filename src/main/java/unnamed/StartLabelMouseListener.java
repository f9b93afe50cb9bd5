package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Double click on the start label resets the start time. */
public class StartLabelMouseListener extends MouseAdapter {
    public final TimeRangePanel owner;

    public StartLabelMouseListener(TimeRangePanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        this.owner.onResetMouse(e);
    }
}
