package unnamed;

/** Updates the values and the preview of the composition dialog on the event thread. */
public class DisplayUpdateRunnable implements Runnable {
    public final CompositionDialog owner;

    public DisplayUpdateRunnable(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The values are updated before the repaint, so the preview draws the new ones.
        this.owner.updateDisplay();
        this.owner.previewPanel.repaint();
    }
}
