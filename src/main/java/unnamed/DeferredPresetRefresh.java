package unnamed;

/** Marks the preset that matches the settings of the render dialog, on the event thread. */
public class DeferredPresetRefresh implements Runnable {
    public final RenderDialog owner;

    public DeferredPresetRefresh(RenderDialog owner) {
        this.owner = owner;
    }

    /**
     * This touches Swing components, so it must run only on the event dispatch thread.
     */
    @Override
    public void run() {
        this.owner.selectMatchingPreset();
        this.owner.updateButtonStates();
    }
}
