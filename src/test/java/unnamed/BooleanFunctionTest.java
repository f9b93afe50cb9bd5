/*
 * Tests the AND, OR, XOR, NAND and NOT functions on numeric and truth operands. It also tests the
 * markers returned for missing operands, text, blanks and error values.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.FunctionCalls.call;

import org.junit.jupiter.api.Test;

class BooleanFunctionTest {

	@Test
	void foldsTheTruthValuesOfItsOperands() {
		// The numbers 1 and 0 count as true and false.
		FileEntry one = new ConstantExpression(1);
		FileEntry zero = new ConstantExpression(0);
		assertSame(BoolValue.TRUE, call(BooleanFunction.andFunction, one, BoolValue.TRUE));
		assertSame(BoolValue.FALSE, call(BooleanFunction.andFunction, one, zero));
		assertSame(BoolValue.TRUE, call(BooleanFunction.orFunction, zero, one));
		assertSame(BoolValue.FALSE, call(BooleanFunction.xorFunction, one, one));
		assertSame(BoolValue.TRUE, call(BooleanFunction.nandFunction, one, zero));
		assertSame(BoolValue.FALSE, call(BooleanFunction.notFunction, one));
	}

	@Test
	void textsErrorsAndMissingOperandsAreRejected() {
		// A call with no operands gives the MEDIUM marker.
		assertSame(MarkerType2.MEDIUM, call(BooleanFunction.andFunction));
		assertSame(MarkerType2.MEDIUM, call(BooleanFunction.andFunction, new StringValue("maybe")));
		// A blank counts like text and is rejected.
		assertSame(MarkerType2.MEDIUM, call(BooleanFunction.orFunction, NodeTypes.BLANK));
		// An error operand comes back unchanged even after a true operand, instead of being folded
		// in.
		assertSame(MarkerType2.SHORT, call(BooleanFunction.orFunction, BoolValue.TRUE, MarkerType2.SHORT));
		assertSame(MarkerType2.SHORT, call(BooleanFunction.nandFunction, MarkerType2.SHORT));
	}
}
