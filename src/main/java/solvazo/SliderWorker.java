package solvazo;

import javax.swing.JOptionPane;
import javax.swing.JSlider;

import unnamed.ActionBase;
import unnamed.DialogText;
import unnamed.MessageDialogs;
import unnamed.SliderText;

/**
 * Background worker that reloads the photos and moves the slider.
 */
class SliderWorker extends ActionBase<String, Void> {
    final MainWindow owner;
    final boolean keepOpen;
    final JSlider slider;

    /**
     * Instantiates a new SliderWorker.
     * @param title the title of the progress bar
     * @param message the message
     * @param indeterminate whether the progress bar is indeterminate
     */
    SliderWorker(final MainWindow pOwner, final String title, final String message,
            final boolean indeterminate, final boolean pKeepOpen, final JSlider pSlider) {
        super(title, message, indeterminate);
        owner = pOwner;
        keepOpen = pKeepOpen;
        slider = pSlider;
    }

    @Override
    protected String doInBackground() {
        if (owner.getPhotos().hasChanges()) {
            int option = -1;
                option = MessageDialogs.showOptionDialog(owner, Messages.translate(SliderText.get("")),
                        Messages.translate(DialogText.get("")), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                        null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
            if (option != 0) {
                return "";
            }
        }
        owner.loadPhotos(true, keepOpen);
        int z = owner.computePosition(0, owner.photoList.size() - 1);
        if (z > slider.getMaximum()) {
            // clamp to the slider range
            z = slider.getMaximum();
        }
        if (z == slider.getValue()) {
            // make sure the following setValue fires a change
            slider.setValue(0);
        }
        slider.setValue(z);
        return SliderText.get("");
    }
}
