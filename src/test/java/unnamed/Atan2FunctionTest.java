/*
 * Tests the trigonometric functions and the angle conversion through FunctionCalls.call, comparing
 * their numeric results with Math values. It also tests the markers returned for an argument
 * outside a function's domain and for a wrong number of operands.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.FunctionCalls.call;
import static unnamed.FunctionCalls.n;
import static unnamed.FunctionCalls.number;

import org.junit.jupiter.api.Test;

class Atan2FunctionTest {

	@Test
	void trigonometricFunctionsAndTheirInverses() {
		assertEquals(0.5, number(call(AbstractFunction.sineFunction2, n(Math.PI / 6))), 1e-12);
		// Both sine entries give 0.5 at pi/6.
		assertEquals(0.5, number(call(AbstractFunction.sineFunction, n(Math.PI / 6))), 1e-12);
		assertEquals(1.0, number(call(AbstractFunction.SLOT_17, n(Math.PI / 4))), 1e-12);
		assertEquals(Math.PI / 4, number(call(AbstractFunction.arcTangentFunction, n(1))), 1e-12);
		assertEquals(Math.PI / 2, number(call(AbstractFunction.arcSineFunction, n(1))), 1e-12);
		assertEquals(Math.PI, number(call(AbstractFunction.degreesToRadians, n(180))), 1e-12);
		// With no operands this function gives exactly pi, so the tolerance is 0.
		assertEquals(Math.PI, number(call(AbstractFunction.nullColorSource)), 0);
		// the first operand is x, the second y
		assertEquals(Math.PI / 2, number(call(AbstractFunction.atan2Function, n(0), n(2))), 1e-12);
		assertEquals(0.0, number(call(AbstractFunction.atan2Function, n(2), n(0))), 0);
		// Both operands being negative puts the angle in the third quadrant, -3pi/4, so the signs
		// of x and y both count.
		assertEquals(-3 * Math.PI / 4, number(call(AbstractFunction.atan2Function, n(-1), n(-1))), 1e-12);
	}

	@Test
	void valuesOutsideTheDomainAndOperandCounts() {
		// An arcsine argument outside [-1, 1] gives the WIDE marker rather than NaN.
		assertSame(MarkerType2.WIDE, call(AbstractFunction.arcSineFunction, n(2)));
		// Too many or too few operands give the MEDIUM marker.
		assertSame(MarkerType2.MEDIUM, call(AbstractFunction.sineFunction2, n(1), n(2)));
		assertSame(MarkerType2.MEDIUM, call(AbstractFunction.atan2Function, n(1)));
	}
}
