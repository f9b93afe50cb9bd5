/*
 * Renames selected photos on disk by putting their capture date and time in front of the name,
 * working as a background action over the table rows given to the constructor. For each row it
 * skips names that already carry a date prefix. It skips and counts photos whose date-taken string
 * is missing or shorter than 19 characters. After a successful rename it updates the photo's names
 * and source file, has the owner swap file references, renames a differently named companion file
 * if one exists, and refreshes the table row. If any failures were counted, one message dialog
 * appears after the loop.
 */
package solvazo;

import java.io.File;

import unnamed.ActionBase;
import unnamed.ProgressText;
import unnamed.MessageDialogs;
import unnamed.StatusText;
import solvazo.photo.PhotoAdjustments;

class DatePrefixRenameWorker extends ActionBase<String, Void> {
    protected String doInBackground() {
        this.owner.setProgress(StatusText.decodeString(""), "", 0, 0);
        int walkTimeFailureCount = 0;
        for (int walkTimeCounter = 0; walkTimeCounter < this.rows.length; walkTimeCounter++) {
                this.owner.setProgress(ProgressText.decodeString(""), Messages.translate(StatusText.decodeString("")), walkTimeCounter, this.rows.length);
                PhotoAdjustments photo = this.owner.photoList.get(this.rows[walkTimeCounter]);
                String walkTimeOldFileName = photo.getFileName();
                String walkTimeRawOldFileName = photo.getBaseFileName();
                // A base name with '-' at index 4 and index 7 matches the "yyyy-MM-dd" start this
                // worker writes, so such a file is not prefixed a second time.
                if (walkTimeRawOldFileName.substring(4, 5).equals("-") && walkTimeRawOldFileName.substring(7, 8).equals("-")) {
                    Logger.info("Skipping File " + walkTimeRawOldFileName + " - already has date-time prefix.");
                    continue;
                }
                // The prefix reads up to index 19 of the date-taken string, so any shorter value
                // is counted as a failure instead of being sliced.
                if(photo.getDateTaken() == null || photo.getDateTaken().length() < 19) {
                    Logger.info("Skipping File " + walkTimeRawOldFileName + " - no exif Data found - please initialize first!");
                    walkTimeFailureCount++;
                    continue;
                }
                // Prefix in the form yyyy-MM-dd_HHmmss taken from the capture date
                String walkTimeRawStringDate = photo.getDateTaken().substring(0, 10) + "_" + photo.getDateTaken().substring(11, 13)+ photo.getDateTaken().substring(14, 16) + photo.getDateTaken().substring(17, 19);
                // Characters 0 to 9 of the date are kept as they are, then hours (11-12), minutes
                // (14-15) and seconds (17-18) are joined, dropping the separators at 10, 13 and
                // 16. Both paths resolve in the current folder, and the new name is prefix + "_" +
                // base name.
                File walkTimeOldFile = new File(this.owner.main.getCurrentFolder() + File.separator + walkTimeRawOldFileName);
                File walkTimeNewFile = new File(this.owner.main.getCurrentFolder() + File.separator + walkTimeRawStringDate + "_" + walkTimeRawOldFileName);
                // renameTo reports failure by returning false, so control falls through to the
                // failure count below.
                if (walkTimeOldFile.renameTo(walkTimeNewFile)) {
                    Logger.info("Renamed " + walkTimeOldFile.getPath() + "" + walkTimeNewFile.getPath());
                    // The base name and the display file name both take the new name at first; the
                    // file name is overwritten again if the companion file is renamed.
                    photo.setBaseFileName(walkTimeRawStringDate + "_" + walkTimeRawOldFileName);
                    photo.setFileName(walkTimeRawStringDate + "_" + walkTimeRawOldFileName);
                    this.owner.photoList.get(this.rows[walkTimeCounter]).setSourceFile(walkTimeNewFile);
                    this.owner.replaceFileReference(walkTimeOldFile, walkTimeNewFile);
                    // A companion file is handled only when the two names differ beyond letter
                    // case. If that file does not exist, nothing more is done and the row is still
                    // refreshed.
                    if (!walkTimeOldFileName.equalsIgnoreCase(walkTimeRawOldFileName)) {
                        File walkTimeExtraOldFile = new File(this.owner.main.getCurrentFolder() + File.separator + walkTimeOldFileName);
                        File walkTimeExtraNewFile = new File(this.owner.main.getCurrentFolder() + File.separator + walkTimeRawStringDate + "_" + walkTimeOldFileName);
                        if (walkTimeExtraOldFile.exists()) {
                            if (walkTimeExtraOldFile.renameTo(walkTimeExtraNewFile)) {
                                Logger.info("Renamed " + walkTimeOldFile.getPath() + "" + walkTimeExtraNewFile.getPath());
                                photo.setFileName(walkTimeRawStringDate + "_" + walkTimeOldFileName);
                            } else {
                                walkTimeFailureCount++;
                                Logger.error("Error renaming " + walkTimeOldFile.getPath() + "" + walkTimeNewFile.getPath());
                                // This skips the row refresh, even though the main file has
                                // already been renamed.
                                continue;
                            }
                        }
                    }
                    this.owner.getTableModel().fireTableRowsUpdated(this.rows[walkTimeCounter], this.rows[walkTimeCounter]);
                    continue;
                }
                walkTimeFailureCount++;
                Logger.error("Error renaming " + walkTimeOldFile.getPath() + "" + walkTimeNewFile.getPath());
            }
        // All failures share one dialog of message type 0, shown once after every row has been
        // tried.
        if (walkTimeFailureCount > 0) {
            MessageDialogs.showMessage(this.owner,
                    Messages.translate(ProgressText.decodeString("")), Messages.translate(StatusText.decodeString("")),
                                    0);
        }
        this.owner.setProgress(ProgressText.decodeString(""), "", 0, 0);
        return StatusText.decodeString("");
    }

    /**
     * The rows are indices into the owner's photoList, used both to look up photos and to fire
     * row-update events.
     */
    DatePrefixRenameWorker(MainWindow owner, String title, String message, boolean cancelable, int[] rows) {
        super(title, message, cancelable); this.owner = owner;

        this.rows = rows;
    }

    final MainWindow owner;
    final int[] rows;
}
