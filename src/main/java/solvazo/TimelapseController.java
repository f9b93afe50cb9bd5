/*
 * Manages project folders kept in a work directory below the currently open photo folder. Saving
 * asks for a project name built from the current date and time and queues a load worker for the
 * new folder. When photos are flagged, a SaveTask converts them first and opens that naming dialog
 * from its done step. Loading goes through a chooser dialog or a confirmation, and each path
 * records its worker as the window's pendingTask before adding it to the shared task queue.
 * reloadFiles reads per-photo XMP files back into the photos, and exportProject writes them to a
 * chosen folder.
 */
package solvazo;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

import javax.swing.JOptionPane;

import solvazo.photo.PhotoAdjustments;
import solvazo.photo.PhotoList;
import solvazo.photo.SuffixFileFilter;

import com.adobe.internal.xmp.XMPMeta;
import unnamed.MessageDialogs;
import unnamed.StringCodec;
import unnamed.TimeFormat;
import unnamed.ExportDialog;
import com.adobe.internal.xmp.XMPMetaFactory;
import unnamed.FileUtils;
import com.adobe.internal.xmp.XMPException;

/**
 * Creates, lists and restores project snapshots kept in the temporary work directory.
 */
public class TimelapseController {

    SolvaZoMain main;
    MainWindow window;
    /**
     * Set by chooseFolder and read back once its modal display returns.
     */
    ExportDialog folderChooser;

    /**
     * Deletes the direct children of a directory, showing progress, and then the directory itself;
     * child results are ignored. A child that is a non-empty directory stays, so the final delete
     * fails and false is returned. For a plain file the loop is skipped.
     */
    public boolean deleteDirectory(File dir) {
        if (dir.isDirectory()) {
            File[] childs = dir.listFiles();
            for (int list1 = 0; list1 < childs.length; list1++) {
                window.setProgress(com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), list1, childs.length);
                childs[list1].delete();       // delete child file
            }
        }
        return dir.delete();
    }

    /**
     * For each photo in list order, reads the file in workPath named from the photo's source base
     * name, parses it as XMP, stores it on the photo and applies it. A failure on one photo is
     * logged and the loop moves on to the next.
     */
    final void reloadFiles(File workPath) {
        window.getTableModel().fireTableDataChanged();
        for (int xmlData = 0; xmlData < window.getPhotos().size(); ++xmlData) {
            PhotoAdjustments pa = window.getPhotos().get(xmlData);
            window.setProgress(com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), xmlData, window.getPhotos().size());
            String xmlPath = workPath.getAbsolutePath() + File.separator + FileUtils.getBaseName(pa.getSourceFile()) + "";
            File xmlFile = new File(xmlPath);
            // Only the first photo's file sets the mask version for the whole list, before any
            // settings are applied.
            if (xmlData == 0) {
                window.getPhotos().detectMaskVersion(xmlFile);
            }
            try {
                // The buffer is sized from the file length. A missing file reports length 0, and
                // the FileInputStream constructor then throws FileNotFoundException, which is
                // logged below.
                byte[] e = new byte[(int) xmlFile.length()];
                BufferedInputStream stream = null;
                stream = new BufferedInputStream(new FileInputStream(xmlFile));
                stream.read(e);
                if (stream != null) {
                    stream.close();
                }
                XMPMeta xml = XMPMetaFactory.parseFromBuffer(e);
                pa.setSettingsDocument(xml);
                // Updating the row and view per photo lets the table change row by row during a
                // long reload.
                pa.applyTo(window.getPhotos(), false);
                window.getTableModel().fireTableRowsUpdated(xmlData, xmlData);
                window.refreshView();
            } catch (IOException ioe) {
                Logger.logException(com.drew.lang.Con.K((Object) ""), ioe);
            } catch (XMPException err) {
                Logger.logException(StringCodec.decode(""), err);
            }
        }

        // Final refresh of the table, preview and controls after every photo is processed.
        window.refreshTable();
        window.refreshPreview();
        window.updateControls();
    }

    /**
     * Returns null when no folder is open or the work directory can't be made. Otherwise it
     * returns the work directory's entries that DirectoryFilter accepts.
     */
    public File[] listPhotoFiles() {
        if (main.getCurrentFolder() == null) {
            return null;
        }
        File workPath = this.getWorkDir();
        return workPath != null && workPath.isDirectory() ? workPath.listFiles(new DirectoryFilter(this)) : null;
    }

    public TimelapseController(SolvaZoMain main, MainWindow window) {
        this.window = window;
        this.main = main;
    }

    /**
     * Creates the folder saveFile, saves project settings into it, then writes each photo's
     * settings document there as a serialized XMP file. Progress uses size minus one as its total,
     * so five photos go from 0 to 4 of 4.
     */
    public void exportProject(File saveFile) {
        PhotoList photoList = this.window.getPhotos();
        File projectDir = saveFile.getParentFile();
        // Only the immediate parent is made here; saveFile itself is made on the next line.
        if (!projectDir.exists()) {
            projectDir.mkdir();
        }
        saveFile.mkdir();
        this.main.saveProjectSettings(saveFile);
        int iserr = 0;
        for (int i = 0; i < photoList.size(); ++i) {
            this.window.setProgress(com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), i, photoList.size() - 1);
            PhotoAdjustments pa = photoList.get(i);
            try {
                // Rebuilds the photo's settings document from the list and the column headers
                // before it is read. If that throws, the error is logged and the document already
                // held is written anyway.
                pa.applyTo(photoList, SolvaZoMain.getColumnHeaders(), false);
            } catch (XMPException err) {
                Logger.logException(com.drew.lang.Con.K((Object) ""), err);
            }
            XMPMeta data = pa.getSettingsDocument();
            File xmlFile = new File(saveFile.getAbsolutePath() + File.separator + FileUtils.getBaseName(new File(pa.getFilePath())) + "");
            if (xmlFile != null) {
                OutputStream os = null;
                try {
                    os = new FileOutputStream(xmlFile);
                    XMPMetaFactory.serialize(data, os);
                    // Counts files serialized without an exception; the count is logged against
                    // the photo total at the end.
                    ++iserr;
                } catch (XMPException err) {
                    Logger.logException(StringCodec.decode(""), err);
                } catch (IOException err) {
                    Logger.logException(com.drew.lang.Con.K((Object) ""), err);
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ioe) {
                        }
                    }
                }
            }
        }
        Logger.log("" + iserr + "" + photoList.size() + "");
    }

    /**
     * Resolves a fixed path below the current folder. mkdir makes only the last level, so when it
     * is missing and can't be made, an error is logged and null is returned.
     */
    private File getWorkDir() {
        File workPath = new File(main.getCurrentFolder() + File.separator + "" + File.separator + "");
        if (!workPath.exists() && !workPath.mkdir()) {
            Logger.logError(com.drew.lang.Con.K((Object) ""));
            return null;
        }
        return workPath;
    }

    /**
     * Shows an error dialog for a null or empty photo list, and stops without a message when the
     * work directory is unavailable.
     */
    public void saveProject() {
        PhotoList photoList = this.window.getPhotos();
        if (photoList == null || photoList.size() == 0) {
            MessageDialogs.showMessage(window, Messages.translate(StringCodec.decode("")), Messages.translate(com.drew.lang.Con.K((Object) "")), JOptionPane.ERROR_MESSAGE);
            return;
        }
        File wd = this.getWorkDir();
        if (wd == null) {
            return;
        }
        // Flagged photos need confirmation, then run through a queued SaveTask whose done step
        // calls createNewProject. Otherwise naming starts at once.
        if(photoList.anyFlagged23()) {
            int option = -1;
            option = MessageDialogs.showOptionDialog(this.window, "" + Messages.translate(StringCodec.decode("")) + ""
                    + Messages.translate(com.drew.lang.Con.K((Object) "")) + "",
                    Messages.translate(StringCodec.decode("")), JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
            // Any result other than YES_OPTION aborts before anything is queued.
            if(option != JOptionPane.YES_OPTION) {
                return;
            }
            // Stored as the pending task before it is queued, so the window holds the same task
            // the queue runs.
            window.pendingTask = new SaveTask(this, com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), false, photoList);
            MainWindow.taskQueue.enqueue(window.pendingTask);
        } else {
            this.createNewProject();
        }
        
    }

    /**
     * Asks for confirmation, then logs the path and queues a FileLoadWorker2 for projectPath.
     * Declining changes nothing.
     */
    public void confirmAndRun(File projectPath) {
        int option = -1;
        option = MessageDialogs.showOptionDialog(window, "" + Messages.translate(com.drew.lang.Con.K((Object) ""))
                + "", Messages.translate(StringCodec.decode("")), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, 
                new String[]{Messages.translate("YES"), Messages.translate("")}, Messages.translate(""));
        if(option != JOptionPane.YES_OPTION)
            return;
        Logger.log("" + projectPath.getAbsolutePath());
        this.window.pendingTask = new FileLoadWorker2(this, com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), false, projectPath);
        MainWindow.taskQueue.enqueue(this.window.pendingTask);
    }
    

    /**
     * Returns 0 when listPhotoFiles returns null, so callers can't tell that case apart from an
     * empty work directory.
     */
    public int countPhotoFiles() {
        File[] files = this.listPhotoFiles();
        return files != null ? files.length : 0;
    }

    /**
     * Copies each file that SuffixFileFilter accepts from selectedFolder into a fixed subfolder of
     * the work directory. If that subfolder already exists, nothing is copied and only a log line
     * is written, so a second call never overwrites earlier copies.
     */
    public void copyFilesInto(File selectedFolder) {
        File outFile = this.getWorkDir();
        if (outFile == null) {
            return;
        }
        File[] srcFiles = selectedFolder.listFiles(SuffixFileFilter.getInstance());
        // outFile is reused to name the target subfolder rather than the work directory.
        outFile = new File(outFile.getPath() + File.separator + "");
        if (outFile.exists()) {
            Logger.log(StringCodec.decode(""));
        } else {
            outFile.mkdir();
            // errs counts successful copies and iserr counts failed ones; each is logged after the
            // loop when non-zero.
            int errs = 0;
            int iserr = 0;

            for (int i = 0; i < srcFiles.length; ++i) {
                File srcFile = srcFiles[i];
                this.window.setProgress(com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), i, srcFiles.length - 1);
                File outFilePath = new File(outFile.getPath() + File.separator + srcFile.getName());

                try {
                    FileUtils.copyContents(srcFile, outFilePath);
                    ++errs;
                } catch (IOException err) {
                    Logger.logException(com.drew.lang.Con.K((Object) ""), err);
                    ++iserr;
                }
            }

            // Clears the progress display once all copies are tried.
            this.window.setProgress(StringCodec.decode(""), "", 0, 0);
            if (errs > 0) {
                Logger.log(com.drew.lang.Con.K((Object) ""));
            }

            if (iserr > 0) {
                Logger.log("" + iserr + "");
            }

        }
    }

    /**
     * Queues a FileLoadWorker for the folder picked in chooseFolder and records it as the pending
     * task.
     */
    private void startSaveTask(File projectPath) {
        this.window.pendingTask = new FileLoadWorker(this, com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), false, projectPath);
        MainWindow.taskQueue.enqueue(this.window.pendingTask);
    }

    /**
     * Proposes a default name from year, month, day, hour and minute. Each part after the year is
     * padded by TimeFormat.pad, and month adds 1 because Calendar.MONTH starts at 0 for January.
     */
    final void createNewProject() {
        Calendar cal = Calendar.getInstance();
        String defName = "" + cal.get(Calendar.YEAR) + ""
                + TimeFormat.pad(cal.get(Calendar.MONTH) + 1) + ""
                + TimeFormat.pad(cal.get(Calendar.DAY_OF_MONTH)) + ""
                + TimeFormat.pad(cal.get(Calendar.HOUR_OF_DAY))
                + TimeFormat.pad(cal.get(Calendar.MINUTE));

        File workPath = null;
        // Repeats until a name is entered whose folder does not exist yet. Cancelling the dialog
        // or entering a name TimeFormat.isValid rejects ends the method without loading anything.
        do {
            String response = (String) JOptionPane.showInputDialog(this.window, "" + Messages.translate(StringCodec.decode("")) + "", Messages.translate(com.drew.lang.Con.K((Object) "")), JOptionPane.INFORMATION_MESSAGE, null, (Object[]) null, defName);
            if (response == null) {
                return;
            }
            if (!TimeFormat.isValid(response)) {
                this.window.showError(Messages.translate(StringCodec.decode("")), Messages.translate(com.drew.lang.Con.K((Object) "")));
                return;
            }
            // The project folder is a direct child of the work directory, named exactly as
            // entered.
            workPath = new File(this.getWorkDir().getPath() + File.separator + response);
            // An existing name shows a message, then the loop asks again with the same default.
            if (workPath.exists()) {
                MessageDialogs.showMessage(this.window, Messages.translate(StringCodec.decode("")));
            }
        } while(workPath == null || workPath.exists());

        // Passes the unused path to loadProject, which queues the worker for it.
        this.loadProject(workPath);
    }

    /**
     * Shows an error only when the listing is null; an empty array still opens the dialog.
     * setVisible on the modal ExportDialog blocks until it closes, so selectedFile is read
     * afterwards, and a null choice does nothing.
     */
    public void chooseFolder() {
        File[] files = this.listPhotoFiles();
        if (files == null) {
            MessageDialogs.showMessage(this.window, Messages.translate(StringCodec.decode("")),
            Messages.translate(com.drew.lang.Con.K((Object) "")), JOptionPane.ERROR_MESSAGE);
            return;
        }
        folderChooser = new ExportDialog(this.window, Messages.translate(StringCodec.decode("")), files, this);
        folderChooser.setLocationRelativeTo(this.window);
        folderChooser.setModal(true);
        folderChooser.setVisible(true);
        File workPath = folderChooser.selectedFile();
        if (workPath != null) {
            this.startSaveTask(workPath);
        }

    }

    /**
     * Records a LoadFileWorker for projectPath as the pending task and adds it to the shared task
     * queue.
     */
    public void loadProject(File projectPath) {
        this.window.pendingTask = new LoadFileWorker(this, com.drew.lang.Con.K((Object) ""), Messages.translate(StringCodec.decode("")), false, projectPath);
        MainWindow.taskQueue.enqueue(this.window.pendingTask);
    }
}
