/*
 * Shared driver for deflickering the brightness of timelapse photos in the main window; subclasses
 * supply the smoothing, the applicability check and the action wiring. applyDeflickerToFrames
 * first lets smoothValues run. It then turns each chosen photo's brightness value into a
 * black-level change through a logit and clears the brightness. Unless in batch mode (b2), it
 * fires table row updates and refreshes the window. applyDeflicker and deflickerAll are entry
 * points that supply the window's photos, accuracy threshold and settings.
 */
package unnamed;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.settings.LRTSettings;

public abstract class DeflickerBase {
   public solvazo.MainWindow timelapse;
   public final double halfWeight = 0.5;

   public void applyDeflicker(int[] ixs, boolean b, boolean f) {
      applyDeflickerToFrames(ixs, b, f, timelapse.getPhotos(), false, timelapse.accuracyThreshold, LRTSettings.getInstance().deflickerSmoothingFactor);
   }

   public abstract void resetSelected(int[] rows);

   public void applyDeflickerToFrames(int[] ixs, boolean b, boolean ls, PhotoList photos, boolean b2, float threadhold, double deflickerSmoothingFactor) {
      boolean eligible = isApplicable(photos);
      // The applicability result is inverted before it is passed as smoothValues' ls argument.
      smoothValues(ixs, b, !eligible, photos, b2, deflickerSmoothingFactor);

      // Outside batch mode, fewer than two indices are replaced by the table model's selection
      // indices, so a single-row request widens to the current selection.
      if (ixs.length<2 && ! b2) {
         ixs = timelapse.getTableModel().getSelectionIndices();
      }

      for (int i=0; i<ixs.length; i++) {
         PhotoAdjustments p = photos.get(ixs[i]);
         if (p.getBrightnessValue()==null)
            continue;

         // When adding to an existing black level the correction weight is halved; otherwise the
         // full weight is used.
         double w = ls ? 0.5 : 1;
         Double corrected = -w * LogitTables.logit(p.getBrightnessValue().getValue() + 0.5);
         Double blk = p.getBlackLevel();

         final double divisor = 4;

         Double level = (corrected / divisor);
         // Example with w = 1 and corrected = -2: level = -0.5, which is applied only if 0.5
         // exceeds the threshold. Smaller corrections leave the black level untouched, but
         // brightness is still cleared below.
         if (Math.abs(level) > threadhold) {
            if (ls && blk != null) {
               p.setBlackLevel(blk + level);
            }  else {
               p.setBlackLevel(level);
            }
         }
         p.setBrightness(null);

         if (! b2) {
            // Only when every photo was processed is the brightness offset cleared; a black level
            // of exactly 0 paired with a zero correction is then reset to null.
            int updatedRows = ixs.length;
            if (updatedRows == photos.size()) {
               p.setBrightnessOffset(null);
               if (level == 0 && blk != null && blk == 0) {
                  p.setBlackLevel(null);
               }
            }

            timelapse.getTableModel().fireTableRowsUpdated(ixs[i], ixs[i]);
         }
      }

      // Batch callers skip both the per-row events and the window refresh.
      if (! b2) {
         timelapse.refreshPhotos();
         timelapse.updateControls();
      }

   }

   public void deflickerSelected() {
      resetSelected(timelapse.getTable().getSelectedRows());
   }

   public void deflicker(boolean strong) {
      smoothBrightness(false, strong);
   }

   public void clearSelection() {
      timelapse.getPhotos().clearValues();
   }

   public abstract void registerAction();

   public abstract void smoothValues(int[] ixs, boolean b, boolean ls, PhotoList photos, boolean b2, double deflickerSmoothingFactor);

   public abstract boolean isApplicable(PhotoList photos);

   public abstract void smoothSelection(int[] ixs, boolean b, boolean w);

   public DeflickerBase(solvazo.MainWindow solvaZoView1) {
      timelapse = solvaZoView1;
   }

   public abstract void smoothBrightness(boolean b, boolean w);

   public void deflickerAll() {
      applyDeflickerToFrames(timelapse.getTableModel().getSelectionIndices(),
            LRTSettings.getInstance().deflickerConstant, false, timelapse.getPhotos(), false,
            timelapse.accuracyThreshold, LRTSettings.getInstance().deflickerSmoothingFactor);
   }

}
