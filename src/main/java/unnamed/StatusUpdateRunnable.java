package unnamed;

/** Shows the progress panel of the composition dialog while a preview is computed. */
public class StatusUpdateRunnable implements Runnable {
    public final CompositionDialog owner;

    public StatusUpdateRunnable(CompositionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Swing components must be changed on the event dispatch thread; run this there.
        this.owner.progressPanel.setVisible(true);
    }
}
