/*
 * When an action arrives and the owner has a current photo, applies the controls to the photo and
 * then calls applyValue with null and zero; with no photo it does nothing.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ResetActionListener implements ActionListener {

	public final PhotoEditPanel owner;

	public ResetActionListener(PhotoEditPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (owner.currentPhoto != null) {
			owner.applyControlsToPhoto();
			owner.applyValue(null, 0D);
		}
	}
}
