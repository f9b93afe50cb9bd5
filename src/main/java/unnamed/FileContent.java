package unnamed;

/**
 * What reading a file gives: its metadata, a list of items.
 */
public interface FileContent extends DirectoryHolder {
}
