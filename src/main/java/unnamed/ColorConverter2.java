package unnamed;

public interface ColorConverter2
{
	/**
	 * Converts the given entry.
	 * @param rowData
	 * @return
	 */
	Sign convert(FileEntry rowData);
}
