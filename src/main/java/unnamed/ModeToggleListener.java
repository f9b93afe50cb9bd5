/*
 * When the panel's lower toggle is selected, switches the panel to its lower mode, deactivates the
 * main window, deselects the two other toggles and updates the status text. Otherwise it restores
 * the status.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ModeToggleListener
    implements ItemListener
{

    public ModeToggleListener(SettingsPanel2 settingspanel2, solvazo.MainWindow mainwindow)
    {
        view = settingspanel2;
        controller = mainwindow;
    }

    @Override
    public void itemStateChanged(ItemEvent itemevent)
    {
        // Reads the toggle's current state instead of the event's, so selection and deselection
        // are both judged from the widget.
        if(view.lowerToggle.isSelected())
        {
            view.applyLowerMode();
            controller.setActive(false);
            view.upperToggle.setSelected(false);
            view.firstToggle.setSelected(false);
            view.updateStatus(MethodLookup.xorText(""));
        } else
        {
            view.restoreStatus(TrigTable.unscramble(""));
        }
    }

    public final SettingsPanel2 view;
    public final solvazo.MainWindow controller;
}
