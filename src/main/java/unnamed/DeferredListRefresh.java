package unnamed;

/** Redraws the preset list of the render dialog and updates its buttons, on the event thread. */
public class DeferredListRefresh implements Runnable {
    public final RenderDialog owner;

    public DeferredListRefresh(RenderDialog owner) {
        this.owner = owner;
    }

    /**
     * This touches Swing components, so it must run only on the event dispatch thread.
     */
    @Override
    public void run() {
        this.owner.presetTable.repaint();
        this.owner.updateButtonStates();
    }
}
