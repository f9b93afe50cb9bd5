/*
 * Reads an array token in two stages. The constructor takes the start row, start column and
 * element type, and readData later reads the dimensions and cell values and builds an ArrayToken
 * with this record's kind. Writing, text and byte access all throw IllegalStateException.
 */
package unnamed;

public final class ArrayHeaderRecord extends Item2 {
	private final int startRow;
	private final int startColumn;
	private final int elementType;

	public ArrayHeaderRecord(TokenInput in) {
		startRow = in.readInt();
		startColumn = in.readUShort();
		elementType = in.readUByte();
	}

	@Override
	public void write(RecordOutput out) {
		throw unsupported();
	}
	public ArrayToken readData(TokenInput in) {
		// Rows come from an unsigned byte plus one and columns from a short plus one; e.g. 2 and 3
		// give a 3 by 4 array, so 12 values are read.
		int numberOfRows = in.readUByte() + 1;
		short numberOfColumns = (short) (in.readShort() + 1);
		Object[] values = ValueArrayReader.readValues(in,
				numberOfColumns * numberOfRows);
		ArrayToken result = new ArrayToken(startRow, startColumn,
				elementType, numberOfRows, numberOfColumns, values);
		result.setKind(getKind());
		return result;
	}
	@Override
	public String getText() {
		throw unsupported();
	}

	@Override
	public byte getByte() {
		throw unsupported();
	}

	@Override
	public int getType() {
		return 8;
	}

	@Override
	public boolean isCompressed() {
		return false;
	}

	/**
	 * Throws itself instead of returning, so the throw at each call site is never reached; the
	 * return type only lets callers write throw unsupported().
	 */
	private static RuntimeException unsupported() {
		throw new IllegalStateException(FormatNames.decode((Object) ""));
	}
}
