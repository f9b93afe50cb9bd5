/*
 * Builds a region of 3 columns and 2 rows whose cells come from a fixed array. A column accessor
 * must give one column's cells top to bottom, and a row accessor one row's cells left to right.
 * Both are bounded by the region's size and refuse an index past its last column or row.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class RowAccessorTest {

	/** A region of 3 columns and 2 rows, from column 4 and row 7 of a sheet. */
	static final FileEntry[][] CELLS = { { new FileEntry() {}, new FileEntry() {}, new FileEntry() {} },
			{ new FileEntry() {}, new FileEntry() {}, new FileEntry() {} } };

	/**
	 * valueAt indexes CELLS by column and row within the region, so column 2 of row 1 is
	 * CELLS[1][2]; offset throws, so any call to it fails the test.
	 */
	static IntHolder region() {
		return new RectangularRegion(4, 7, 6, 8) {
			public FileEntry valueAt(int col, int row) {
				return CELLS[row][col];
			}

			public IntHolder offset(int firstRow, int lastRow, int firstColumn, int lastColumn) {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Test
	void aColumnOfTheRegionGivesItsCellsTopDown() {
		RowAccessor column = new RowAccessor(region(), 2);
		assertEquals(2, column.getCount());
		assertSame(CELLS[0][2], column.getEntry(0));
		assertSame(CELLS[1][2], column.get(1));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> column.getEntry(2));
		// Columns run 0..2, so column 3 lies outside the region and construction fails; row 2
		// fails the same way for a region of rows 0..1.
		assertThrows(IllegalArgumentException.class, () -> new RowAccessor(region(), 3));
	}

	@Test
	void aRowOfTheRegionGivesItsCellsLeftToRight() {
		BoundedLine row = new BoundedLine(region(), 1);
		assertEquals(3, row.getCount());
		assertSame(CELLS[1][0], row.getEntry(0));
		assertSame(CELLS[1][2], row.getEntry(2));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> row.getEntry(3));
		assertThrows(IllegalArgumentException.class, () -> new BoundedLine(region(), 2));
	}
}
