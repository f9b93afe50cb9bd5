/*
 * Recomputes which controls of a SettingsPanel are enabled from the main window controller's
 * running and ready flags and the panel's enabledCheckBox. Each run reads the controller state
 * fresh, so it can be run again whenever that state changes.
 */
package unnamed;

import solvazo.SolvaZoMain;

public class ControlStateUpdater implements Runnable {

          /**
         * <p>Creates a new instance which controls the state of the given frame</p>
         *
         * @param frame   SettingsPanel which components are managed
         */
        public ControlStateUpdater( SettingsPanel frame) {

            this.frame = frame;
        }

        public void run() {
            boolean running        = SolvaZoMain.mainWindow.getController().isRunning();
            boolean enabled        = SolvaZoMain.mainWindow.getController().isReady();

            // Reset is usable only when stopped, while apply and close are usable only while
            // running, and all three also need the controller to be ready.
            frame.resetButton.setEnabled(    !running &&  enabled);
            frame.applyButton.setEnabled(     running &&  enabled);
            frame.closeButton.setEnabled(     running &&  enabled);
            frame.multipassCheckBox.setEnabled(                enabled);
            // Selecting enabledCheckBox locks the slider and the back and forward buttons even
            // when the controller is ready.
            frame.smoothingSlider.setEnabled( enabled && !frame.enabledCheckBox.isSelected() );
            frame.backButton.setEnabled(      enabled &&  !frame.enabledCheckBox.isSelected() );
            frame.forwardButton.setEnabled(   enabled &&  !frame.enabledCheckBox.isSelected() );
            // Stop depends on running alone and ignores readiness.
            frame.timelapse.toolbar.stopButton.setEnabled(                              running );
        }

        public final SettingsPanel frame;
    }
