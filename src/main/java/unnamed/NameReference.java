package unnamed;

/**
 * A value that refers to an entry of the name table.
 */
public interface NameReference extends FileEntry {

	int getNameIndex();
}
