package unnamed;

/**
 * Smooths the deflicker values of the photos again after the smoothing slider of the panel moved.
 */
public class SmoothingTask implements Runnable {

    public final SettingsPanel panel;

    public SmoothingTask(SettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        // A fresh action on each run, built from the panel's timelapse as it is at run time.
        new DeflickerAction(panel.timelapse).deflicker(true);
    }
}
