/*
 * Calls the logarithm, exponent and factorial entries of AbstractFunction through the
 * FunctionCalls helpers and checks their results. It also checks that zero or negative input gives
 * WIDE.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.FunctionCalls.call;
import static unnamed.FunctionCalls.n;
import static unnamed.FunctionCalls.number;

import org.junit.jupiter.api.Test;

class NaturalLogFunctionTest {

	@Test
	void logarithmsPowersOfEAndFactorials() {
		// in the operator table 22 is the natural logarithm, 23 the one to base ten
		assertEquals(3.0, number(call(AbstractFunction.SLOT_23, n(1000))), 1e-12);
		assertEquals(1.0, number(call(AbstractFunction.SLOT_22, n(Math.E))), 1e-12);
		// ln(e) is 1 and log10(1000) is 3; expFunction2 raises e to its operand, so 1 gives e.
		assertEquals(Math.E, number(call(AbstractFunction.expFunction2, n(1))), 1e-12);
		// 184 is the factorial of the whole part
		assertEquals(120.0, number(call(AbstractFunction.truncateFunction, n(5.7))), 0);
		// 5.7 is cut to 5 and 5! is 120; zero gives 1, since 0! = 1.
		assertEquals(1.0, number(call(AbstractFunction.truncateFunction, n(0))), 0);
	}

	@Test
	void logarithmsOfNumbersThatAreNotPositive() {
		// ln 0, log10 of -1 and the factorial of -1 are all undefined, and each returns WIDE.
		assertSame(MarkerType2.WIDE, call(AbstractFunction.SLOT_22, n(0)));
		assertSame(MarkerType2.WIDE, call(AbstractFunction.SLOT_23, n(-1)));
		assertSame(MarkerType2.WIDE, call(AbstractFunction.truncateFunction, n(-1)));
	}
}
