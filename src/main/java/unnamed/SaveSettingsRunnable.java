package unnamed;

import solvazo.SolvaZoMain;
import solvazo.settings.LRTSettings;

/** Saves the settings of the import dialog on the event thread. */
public class SaveSettingsRunnable implements Runnable {
    public final ImportDialog owner;

    public SaveSettingsRunnable(ImportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Saves the shared settings instance to the file named by SolvaZoMain.settingsFileName.
        LRTSettings.getInstance().save(SolvaZoMain.settingsFileName);
    }
}
