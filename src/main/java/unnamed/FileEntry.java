package unnamed;

/**
 * A value taken or given by a function: a number, a text, a truth value, an error marker,
 * the blank value or a reference to cells.
 */
public interface FileEntry {
}
