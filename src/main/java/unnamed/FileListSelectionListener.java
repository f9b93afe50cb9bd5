package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Selection in the file list of the panel: the panel enables its buttons for it.
 */
public class FileListSelectionListener implements ListSelectionListener {
    public final ImageListPanel owner;

    public FileListSelectionListener(ImageListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Every change reaches the panel, including those still adjusting.
        owner.onSelectionChanged(e);
    }
}
