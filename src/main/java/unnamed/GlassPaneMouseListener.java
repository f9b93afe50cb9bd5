package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the window outside the editor's popup ends the editing.
 */
public class GlassPaneMouseListener extends MouseAdapter {
	public final NumberCellEditor owner;

	public GlassPaneMouseListener(NumberCellEditor owner) {
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Acts on the press, not the click; other events keep MouseAdapter's empty defaults.
		owner.stopCellEditing();
	}
}
