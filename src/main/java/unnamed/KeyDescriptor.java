package unnamed;

/**
 * The place of a cell, as a text: the column in letters (A to Z, then AA...)
 * and the row counted from 1.
 */
public final class KeyDescriptor {

	private final int row;
	private final int column;

	public KeyDescriptor(int row, int column) {
		this.row = row;
		this.column = column;
	}

	public String describe() {
		StringBuilder letters = new StringBuilder();
		for (int c = column + 1; c > 0; c = (c - 1) / 26) {
			letters.insert(0, (char) ('A' + (c - 1) % 26));
		}
		return letters.append(row + 1).toString();
	}
}
