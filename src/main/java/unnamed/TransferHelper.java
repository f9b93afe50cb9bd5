/*
 * Swing TransferHandler for a FileDropList that offers only moves and exports the list's current
 * file.
 */
package unnamed;

import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class TransferHelper extends TransferHandler {
	public final FileDropList source;

	TransferHelper(FileDropList jList){
		super();
		this.source = jList;
	}
	
	@Override
	public Transferable createTransferable(JComponent c) {
		List list = new ArrayList();
		// Ignores the component argument and always wraps source.file in a one-element list.
		list.add(source.file);
		return new FileListTransferable(source, list);

	}

	@Override
	public int getSourceActions(JComponent c) {
		return TransferHandler.MOVE;
	}

}
