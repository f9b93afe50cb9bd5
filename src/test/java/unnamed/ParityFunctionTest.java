/*
 * Calls the EVEN and ODD providers of ParityFunction with a context fixed at row 0, column 0. It
 * checks that they test the whole part of the magnitude, take numeric text and blanks, and give
 * MarkerType2 values for a missing, non-numeric or error operand.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class ParityFunctionTest {

	/** The calling cell at row 0, column 0; names and functions are not needed here. */
	private static final EvaluationContext CELL = new EvaluationContext() {
		public int getRow() {
			return 0;
		}

		public int getColumn() {
			return 0;
		}

		public TokenFactory getNameTable() {
			return null;
		}

		public Provider findFunction(String name) {
			return null;
		}
	};

	private static FileEntry call(Provider f, FileEntry... args) {
		return f.evaluate(args, CELL);
	}

	@Test
	void testsTheWholePartOfTheMagnitude() {
		assertSame(BoolValue.TRUE, call(ParityFunction.EVEN, new ConstantExpression(4)));
		// -3.7 has magnitude 3.7 and whole part 3, which is odd, so EVEN gives FALSE.
		assertSame(BoolValue.FALSE, call(ParityFunction.EVEN, new ConstantExpression(-3.7)));
		// The text "5.2" is read as 5.2, whose whole part 5 is odd.
		assertSame(BoolValue.TRUE, call(ParityFunction.ODD, new StringValue("5.2")));
		// A blank operand counts as even.
		assertSame(BoolValue.TRUE, call(ParityFunction.EVEN, NodeTypes.BLANK));
	}

	@Test
	void badOperands() {
		assertSame(MarkerType2.MEDIUM, call(ParityFunction.ODD));
		assertSame(MarkerType2.MEDIUM, call(ParityFunction.ODD, new StringValue("odd")));
		// An error operand comes back as the same MarkerType2 object.
		assertSame(MarkerType2.MAXIMUM, call(ParityFunction.ODD, MarkerType2.MAXIMUM));
	}
}
