/*
 * Runnable that deselects the holder's toggle if it is selected and otherwise leaves it unchanged.
 */
package unnamed;

public class ToggleOffTask implements Runnable {
	@Override
	public void run() {
		if (hold.toggle.isSelected()) {
			hold.toggle.setSelected(false);
		}
	}

	public ToggleOffTask(ToggleHolder hold) {
		this.hold = hold;
	}
	public final ToggleHolder hold;
}
