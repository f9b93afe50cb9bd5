/*
 * Compares NumberCountFunction, which counts numeric operands, with WeightCalculator, which counts
 * everything but blanks, over one mixed list, and checks the limits on the number of operands.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class NumberCountFunctionTest {

	@Test
	void countsNumbersWhileTheOtherCounterCountsAllButBlanks() {
		FileEntry[] args = { new ConstantExpression(1), new StringValue("2"), BoolValue.TRUE, NodeTypes.BLANK,
				new ConstantExpression(3), MarkerType2.MAXIMUM };
		// Of six operands only the two ConstantExpressions are counted; the string 2 is not.
		assertEquals(2.0, ((ConstantExpression) new NumberCountFunction().combine(args, 0, 0)).getValue(), 0);
		// Five: every operand except NodeTypes.BLANK, the error marker included.
		assertEquals(5.0, ((ConstantExpression) new WeightCalculator().combine(args, 0, 0)).getValue(), 0);
	}

	@Test
	void operandCountLimits() {
		assertSame(MarkerType2.MEDIUM, new NumberCountFunction().combine(new FileEntry[0], 0, 0));
		// No operands, or an array of 31 null slots, gives MEDIUM.
		assertSame(MarkerType2.MEDIUM, new NumberCountFunction().combine(new FileEntry[31], 0, 0));
	}
}
