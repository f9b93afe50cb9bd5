package unnamed;

import java.io.File;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

/**
 * The file view of the folder chooser: the system's icon of each file.
 */
public class FileViewImpl extends FileView {
	public final ExportTreeUI owner;

	public FileViewImpl(ExportTreeUI owner) {
		this.owner = owner;
	}

	@Override
	public Icon getIcon(File f) {
		// The static getFileIcon gives the icon, with false as its second argument.
		return ExportTreeUI.getFileIcon(f, false);
	}
}
