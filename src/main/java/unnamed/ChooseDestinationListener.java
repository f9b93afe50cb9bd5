package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Chooses the project folder of the render dialog. */
public class ChooseDestinationListener implements ActionListener {
    public final RenderDialog owner;

    public ChooseDestinationListener(RenderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onChooseFolder(e);
    }
}
