package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.util.Collections;

import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

// the file list: its file is dragged out as a list of files, to be moved (needs a display for the
// list's drag support: runs under Xvfb)
class FileDropListTest {

    @Test
    void dragsItsFileOutAsAFileListToMove() throws Exception {
        // The file is never created: only its path is transferred.
        File file = new File("/tmp/clip.mp4");
        FileDropList list = new FileDropList("clip", file);
        TransferHandler handler = list.getTransferHandler();
        // Only MOVE is offered as a source action.
        assertEquals(TransferHandler.MOVE, handler.getSourceActions(list));

        Clipboard target = new Clipboard("drop");
        handler.exportToClipboard(list, target, TransferHandler.MOVE);
        // The clipboard holds exactly the one file under the standard file-list flavour.
        assertEquals(Collections.singletonList(file), target.getData(DataFlavor.javaFileListFlavor));
    }
}
