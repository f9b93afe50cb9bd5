package solvazo;

import com.twelvemonkeys.image.GrayFilter;

import javax.swing.SwingUtilities;

import solvazo.settings.LRTSettings;

import unnamed.ActionBase;
import unnamed.ConstantStrings;

class ProcessingTask extends ActionBase<String, Void> {

    final MainWindow frame;

    final boolean flag;

    ProcessingTask(MainWindow main, String app, String ver, boolean showCloseButton, boolean thumbs) {
        super(app, ver, showCloseButton);
        frame = main;
        flag = thumbs;
    }

    @Override
    public String doInBackground() {
        try {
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
                SwingUtilities.invokeAndWait(initRunnable);
            } catch (InterruptedException e) {
                return ConstantStrings.lookup("");
            }

            frame.main.resetState();
            final boolean doUpdateThumbnails = frame.getSequence().needsThumbnailUpdate();
            if (!doUpdateThumbnails) {
                frame.getSequence().getLoader().setThumbnailMode(-1);
            } else {
                frame.getSequence().getLoader().setThumbnailMode(frame.getSequence().hasFullThumbnails() ? 1:0);
            }
            frame.getSequence().getLoader().setLayerMode(frame.getSequence().hasLayers() ? 1:0);
            if (LRTSettings.getInstance().showPreviewReminder) {
                frame.previewReminder.setVisible(frame.photos.size() > 0);
                frame.previewReminder.repaint();
            }
            if (frame.photos.size() > 0) {
                frame.initSequenceView();
                frame.loadPhotos(frame.photos, false);
                if (frame.photos.needsExtendedView() || frame.photos.hasExtendedData()) {
                    frame.setViewMode(1);
                } else {
                    frame.setViewMode(0);
                }
                if (frame.photos.isCropped()) {
                    Logger.debug(GrayFilter.K(""));
                    frame.photos.rescaleCrop();
                    frame.updateControls();
                }
                if (frame.photos.hasManualSettings() && !Boolean.parseBoolean((String)frame.getSequence().getProperties().get(ConstantStrings.lookup("")))) {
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
                frame.applyOption(frame.optionCheckBox.isSelected());

                frame.rebuildView();
                frame.selectFirstPhoto();
                frame.setControlsEnabled(true);
            } else {
                //no photos to process
                frame.setControlsEnabled(false);
            }
            frame.updateTitle();
            frame.repaint();
        }catch(Throwable t){
            Logger.error(GrayFilter.K(""), t);
        }
        frame.reloadButton.setEnabled(true);
        frame.setThumbnailsEnabled(flag);
        frame.optionCheckBox.setEnabled(frame.photos != null && frame.photos.size() > 0);
        frame.toolbar.editButton.setEnabled(frame.photos != null && frame.photos.size() > 0);
        frame.toolbar.applyButton.setEnabled(frame.photos != null &&
                frame.photos.size() > 0 && SolvaZoMain.sharedState.getCount() > 0);
        frame.toolbar.viewButton.setEnabled(frame.photos != null && frame.photos.size() > 0);
        frame.toolbar.selectionButton.setEnabled(frame.selection != null);
        frame.updateControls();
        frame.updateStatusBar();
        frame.main.updateCropState(frame.photos);
        frame.getSequence().markLoaded();
        frame.processing = false;
        frame.getTableModel().fireTableRowsUpdated(0, 0);
        frame.main.summarizeFormats();
        return null;
    }


}
