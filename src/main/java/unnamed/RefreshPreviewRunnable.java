package unnamed;

/** Updates the start button and redraws the import dialog on the event thread. */
public class RefreshPreviewRunnable implements Runnable {
    public final ImportDialog owner;

    public RefreshPreviewRunnable(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The button state is updated first, so the repaint shows it.
        this.owner.updateStartButton();
        this.owner.repaint();
    }
}
