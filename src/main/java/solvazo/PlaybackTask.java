/*
 * Background playback for a RenderActionListener. It posts a SetValueRunnable for each position in
 * indices to the Swing event thread and pauses between frames. It stops early on interrupt, on
 * cancel, or at the first frame whose preview (photo or normal, depending on the mode) is not
 * ready. With repeat set, it keeps running passes until one plays no frame. It clears the static
 * playbackFinished flag at the start, sets it at the end, and then posts a ProgressUpdateTask.
 */
package solvazo;

import javax.swing.SwingUtilities;

import solvazo.settings.LRTSettings;

import unnamed.BackgroundTask;
import unnamed.PlaybackResultStrings;
import unnamed.PlaybackStrings;

/**
 * The Class PlaybackTask.
 */
class PlaybackTask extends BackgroundTask<String, Void> {
	final int     startIndex;
	final int     endIndex;
	final boolean loop;
	final int[]   indices;
	final boolean repeat;
	final int     count;
	final RenderActionListener owner;

	PlaybackTask(RenderActionListener owner, String name, String desc, boolean indeterminate, int startIndex, int endIndex, boolean loop, int[] indices,
			       boolean repeat,
			       int count) {
		super(name, desc, indeterminate);

		this.owner = owner;

		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.loop = loop;
		this.indices = indices;
		this.repeat = repeat;
		this.count = count;
	}

	@Override
	protected void done() {
	}

	@Override
	protected String doInBackground() {
		MainWindow.playbackFinished = false;

		owner.owner.toolbar.playToggle.setEnabled(true);

		int     start = startIndex;

		if (owner.owner.frameSlider.getValue() > startIndex
				&& owner.owner.frameSlider.getValue() < endIndex) {
			start = owner.owner.frameSlider.getValue();
		}

		int i;

		do {
			// With loop set, a pass starts at startIndex, otherwise at 0. Either way it runs to
			// the end of indices.
			i = loop ? startIndex : 0;

			while (i < indices.length && !Thread.currentThread().isInterrupted() && !isCancelled()
					&& (owner.owner.isPhotoMode()
					    ? owner.owner.getPhotos().get(indices[i]).hasPhotoPreview()
					    : owner.owner.getPhotos().get(indices[i]).hasPreview())) {
				final int index = i;
				final Runnable runnable =
					new SetValueRunnable(this, index);

				SwingUtilities.invokeLater(runnable);

				try {
					// Each frame waits 1000 / playbackFps ms, so 25 fps gives 40 ms.
					Thread.sleep(1000 / LRTSettings.getInstance().playbackFps);
				} catch (final InterruptedException ignored) {
					// An interrupt during the pause cancels playback and returns at once, so
					// playbackFinished stays false.
					owner.owner.cancelPlayback();

					return PlaybackStrings.unscramble("");
				}

				i++;
			}

			// a pass that played no frame (cancelled, or its first frame has no preview yet) ends the repeat
			if (i == (loop ? startIndex : 0)) {
				break;
			}

			i = startIndex;
		} while (repeat);

		MainWindow.playbackFinished = true;

		final Runnable runnable = new ProgressUpdateTask(this);

		SwingUtilities.invokeLater(runnable);

		return PlaybackResultStrings.unscramble("");
	}
}
