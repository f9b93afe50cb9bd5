/*
 * Keeps a reference to one toggle button in a public final field.
 */
package unnamed;

import javax.swing.JToggleButton;

/**
 * Holds a toggle button.
 */
public class ToggleHolder {
	public final JToggleButton toggle;

	public ToggleHolder(JToggleButton toggle) {
		this.toggle = toggle;
	}
}
