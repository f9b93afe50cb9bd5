package unnamed;

/**
 * The place of a cell, as a text: the column in letters (A to Z, then AA...)
 * and the row counted from 1.
 */
public final class KeyDescriptor extends KeyPart {

	public KeyDescriptor(int row, int column) {
		// Neither part is fixed.
		super(row, column);
	}
}
