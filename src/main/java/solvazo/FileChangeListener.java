/*
 * Reacts to a folder-selection property change by deciding how to leave the current folder.
 * propertyChange takes the old and new directory from the event, either as the first element of a
 * File array or as a single File. It ignores a change when no folder is open or the target is
 * already open. handleFileChange then either offers to process queued work, offers to cancel a
 * running folder task, or reverts the selection. A final prompt about pending changes either runs
 * a MoveFileTask on the worker pool or calls changeFolder directly.
 */
package solvazo;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.TextDecoder;
import unnamed.WorkerPool;
import unnamed.KeyDecoder;
import unnamed.MessageDialogs;
import unnamed.ActionBase;

class FileChangeListener implements PropertyChangeListener {
  final MainWindow owner;

  public void propertyChange(PropertyChangeEvent evt) {
    String prop = evt.getPropertyName();
    // Only events whose property name matches the decoded name get past this check.
    if (!prop.equals(TextDecoder.decode("")))
      return;
    File sourceDir = null;
    File targetDir = null;
    // For this property the old and new values are File arrays, and only their first element is
    // used.
    if (prop.equals(KeyDecoder.decode(""))) {
      if (evt.getOldValue() != null)
        sourceDir = ((File[])evt.getOldValue())[0];
      if (evt.getNewValue() != null)
        targetDir = ((File[])evt.getNewValue())[0];
    }
    else {
      if (evt.getOldValue() != null)
        sourceDir = (File)evt.getOldValue();
      if (evt.getNewValue() != null)
        targetDir = (File)evt.getNewValue();
    }
    if (targetDir != null) {
      // No switch happens when no folder is open yet or the target is the folder already shown.
      if ((this.owner.currentFolderPath == null) || (this.owner.currentFolderPath.equals(targetDir.getPath())))
        return;
      handleFileChange(sourceDir, targetDir);
    }
  }

  public FileChangeListener(MainWindow owner)
  {
    this.owner = owner;
  }

  public void handleFileChange(File sourceDir, File targetDir) {
    int result = -1;
    // Computed once at the start; branches below may clear it, and its final value decides whether
    // the closing save prompt appears.
    MainWindow.hasPendingChanges = (this.owner.getPhotos() != null) && (this.owner.getPhotos().hasChanges());
    this.owner.refreshPreview();
    // First case: photos exist, the license is activated, the window is ready, nothing is
    // processing, jobs are queued and the photos are not locked, so the user is offered to process
    // them.
    if ((this.owner.getPhotos() != null) && (SolvaZoMain.licenseHolder.isActivated()) && (SolvaZoMain.licenseHolder.isActivated()) && (this.owner.isReady()) && (!this.owner.main.isProcessing()) && (MainWindow.pendingJobs.getQueueSize() > 0) && (!this.owner.getPhotos().isLocked())) {
      if (MainWindow.hasPendingChanges) {
        // Unsaved changes are saved before the prompt, and the flag is cleared so the closing save
        // prompt is skipped.
        this.owner.saveChanges();
        MainWindow.hasPendingChanges = false;
      }

      JPanel choiceDialog = new JPanel(new BorderLayout(UiScale.getInstance().scaleInt(20), UiScale.getInstance().scaleInt(20)));
      final JCheckBox cb = new JCheckBox(Messages.translate(TextDecoder.decode("")));

      cb.setRolloverIcon(ThemeDefaults.rolloverIcon);
      cb.setRolloverSelectedIcon(ThemeDefaults.rolloverSelectedIcon);
      choiceDialog.add(cb, KeyDecoder.decode(""));
      choiceDialog.add(new JLabel(Messages.translate(TextDecoder.decode(""))), KeyDecoder.decode(""));

      result = MessageDialogs.showOptionDialog(this.owner, choiceDialog, Messages.translate(TextDecoder.decode("")), 0, 3, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate(""));

      // Result 0 is the first button, "YES"; any other result, including -1 when the dialog is
      // closed, only reverts the file choice.
      if (result == 0) {
        this.owner.setActive(false);
        try {
          Thread.sleep(1000L);
        }
        catch (InterruptedException ignored) {
        }
        if (sourceDir != null)
          this.owner.revertSelectedFile();
        // The checkbox chooses between processTree on sourceDir and processDirectory on that
        // single directory.
        if (cb.isSelected())
          this.owner.deflickerProcessor.processTree(sourceDir, false, true);
        else
          this.owner.deflickerProcessor.processDirectory(KeyDecoder.decode(""), sourceDir, true, true, true, false);
      }
      else if (sourceDir != null) {
        this.owner.revertSelectedFile();
      }
    }
    else if ((SolvaZoMain.licenseHolder.isActivated()) && (SolvaZoMain.licenseHolder.isActivated()) && (((this.owner.folderTask != null) && (this.owner.folderTask.getName().equals(TextDecoder.decode(""))) && (!this.owner.folderTask.isCancelled()) && (!this.owner.folderTask.isDone())) || (MainWindow.runningJobs.hasTask(KeyDecoder.decode("")))))
    {
      result = MessageDialogs.showOptionDialog(this.owner, Messages.translate(TextDecoder.decode("")), Messages.translate(KeyDecoder.decode("")), 0, 3, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate(""));

      if (result == 0) {
        MainWindow.hasPendingChanges = false;
        this.owner.setActive(false);
        // Cancels with interruption; the pending-changes flag was cleared just before, so the
        // closing save prompt is skipped.
        this.owner.folderTask.cancel(true);
        try {
          Thread.sleep(1000L);
        }
        catch (InterruptedException ignored) { }

        if (sourceDir != null) {
          // The move and refresh run as a MoveAndRefreshTask on the shared WorkerPool rather than
          // on this thread.
          ActionBase moveTask = new MoveAndRefreshTask(this, TextDecoder.decode(""), Messages.translate(KeyDecoder.decode("")), false, sourceDir, targetDir);

          WorkerPool.getInstance().submit(moveTask);
        }
      } else if (sourceDir != null) {
        this.owner.revertSelectedFile();
      }
    } else if (sourceDir != null)
      this.owner.revertSelectedFile();
    // Reached with the flag still set only when no branch above cleared it; editing is stopped
    // before the user is asked about saving.
    if (MainWindow.hasPendingChanges) {
      this.owner.setSaving(true);
      this.owner.stopEditing();

      String text = Messages.translate(TextDecoder.decode(""));

      result = MessageDialogs.showOptionDialog(this.owner, text + "" + Messages.translate(KeyDecoder.decode("")), Messages.translate(TextDecoder.decode("")), 0, 3, null, new String[] { Messages.translate("YES"), Messages.translate("") }, Messages.translate("YES"));

      // A closed dialog puts sourceDir back into the file chooser; "YES" runs MoveFileTask, stored
      // as folderTask so the second case can find it; any other choice switches folders without
      // it.
      if (result == -1)
        this.owner.fileChooser.setSelectedFile(sourceDir);
      else if (result == 0) {
        this.owner.folderTask = new MoveFileTask(this, KeyDecoder.decode(""), Messages.translate(TextDecoder.decode("")), false, sourceDir, targetDir);
        WorkerPool.getInstance().submit(this.owner.folderTask);
      }
      else {
        this.owner.changeFolder(sourceDir, targetDir);
      }
    }
    else {
      this.owner.changeFolder(sourceDir, targetDir);
    }
  }
}
