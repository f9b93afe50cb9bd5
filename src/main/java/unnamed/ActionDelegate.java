package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event it receives, unchanged, to the onUpdatePreset handler of the
 * RenderDialog fixed at construction.
 */
public class ActionDelegate

		  implements ActionListener {

		  public final RenderDialog owner;

		  public ActionDelegate

		(RenderDialog owner) {
		         this.owner = owner;
		}

@Override

public void actionPerformed(ActionEvent e) {
    this.owner.onUpdatePreset(e);
}

}
