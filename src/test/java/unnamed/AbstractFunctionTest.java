/*
 * Calls numeric functions through FunctionCalls.call and reads the results with number, checking
 * how operands of each kind are turned into numbers and which marker value each bad operand gives.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.FunctionCalls.call;
import static unnamed.FunctionCalls.number;

import org.junit.jupiter.api.Test;

class AbstractFunctionTest {

	@Test
	void numericFunctionsReadNumbersTextsAndTruthValues() {
		assertEquals(3.0, number(call(AbstractFunction.sqrtFunction, new ConstantExpression(9))), 0);
		// A text padded with spaces is read as its number, TRUE as 1 and BLANK as 0, before the
		// square root is taken.
		assertEquals(2.0, number(call(AbstractFunction.sqrtFunction, new StringValue(" 4 "))), 0);
		assertEquals(1.0, number(call(AbstractFunction.sqrtFunction, BoolValue.TRUE)), 0);
		assertEquals(0.0, number(call(AbstractFunction.sqrtFunction, NodeTypes.BLANK)), 0);
		// Rounding goes away from zero: -3.5 gives -4, not -3.
		assertEquals(-4.0, number(call(AbstractFunction.roundingFunction, new ConstantExpression(-3.5))), 0);
		// The remainder takes the sign of the divisor: -7 mod 3 gives 2, where Java's % would give
		// -1.
		assertEquals(2.0, number(call(AbstractFunction.modulusFunction, new ConstantExpression(-7),
				new ConstantExpression(3))), 0);
	}

	@Test
	void badOperandsGiveErrorValues() {
		// Results are checked by identity, so each failure must return the shared marker instance,
		// not an equal copy.
		assertSame(MarkerType2.WIDE, call(AbstractFunction.sqrtFunction, new ConstantExpression(-1)));
		assertSame(MarkerType2.MEDIUM, call(AbstractFunction.sqrtFunction, new StringValue("x")));
		assertSame(MarkerType2.MEDIUM, call(AbstractFunction.sqrtFunction));
		// A marker given as the operand is passed through as the result.
		assertSame(MarkerType2.MAXIMUM, call(AbstractFunction.sqrtFunction, MarkerType2.MAXIMUM));
		// A zero divisor and atan2 at the origin give the same marker.
		assertSame(MarkerType2.SHORT, call(AbstractFunction.modulusFunction, new ConstantExpression(1),
				new ConstantExpression(0)));
		assertSame(MarkerType2.SHORT, call(AbstractFunction.atan2Function, new ConstantExpression(0),
				new ConstantExpression(0)));
	}
}
