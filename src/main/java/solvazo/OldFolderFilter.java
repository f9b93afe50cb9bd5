/*
 * Accepts only directories last modified more than seven days ago whose names start with a fixed
 * prefix and differ, ignoring case, from the current folder's name.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;
import java.util.Calendar;
import java.util.Date;

import unnamed.PrefixDecoder;

class OldFolderFilter implements FileFilter {

    final SolvaZoMain app;
    final File currentFolder;


    OldFolderFilter(SolvaZoMain main, File file) {
        this.app = main;
        this.currentFolder = file;
    }

    @Override
    public boolean accept(File file) {
        Calendar lastWeek = Calendar.getInstance();
        // Example: when checked at noon on day 20 of the year, the cutoff is noon on day 13.
        // Anything modified at or after that instant is rejected.
        lastWeek.add(Calendar.DAY_OF_YEAR, -7);
        if (!new Date(file.lastModified()).before(lastWeek.getTime()) || !file.isDirectory() || !file.getName().startsWith(PrefixDecoder.decode("")) || file.getName().equalsIgnoreCase(this.currentFolder.getName())) {
            return false;
        }
        return true;
    }
}
