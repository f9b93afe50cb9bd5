package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Generate button of the composition dialog: renders the composition. */
public class GenerateButtonListener implements ActionListener {
    public final CompositionDialog owner;

    public GenerateButtonListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All work is left to the dialog's onSaveSettings handler; this listener keeps no state.
        this.owner.onSaveSettings(e);
    }
}
