/*
 * Handles changes of the main window's photo-mode toggle. Switching on is refused, with a warning
 * and both toggles cleared, when the license is not activated or a non-empty photo list has errors
 * or future dates. Otherwise the window is made active, editing stops, and the change is either
 * applied now or handed to a ReloadWorker when the photos need reloading. Switching off stops
 * playback and applies the mode directly.
 */
package solvazo;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import unnamed.BackgroundTask;
import unnamed.ModeStrings;
import unnamed.WorkerPool;
import unnamed.WarningStrings;

/**
 * Switches the main window into or out of photo mode when the mode toggle changes.
 */
class ModeToggleListener implements ItemListener {
	final MainWindow owner;

	/**
	 * Used for both directions. It hides the note, info and hint labels when deselected and clears
	 * their text either way. It enables sync only for a non-empty, complete photo list when the
	 * window is ready.
	 */
	final void applyMode(final boolean selected) {
		owner.modeLabel.setText(selected
				       ? Messages.translate(ModeStrings.unscramble(""))
				       : Messages.translate(WarningStrings.unscramble("")));
		owner.noteLabel.setText("");
		owner.noteLabel.setVisible(selected);
		owner.infoLabel.setText("");
		owner.infoLabel.setVisible(selected);
		owner.hintLabel.setText("");
		owner.hintLabel.setVisible(selected);

		owner.refreshView();

		owner.modeEnabled = selected;
		owner.setActive(false);

		owner.exportButton.setEnabled(selected);

		if (selected && owner.getPhotos() != null
				&& owner.getPhotos().size() > 0
				&& owner.getPhotos().allComplete()
				&& owner.isReady()) {
			owner.toolbar.getSyncButton().setEnabled(true);
		}
	}

	ModeToggleListener(final MainWindow owner) {
		super();

		this.owner = owner;
	}

	@Override
	public void itemStateChanged(final ItemEvent event) {
		final boolean selected = owner.modeToggle.isSelected();

		// Returns early when the toggle already matches isPhotoMode, so an event that does not
		// change the mode has no effect.
		if (selected == owner.isPhotoMode()) {
			return;
		}

		if (selected) {
			if (!SolvaZoMain.licenseHolder.isActivated()) {
				final String reason =
					SolvaZoMain.licenseHolder.isTrial()
					? ModeStrings
					  .unscramble("")
					: WarningStrings.unscramble("");

				owner.showWarning(Messages.translate(ModeStrings.unscramble("")),
						  Messages.translate(WarningStrings
								     .unscramble("")) +
						  "" + reason +
						  "" +
						  Messages.translate(ModeStrings
									     .unscramble("")));

				// Stopping playback and clearing the toolbar toggle leave the window out of photo
				// mode after a refusal.
				owner.setPlaying(false);
				owner.toolbar.getModeToggle().setSelected(false);

				return;
			}

			if ((owner.getPhotos().size() > 0)
					&& (owner.getPhotos().hasErrors()
					    || (owner.getPhotos().hasFutureDate()))) {
				owner.showWarning(Messages.translate(WarningStrings.unscramble("")),
						  Messages.translate(ModeStrings.unscramble("")));

				Logger.warn(WarningStrings.unscramble(""));

				owner.setPlaying(false);
				owner.toolbar.getModeToggle().setSelected(false);

				return;
			}

			owner.setActive(true);

			owner.stopEditing();

			// When needsReload is true, the change goes to a ReloadWorker on the shared WorkerPool
			// instead of being applied in this call.
			final boolean iwc = owner.getPhotos().needsReload();

			if (iwc) {
				final BackgroundTask worker = new ReloadWorker(this,
							    ModeStrings.unscramble(""), Messages
								    .translate(WarningStrings
										       .unscramble("")),
							    false, selected);

				WorkerPool.getInstance().submit(worker);
			} else if (!iwc) {
				owner.modeToggle.setSelected(true);
				owner.toolbar.getModeToggle().setSelected(true);

				applyMode(selected);
			} else {
				owner.modeToggle.setSelected(false);
				owner.toolbar.getModeToggle().setSelected(false);

				applyMode(false);
			}
		} else {
			owner.setPlaying(false);

			if (!owner.isBusy()) {
				owner.setActive(true);
			}

			applyMode(selected);

			owner.toolbar.getModeToggle().setSelected(false);
		}

		// Runs after the switch-on and switch-off paths. The refusal paths return before reaching
		// it.
		owner.updateStatus();
	}
}
