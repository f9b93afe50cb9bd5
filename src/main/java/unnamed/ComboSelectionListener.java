/*
 * Reacts to a toolbar toggle being switched. On selection it clears the main window's busy flag,
 * then shows a message dialog when fewer than ten photos are loaded, or otherwise opens a section
 * of the options panel. On deselection it hides a section.
 */
package unnamed;

import com.twelvemonkeys.imageio.metadata.MetadataWriter;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ComboSelectionListener implements ItemListener  {
   public final OptionsPanel combo;
   public final solvazo.MainWindow timelapse;

   public ComboSelectionListener(OptionsPanel combo, solvazo.MainWindow ui) {
      this.combo = combo;
      timelapse = ui;
   }

   @Override
   public void itemStateChanged(ItemEvent e) {
      // The event item is cast to ToolbarToggle, so this listener may only be registered on
      // sources whose items have that type.
      ToolbarToggle cb = (ToolbarToggle) e.getItem();
      if (cb.isSelected()) {
         if (timelapse.isBusy()) {
            timelapse.setBusy(false);
         }
         // With 9 photos the dialog appears and no section opens; with 10 or more the section
         // opens.
         if (timelapse.getPhotos().size() < 10) {
            MessageDialogs.showMessage(timelapse,
                  solvazo.Messages.translate(FileUtils.decodeText((Object) "")),
                  solvazo.Messages.translate(MetadataWriter.K("")), 1);
         } else {
            combo.showSection(FileUtils.decodeText((Object) ""));
         }
      } else {
         combo.hideSection(MetadataWriter.K(""));
      }
   }
}
