package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.TransferHandler;

/**
 * Mouse on a file drop list: a press on the list starts dragging its file out (the list keeps no
 * selection, so the list's own drag gesture never starts).
 */
public class FileListMouseListener extends MouseAdapter {
    public final FileDropList list;

    public FileListMouseListener(FileDropList list) {
        this.list = list;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // No drag when the list holds no file or is disabled. A press starts a move, never a copy.
        if (list.file != null && list.isEnabled()) {
            list.getTransferHandler().exportAsDrag(list, e, TransferHandler.MOVE);
        }
    }
}
