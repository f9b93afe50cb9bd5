/*
 * Lets directories be dropped onto the window. drop accepts the transfer and looks through every
 * offered data flavor for a Java file list. It hands the first directory in each list to the file
 * chooser as the selected file. The drag feedback callbacks do nothing, so no drag is refused
 * early.
 */
package solvazo;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.util.Iterator;
import java.util.List;

class FileDropListener implements DropTargetListener {
  final MainWindow owner;

  public void drop(DropTargetDropEvent dtde) {
    // acceptDrop(1), the copy action, is called before the transfer data is read.
    dtde.acceptDrop(1);
    Transferable t = dtde.getTransferable();
    DataFlavor[] flavors = t.getTransferDataFlavors();
    for (DataFlavor f : flavors)
      try {
        if (f.isFlavorJavaFileListType()) {
          List files = (List)t.getTransferData(f);
          // only the first dropped directory is opened
          for (Iterator iterator = files.iterator(); iterator.hasNext(); ) {
            File file = (File)iterator.next();
            if (file.isDirectory()) {
              owner.fileChooser.setSelectedFile(file);
              break;
            }
          }
        }
      }
      catch (Exception e) {
        // A flavor that fails to deliver data is printed and skipped, and the remaining flavors
        // are still tried.
        e.printStackTrace();
      }
    // The drop is reported complete even when no directory was found or reading failed.
    dtde.dropComplete(true);
  }

  public void dragExit(DropTargetEvent dte) { }
  public void dragOver(DropTargetDragEvent dtde) { }
  public void dropActionChanged(DropTargetDragEvent dtde) { }
  public void dragEnter(final DropTargetDragEvent dtde) { }

  FileDropListener(MainWindow owner) {
    this.owner = owner;
  }
}
