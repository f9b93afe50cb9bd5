/*
 * Background task that rebuilds the main window after photos are loaded. It disables the editing
 * controls and shows a busy icon, resets the preview on the event thread, then sets thumbnail and
 * layer modes, picks a view mode, rescales any crop, settles the option checkbox and reapplies it.
 * After the main block, even when an error is logged, controls are re-enabled according to whether
 * photos exist, the photos are marked loaded and the processing flag is cleared.
 */
package solvazo;

import com.twelvemonkeys.image.GrayFilter;

import javax.swing.SwingUtilities;

import solvazo.settings.LRTSettings;

import unnamed.ActionBase;
import unnamed.ConstantStrings;

class ProcessingTask extends ActionBase<String, Void> {

    final MainWindow frame;

    /**
     * Thumbnail enable state handed to setThumbnailsEnabled once processing ends.
     */
    final boolean flag;

    ProcessingTask(MainWindow main, String app, String ver, boolean showCloseButton, boolean thumbs) {
        super(app, ver, showCloseButton);
        frame = main;
        flag = thumbs;
    }

    @Override
    public String doInBackground() {
        try {
            // Stays true until near the end of the method, including when the main block throws.
            frame.processing = true;
            frame.setControlsEnabled(false);
            frame.reloadButton.setEnabled(false);
            frame.optionCheckBox.setEnabled(false);
            frame.toolbar.editButton.setEnabled(false);
            frame.toolbar.applyButton.setEnabled(false);
            frame.toolbar.viewButton.setEnabled(false);
            frame.toolbar.toolButton.setEnabled(false);
            frame.toolbar.visualButton.setEnabled(false);
            frame.toolbar.saveButton.setEnabled(false);
            frame.toolbar.selectionButton.setEnabled(false);
            frame.statusLabel.setIcon(frame.icons.busyIcon);

            // reset the preview on the event dispatch thread before loading
            try {
                Runnable initRunnable = new ResetUiRunnable(this);
                // invokeAndWait blocks until the reset has run on the event thread, so the state
                // reset below starts only after the preview is cleared.
                SwingUtilities.invokeAndWait(initRunnable);
            } catch (InterruptedException e) {
                // This early return skips the cleanup after the try, leaving processing true and
                // the controls disabled.
                return ConstantStrings.lookup("");
            }

            frame.main.resetState();
            final boolean doUpdateThumbnails = frame.getPhotos().needsThumbnailUpdate();
            // Thumbnail mode is -1 when no update is needed; otherwise 1 with full thumbnails and
            // 0 without. Layer mode is 1 with layers, else 0.
            if (!doUpdateThumbnails) {
                frame.getPhotos().getLoader().setThumbnailMode(-1);
            } else {
                frame.getPhotos().getLoader().setThumbnailMode(frame.getPhotos().hasFullThumbnails() ? 1:0);
            }
            frame.getPhotos().getLoader().setLayerMode(frame.getPhotos().hasLayers() ? 1:0);
            if (LRTSettings.getInstance().showPreviewReminder) {
                // The reminder shows only if the setting is on and at least one photo is present.
                frame.previewReminder.setVisible(frame.photoList.size() > 0);
                frame.previewReminder.repaint();
            }
            if (frame.photoList.size() > 0) {
                // rebuildView runs before and again after the list and option are applied.
                frame.rebuildView();
                frame.applyPhotoList(frame.photoList, false);
                // View mode 1 is chosen when the list needs an extended view or already has
                // extended data; otherwise mode 0.
                if (frame.photoList.needsExtendedView() || frame.photoList.hasExtendedData()) {
                    frame.setViewMode(1);
                } else {
                    frame.setViewMode(0);
                }
                // A cropped list has its crop rescaled, then the controls update to match.
                if (frame.photoList.isCropped()) {
                    Logger.debug(GrayFilter.K(""));
                    frame.photoList.rescaleCrop();
                    frame.updateControls();
                }
                // Manual settings plus a property that is not "true" force the checkbox off; every
                // other case forces it on. parseBoolean gives false for a missing (null) property.
                if (frame.photoList.hasManualSettings() && !Boolean.parseBoolean((String)frame.getPhotos().getProperties().get(ConstantStrings.lookup("")))) {
                    Logger.info(GrayFilter.K(""));
                    if (frame.optionCheckBox.isSelected()) {
                        Logger.info(ConstantStrings.lookup(""));
                        frame.optionCheckBox.setSelected(false);
                    }
                } else {
                    Logger.info(GrayFilter.K(""));
                    if (!frame.optionCheckBox.isSelected()) {
                        frame.optionCheckBox.setSelected(true);
                        Logger.info(ConstantStrings.lookup(""));
                    }
                }
                // Applied after the checkbox is settled, so it uses the forced state.
                frame.applyOption(frame.optionCheckBox.isSelected());

                frame.rebuildView();
                // The first frame is selected only after the final rebuild.
                frame.selectFrame(0);
                frame.setControlsEnabled(true);
            } else {
                //no photos to process
                frame.setControlsEnabled(false);
            }
            frame.updateTitle();
            frame.repaint();
        }catch(Throwable t){
            // Errors are logged, not rethrown, so the re-enable code below still runs.
            Logger.error(GrayFilter.K(""), t);
        }
        frame.reloadButton.setEnabled(true);
        frame.setThumbnailsEnabled(flag);
        // Each control is recomputed from photoList, which may be null at this point.
        frame.optionCheckBox.setEnabled(frame.photoList != null && frame.photoList.size() > 0);
        frame.toolbar.editButton.setEnabled(frame.photoList != null && frame.photoList.size() > 0);
        frame.toolbar.applyButton.setEnabled(frame.photoList != null &&
                frame.photoList.size() > 0 && SolvaZoMain.sharedState.getCount() > 0);
        frame.toolbar.viewButton.setEnabled(frame.photoList != null && frame.photoList.size() > 0);
        frame.toolbar.selectionButton.setEnabled(frame.selection != null);
        frame.updateControls();
        frame.updateStatus();
        frame.main.checkValueRatio(frame.photoList);
        frame.getPhotos().markLoaded();
        frame.processing = false;
        // Only row 0 is reported as updated to the table model.
        frame.getTableModel().fireTableRowsUpdated(0, 0);
        frame.main.checkMixedFileTypes();
        // The worker result is always null here.
        return null;
    }


}
