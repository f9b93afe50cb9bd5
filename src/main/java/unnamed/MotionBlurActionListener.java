package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Refreshes the output path and controls when motion blur is switched. */
public class MotionBlurActionListener implements ActionListener {
    public final RenderDialog owner;

    public MotionBlurActionListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every action event refreshes everything, and the event goes on to the dialog as it is.
        this.owner.onRefreshAll(e);
    }
}
