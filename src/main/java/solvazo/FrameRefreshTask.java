/*
 * Background task, owned by a ReloadTask, that marks the window busy and runs fifty
 * ProgressUpdateRunnable steps on the Swing event thread. It then clears the busy toggle, restores
 * full preview opacity, switches the view to mode 1 and refreshes everything.
 */
package solvazo;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import unnamed.BackgroundTask;
import unnamed.RefreshStrings;

class FrameRefreshTask extends BackgroundTask<String, Void> {
	final ReloadTask owner;

	FrameRefreshTask(ReloadTask owner, String name, String desc, boolean indeterminate) {
		super(name, desc, indeterminate);

		this.owner = owner;
	}

	@Override
	protected String doInBackground() {
		owner.owner.busyToggle.setSelected(true);

		for (int i = 0; i < 50; i++) {
			final int index = i;

			try {
				// invokeAndWait blocks until each step finishes, so steps never overlap. If a step
				// fails or is interrupted, the alpha is reset to 1 and the loop goes on to the
				// next index.
				SwingUtilities.invokeAndWait(new ProgressUpdateRunnable(this, index));
			} catch (InterruptedException ignored) {
				owner.owner.previewPanel.setAlpha(1.0F);
			} catch (InvocationTargetException ignored) {
				owner.owner.previewPanel.setAlpha(1.0F);
			}

		}

		owner.owner.busyToggle.setSelected(false);

		owner.owner.previewPanel.setAlpha(1.0F);

		owner.owner.getView().setMode(1);

		owner.owner.refreshAll();

		return RefreshStrings.unscramble("");
	}
}
