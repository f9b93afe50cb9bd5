package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The files of a list, in their order; tells the list of each file that comes or goes.
 */
public class FileListModel extends AbstractListModel<File> {
    private final List<File> files = new ArrayList<File>();

    @Override
    public int getSize() {
        return files.size();
    }

    @Override
    public File getElementAt(int index) {
        return files.get(index);
    }

    public File getFileAt(int index) {
        return files.get(index);
    }

    public void insertAt(int index, File file) {
        files.add(index, file);
        // Fired after the add, so the list sees the new size. index must be in 0..size.
        fireIntervalAdded(this, index, index);
    }

    public void removeAt(int index) {
        files.remove(index);
        // index must be in 0..size-1. Otherwise remove throws before any event is fired.
        fireIntervalRemoved(this, index, index);
    }
}
