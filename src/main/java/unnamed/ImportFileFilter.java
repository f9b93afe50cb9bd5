package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

import solvazo.photo.RawSidecarFilter;

/**
 * Lists the photos of a folder for the import dialog: each photo goes into the dialog's file list,
 * each subfolder into the folder list when subfolders are included. The progress bar of the
 * dialog follows the entries of the folder.
 */
public class ImportFileFilter implements FileFilter {
    public final ImportDialog owner;
    public final Integer total;
    public final Vector folders;
    public final boolean includeSubfolders;
    private int checked = 0;

    public ImportFileFilter(ImportDialog owner, Integer total, Vector folders, boolean includeSubfolders) {
        this.owner = owner;
        this.total = total;
        this.folders = folders;
        this.includeSubfolders = includeSubfolders;
        owner.getProgressBar().setMaximum(total);
    }

    @Override
    public boolean accept(File file) {
        owner.getProgressBar().setValue(++checked);
        if (file.isDirectory()) {
            if (includeSubfolders) {
                folders.add(file);
            }
            return false;
        }
        if (RawSidecarFilter.getInstance().accept(file)) {
            owner.fileList.add(file);
            return true;
        }
        return false;
    }
}
