package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter takes the value typed in the editor's popup, Escape drops it.
 */
public class EditorKeyListener extends KeyAdapter {
	public final NumberCellEditor owner;

	public EditorKeyListener(NumberCellEditor owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		// Other keys are left to the field.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			owner.stopCellEditing();
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			owner.cancelCellEditing();
		}
	}
}
