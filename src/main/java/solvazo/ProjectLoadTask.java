/*
 * Background task that has the owner's main object interpolate gaps, then reloads the photos and
 * saves the window state, in that order.
 */
package solvazo;

import unnamed.BackgroundTask;
import unnamed.LoadStrings;

/**
 * The Class ProjectLoadTask.
 */
class ProjectLoadTask extends BackgroundTask<String, Void> {
	final MainWindow owner;

	ProjectLoadTask(final MainWindow owner, final String name, final String desc,
			final boolean deteministic) {
		super(name, desc, deteministic);

		this.owner = owner;
	}

	@Override
	protected String doInBackground() {
		owner.main.interpolateGaps();
		owner.reloadPhotos();

		owner.saveWindowState();

		return LoadStrings.unscramble("");
	}
}
