package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Start button of the composition dialog: computes the preview. */
public class StartButtonListener implements ActionListener {
    public final CompositionDialog owner;

    public StartButtonListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards the event as is; the dialog does all the work.
        this.owner.onCloseClicked(e);
    }
}
