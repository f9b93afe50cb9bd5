/*
 * FileFilter for the import dialog's directory scan. Each call reports progress, skips hidden
 * entries and names with a set prefix, collects subdirectories in the shared directories vector
 * instead of accepting them, and accepts files by extension, adding each accepted file to the
 * owner's fileList. The scan's output is carried both by the accept result and by these two shared
 * collections.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.util.Vector;

import solvazo.Logger;
import solvazo.Messages;

public class MediaFileFilter implements FileFilter {
    public final Vector directories;
    public final boolean includeAll;
    public final Integer total;
    public final ImportDialog owner;

    @Override
    public boolean accept(final File file) {
        // An interrupted thread rejects every further entry without touching progress or the
        // lists, letting a cancelled scan wind down.
        if (Thread.currentThread().isInterrupted()) {
            return false;
        }
        // The progress value is the bar's current value plus one, measured against total.
        this.owner.mainFrame.setProgress(com.drew.lang.cOn.K(""), Messages.translate(FileLabels.label("")) + "" + file.getParentFile().getName() + "", this.owner.getProgressBar().getValue() + 1, this.total);
        final String name = file.getName().toLowerCase();
        final String extension = FileUtils.getExtension(file);
        if (name.startsWith("") || file.isHidden()) {
            Logger.logMessage("" + (file.isDirectory() ? com.drew.lang.cOn.K("") : FileLabels.label("")) + "" + file.getPath());
            return false;
        }
        // Directories return false so the caller does not list them, but they are kept in
        // directories.
        if (file.isDirectory()) {
            this.directories.add(file);
            return false;
        }
        // Three extensions are always rejected, and when includeAll is true two more are rejected
        // as well.
        final boolean accepted = !extension.equals(com.drew.lang.cOn.K("")) && !extension.equals(FileLabels.label("")) && !extension.equals(com.drew.lang.cOn.K("")) && (!this.includeAll || (!extension.equals(FileLabels.label("")) && !extension.equals(com.drew.lang.cOn.K(""))));
        if (accepted) {
            this.owner.fileList.add(file);
        }
        return accepted;
    }

    public MediaFileFilter(final ImportDialog owner, final Integer total, final Vector directories, final boolean includeAll) {
        this.owner = owner;
        this.total = total;
        this.directories = directories;
        this.includeAll = includeAll;
    }
}
