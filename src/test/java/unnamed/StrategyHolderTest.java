/*
 * Tests the aggregate strategies through call and number: each reduces its operands to one number,
 * with text and booleans taking part as numbers, and failures come back as marker values rather
 * than as exceptions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.FunctionCalls.call;
import static unnamed.FunctionCalls.n;
import static unnamed.FunctionCalls.number;

import org.junit.jupiter.api.Test;

class StrategyHolderTest {

	@Test
	void aggregatesTheNumbersOfTheirOperands() {
		// The text "2" counts as 2 and TRUE as 1, so 1 + 2 + 1 + 3 = 7.
		assertEquals(7.0, number(call(StrategyHolder.SUM, n(1), new StringValue("2"), BoolValue.TRUE, n(3))), 0);
		assertEquals(2.0, number(call(StrategyHolder.AVERAGE, n(1), n(3))), 0);
		assertEquals(-1.0, number(call(StrategyHolder.MINIMUM, n(4), n(-1), n(2))), 0);
		// The maximum of no operands is 0, not an error.
		assertEquals(0.0, number(call(StrategyHolder.MAXIMUM)), 0);
		assertEquals(24.0, number(call(StrategyHolder.MULTIPLY, n(2), n(3), n(4))), 0);
		// Sorted as 1, 2, 3, 4 there is no single middle value, so the two middle ones are
		// averaged: (2 + 3) / 2 = 2.5.
		assertEquals(2.5, number(call(StrategyHolder.MEDIAN, n(4), n(1), n(2), n(3))), 0);
		assertEquals(14.0, number(call(StrategyHolder.SUM_OF_SQUARES, n(1), n(2), n(3))), 0);
		// The mean is 2, so the squared deviations sum to 1 + 0 + 1 = 2; the standard deviation
		// below divides by n - 1, giving sqrt(2 / 2) = 1.
		assertEquals(2.0, number(call(StrategyHolder.SQUARED_DEVIATIONS, n(1), n(2), n(3))), 0);
		assertEquals(1.0, number(call(StrategyHolder.STANDARD_DEVIATION, n(1), n(2), n(3))), 0);
		assertEquals(3.0, number(call(StrategyHolder.KTH_LARGEST, n(3), n(1))), 0);
	}

	@Test
	void errorsAndEmptyAveragesAreReported() {
		// An average of nothing, text that is not a number and k = 0 each give their own marker,
		// while an error operand passed in comes back as that same marker.
		assertSame(MarkerType2.SHORT, call(StrategyHolder.AVERAGE));
		assertSame(MarkerType2.MEDIUM, call(StrategyHolder.SUM, n(1), new StringValue("one")));
		assertSame(MarkerType2.MAXIMUM, call(StrategyHolder.SUM, n(1), MarkerType2.MAXIMUM));
		assertSame(MarkerType2.WIDE, call(StrategyHolder.KTH_SMALLEST, n(3), n(0)));
	}

	@Test
	void productOfNoNumbersIsZero() {
		// A blank operand leaves no numbers, and the product of none is 0 rather than 1.
		assertEquals(0.0, number(call(StrategyHolder.MULTIPLY, NodeTypes.BLANK)), 0);
	}
}
