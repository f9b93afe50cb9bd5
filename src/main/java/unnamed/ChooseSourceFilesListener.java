/*
 * Forwards each action event, unchanged, to the composition dialog's chooseSourceFiles, so the
 * dialog handles the choice.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Chooses the source folder of the composition dialog. */
public class ChooseSourceFilesListener implements ActionListener {
    /**
     * The dialog that receives every event.
     */
    public final CompositionDialog owner;

    public ChooseSourceFilesListener(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.chooseSourceFiles(e);
    }
}
