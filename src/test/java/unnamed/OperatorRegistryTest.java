/*
 * Looks up operators in OperatorRegistry by number and runs them through combine with
 * ConstantExpression, StringValue, BoolValue and range arguments. The tests cover numeric, text,
 * lookup, conditional, finance and date results, and the MarkerType2 values returned for bad
 * input. The helpers build arguments and unwrap results; range builds an in-memory IntHolder over
 * a two-dimensional array, so lookups need no sheet.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class OperatorRegistryTest {

	private static FileEntry call(int index, FileEntry... args) {
		// Passes 0 and 0 as the last two combine arguments; operator 9 called with 4 and 6 there
		// and no operands gives 7, so at least that operator reads them.
		return OperatorRegistry.getOperator(index).combine(args, 0, 0);
	}

	private static double number(FileEntry e) {
		// Casts the result to Valued, so it suits only calls expected to give a number; a
		// StringValue or MarkerType2 result would throw ClassCastException here.
		return ((Valued) e).getValue();
	}

	private static FileEntry n(double d) {
		return new ConstantExpression(d);
	}

	private static FileEntry s(String text) {
		return new StringValue(text);
	}

	/** A range of the given rows of cells, from the first cell. */
	private static IntHolder range(final FileEntry[][] cells) {
		// The region spans columns 0 to width - 1 and rows 0 to height - 1; valueAt takes the
		// column first, while cells is indexed by row first.
		return new RectangularRegion(0, 0, cells[0].length - 1, cells.length - 1) {
			public FileEntry valueAt(int col, int row) {
				return cells[row][col];
			}

			// Copies the inclusive row and column span into a new array and wraps it as another
			// range, so the part starts at its own 0, 0; offset(0, 2, 0, 0) of a 3 x 2 table gives
			// its first column as 3 x 1.
			public IntHolder offset(int firstRow, int lastRow, int firstColumn, int lastColumn) {
				FileEntry[][] part = new FileEntry[lastRow - firstRow + 1][lastColumn - firstColumn + 1];
				for (int r = 0; r < part.length; r++) {
					for (int c = 0; c < part[r].length; c++) {
						part[r][c] = cells[firstRow + r][firstColumn + c];
					}
				}
				return range(part);
			}
		};
	}

	@Test
	void functionsAreFoundByTheirNumber() {
		assertEquals(6.0, number(call(4, n(1), n(2), n(3))), 0);
		assertEquals(2.35, number(call(27, n(2.345), n(2))), 1e-12);
		assertEquals(-2.0, number(call(213, n(-2.5), n(0))), 0);
		assertEquals(3.0, number(call(197, n(3.9))), 0);
		assertEquals(10.0, number(call(276, n(5), n(2))), 0);
		// Operator 109 gives 3 from 1000 alone and from 8 with 2, but 8 with 1 yields
		// MarkerType2.WIDE instead of a number.
		assertEquals(3.0, number(call(109, n(1000))), 1e-12);
		assertEquals(3.0, number(call(109, n(8), n(2))), 1e-12);
		assertSame(MarkerType2.WIDE, call(109, n(8), n(1)));
		assertEquals(180.0, number(call(343, n(Math.PI))), 1e-9);
		assertSame(BoolValue.TRUE, call(34));
		assertSame(BoolValue.FALSE, call(36, BoolValue.TRUE, BoolValue.FALSE));
		assertEquals("yes", ((StringValue) call(1, n(1), s("yes"), s("no"))).getString());
		assertEquals("no", ((StringValue) call(1, BoolValue.FALSE, s("yes"), s("no"))).getString());
		assertEquals(7.0, number(call(362, n(-2), n(7), n(3))), 0);
		assertEquals(7.0, number(OperatorRegistry.getOperator(9).combine(new FileEntry[0], 4, 6)), 0);
		// A two-row, one-column range passed as the single operand; operator 76 gives 2 from it.
		assertEquals(2.0, number(call(76, range(new FileEntry[][] {{n(1)}, {n(2)}}))), 0);
	}

	@Test
	void tablesAndMissingFunctions() {
		// Three numbers give three outcomes: 148 is an empty slot returning null, 14 throws at
		// lookup time, and 0x0170 throws an index error.
		assertNull(OperatorRegistry.getOperator(148));
		assertThrows(UnsupportedFunctionException.class, () -> OperatorRegistry.getOperator(14));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> OperatorRegistry.getOperator(0x0170));
	}

	@Test
	void textFunctions() {
		// From "hello", 3 with 10 yields the tail "llo" although 10 runs past the end, 9 with 2
		// yields empty text, and 0 with 2 yields MEDIUM rather than text.
		assertEquals("llo", ((StringValue) call(31, s("hello"), n(3), n(10))).getString());
		assertEquals("", ((StringValue) call(31, s("hello"), n(9), n(2))).getString());
		assertSame(MarkerType2.MEDIUM, call(31, s("hello"), n(0), n(2)));
		assertEquals(5.0, number(call(32, s("hello"))), 0);
		assertEquals("he", ((StringValue) call(115, s("hello"), n(2))).getString());
		assertEquals("o", ((StringValue) call(116, s("hello"))).getString());
		assertEquals("HELLO", ((StringValue) call(113, s("hello"))).getString());
		assertEquals(3.0, number(call(124, s("l"), s("hello"))), 0);
		// Operator 124 finds "l" at 3 but gives MEDIUM for "L", while operator 82 finds "L" at 3,
		// so only 82 ignores case.
		assertSame(MarkerType2.MEDIUM, call(124, s("L"), s("hello")));
		assertEquals(3.0, number(call(82, s("L"), s("hello"))), 0);
		// Operator 117 treats "a" and "A" as different.
		assertSame(BoolValue.FALSE, call(117, s("a"), s("A")));
		assertEquals("a1b", ((StringValue) call(336, s("a"), n(1), s("b"))).getString());
		assertEquals("hXYlo", ((StringValue) call(119, s("hello"), n(2), n(2), s("XY"))).getString());
		assertEquals(12.5, number(call(33, s("12.5"))), 0);
		assertSame(MarkerType2.MEDIUM, call(33, s("x")));
	}

	@Test
	void lookupsFindExactAndApproximateMatches() {
		// Three rows whose first column holds the ascending keys 1, 5 and 9 and whose second
		// column holds text.
		IntHolder table = range(new FileEntry[][] {
			{n(1), s("one")},
			{n(5), s("five")},
			{n(9), s("nine")}});
		assertEquals("five", ((StringValue) call(102, n(5), table, n(2), BoolValue.FALSE)).getString());
		// Without FALSE, 7 falls back to the row of 5, the largest key not above it; with FALSE, 7
		// has no exact match and gives MAXIMUM, as does 0, which is below every key. Column 3 is
		// past the two columns and gives LONG, and column 0 gives MEDIUM.
		assertEquals("five", ((StringValue) call(102, n(7), table, n(2))).getString());
		assertSame(MarkerType2.MAXIMUM, call(102, n(7), table, n(2), BoolValue.FALSE));
		assertSame(MarkerType2.MAXIMUM, call(102, n(0), table, n(2)));
		assertSame(MarkerType2.LONG, call(102, n(5), table, n(3)));
		assertSame(MarkerType2.MEDIUM, call(102, n(5), table, n(0)));
		IntHolder column = table.offset(0, 2, 0, 0);
		// In the column 1, 5, 9, the value 6 gives position 2, and with 0 as the third operand, 9
		// gives position 3.
		assertEquals(2.0, number(call(64, n(6), column)), 0);
		assertEquals(3.0, number(call(64, n(9), column, n(0))), 0);
		// 100 is above every key, so the last row matches and its text "nine" comes from the
		// second column.
		assertEquals("nine", ((StringValue) call(28, n(100), column, table.offset(0, 2, 1, 1))).getString());
		assertEquals("five", ((StringValue) call(29, table, n(2), n(2))).getString());
		IntHolder row = range(new FileEntry[][] {{s("a"), s("b")}, {n(10), n(20)}});
		// "B" is found in the first row of the two-row range despite its case, and 20 comes from
		// the second row in the same column.
		assertEquals(20.0, number(call(101, s("B"), row, n(2), BoolValue.FALSE)), 0);
	}

	@Test
	void conditionalCountsAndSums() {
		// Five cells: 1, 3, text "apple", a blank and 5.
		IntHolder cells = range(new FileEntry[][] {{n(1)}, {n(3)}, {s("apple")}, {NodeTypes.BLANK}, {n(5)}});
		// ">2" counts 3 and 5, "a*e" matches only "apple", and "<>3" counts the four cells other
		// than 3, text and blank included; operator 347 gives 1, and ">=3" with operator 345 gives
		// 3 + 5 = 8.
		assertEquals(2.0, number(call(346, cells, s(">2"))), 0);
		assertEquals(1.0, number(call(346, cells, s("a*e"))), 0);
		assertEquals(4.0, number(call(346, cells, s("<>3"))), 0);
		assertEquals(1.0, number(call(347, cells)), 0);
		assertEquals(8.0, number(call(345, cells, s(">=3"))), 0);
		IntHolder xs = range(new FileEntry[][] {{n(1), n(2)}});
		IntHolder ys = range(new FileEntry[][] {{n(3), n(4)}});
		// 11 is 1·3 + 2·4 and 12 is 3·4; a range paired with a plain number gives MEDIUM.
		assertEquals(11.0, number(call(228, xs, ys)), 0);
		assertEquals(12.0, number(call(228, n(3), n(4))), 0);
		assertSame(MarkerType2.MEDIUM, call(228, xs, n(4)));
		assertEquals(8.0, number(call(303, xs, ys)), 0);
		// A 1 x 2 range paired with the 5 x 1 cells gives MAXIMUM.
		assertSame(MarkerType2.MAXIMUM, call(303, xs, cells));
		assertEquals(3.0, number(call(344, n(9), xs)), 0);
		assertEquals(0.25, number(call(344, n(111), xs)), 0);
	}

	@Test
	void financeAndDates() {
		// Operators 58 and 56, given this result with the same other inputs, give back 2 and 100,
		// the values it was computed from.
		double pmt = number(call(59, n(0.1), n(2), n(100)));
		assertEquals(-57.619047619, pmt, 1e-9);
		assertEquals(2.0, number(call(58, n(0.1), n(pmt), n(100))), 1e-9);
		assertEquals(100.0, number(call(56, n(0.1), n(2), n(pmt))), 1e-9);
		// Date serials are checked: 1900-01-01 is 1 and 1900-03-01 is 61, and month 14 of 2010
		// equals month 2 of 2011, so months over 12 roll into the next year.
		assertEquals(1.0, number(call(65, n(1900), n(1), n(1))), 0);
		assertEquals(61.0, number(call(65, n(1900), n(3), n(1))), 0);
		assertEquals(number(call(65, n(2011), n(2), n(1))), number(call(65, n(2010), n(14), n(1))), 0);
		FileEntry start = call(65, n(2011), n(1), n(31));
		FileEntry end = call(65, n(2011), n(3), n(31));
		// The span from 2011-01-31 to 2011-03-31 gives 60.
		assertEquals(60.0, number(call(220, start, end)), 0);
		assertEquals(0.5, number(call(66, n(12), n(0), n(0))), 0);
		assertSame(MarkerType2.WIDE, call(66, n(-1), n(0), n(0)));
	}
}
