package unnamed;

/**
 * Applies the deflicker to all photos of the window with the settings of the panel.
 */
public class ApplyTask implements Runnable {

    public final SettingsPanel panel;

    public ApplyTask(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // Builds a new action on each run from the panel's timelapse as it is at run time.
        new DeflickerAction(panel.timelapse).deflickerAll();
    }
}
