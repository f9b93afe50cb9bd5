/*
 * FileFilter that accepts a path only when it names an existing directory. Plain files and missing
 * paths are rejected.
 */
package solvazo;

import java.io.File;
import java.io.FileFilter;

/**
 * The Class DirectoryFilter.
 */
class DirectoryFilter implements FileFilter {
	final TimelapseController owner;

	DirectoryFilter(TimelapseController owner) {
		super();

		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.io.FileFilter#accept(java.io.File)
	 */
	@Override
	public boolean accept(final File directory) {
		return directory.isDirectory();
	}
}
