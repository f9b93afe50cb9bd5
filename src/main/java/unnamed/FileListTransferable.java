/*
 * Offers the files under the Java file list flavor alone. getTransferData hands back the very list
 * given to the constructor and throws UnsupportedFlavorException for any other flavor.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.List;

/**
 * The files dragged out of a file drop list, as a java file list.
 */
public class FileListTransferable implements Transferable {
    public final FileDropList source;
    private final List files;

    public FileListTransferable(FileDropList source, List files) {
        this.source = source;
        this.files = files;
    }

    @Override
    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavor.javaFileListFlavor };
    }

    @Override
    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.javaFileListFlavor.equals(flavor);
    }

    @Override
    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return files;
    }
}
