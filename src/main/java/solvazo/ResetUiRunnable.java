/*
 * Run on the event thread to return the preview to its start state: clears the image, moves slider
 * and table selection to the first frame, and hides the preview toggle and reminder.
 */
package solvazo;

class ResetUiRunnable implements Runnable {
    final ProcessingTask owner;

    ResetUiRunnable(ProcessingTask worker) {
        owner = worker;
    }

    @Override
    public void run() {
        owner.frame.previewPanel.clearImage();
        owner.frame.frameSlider.setValue(0);
        owner.frame.table.getSelectionModel().setSelectionInterval(0, 0);
        owner.frame.resetPreview();

        owner.frame.previewToggle.setSelected(false);
        owner.frame.previewReminder.setVisible(false);
        owner.frame.previewReminder.repaint();
        owner.frame.updateControls();
    }

}
