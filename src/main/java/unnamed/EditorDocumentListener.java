package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Shows the text typed in the editor's popup in the table cell under it.
 */
public class EditorDocumentListener implements DocumentListener {
	public final NumberCellEditor owner;

	public EditorDocumentListener(NumberCellEditor owner) {
		this.owner = owner;
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		// Each insertion and removal copies the whole text, not just the change.
		owner.displayField.setText(owner.textField.getText());
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		owner.displayField.setText(owner.textField.getText());
	}

	/**
	 * Attribute changes leave the text as it is, so nothing is copied.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {
	}
}
