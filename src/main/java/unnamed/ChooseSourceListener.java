package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the source folder chooser of the render dialog. */
public class ChooseSourceListener implements ActionListener {
    public final RenderDialog owner;

    public ChooseSourceListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Forwards the event unchanged to the dialog's own handler.
        this.owner.onChooseSource(e);
    }
}
