/*
 * Checks single-operand functions through FunctionCalls.call and number. Each converts its one
 * operand or passes an error marker through unchanged, and a wrong operand count or a text that is
 * not a number gives MEDIUM.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static unnamed.FunctionCalls.call;
import static unnamed.FunctionCalls.number;

import org.junit.jupiter.api.Test;

class VarargsFunctionTest {

	@Test
	void oneOperandFunctions() {
		// A numeric string counts as its number, and a blank counts as zero.
		assertEquals(-2.5, number(call(NegateFunction.INSTANCE, new StringValue("2.5"))), 0);
		assertSame(ConstantExpression.ZERO, call(NegateFunction.INSTANCE, NodeTypes.BLANK));
		// 25 as a percent is 0.25.
		assertEquals(0.25, number(call(PercentFunction.INSTANCE, new ConstantExpression(25))), 0);
		// 0 counts as false, so NOT gives TRUE.
		assertSame(BoolValue.TRUE, call(new LogicalNotOperator(), new ConstantExpression(0)));
		assertSame(BoolValue.FALSE, call(new LogicalNotOperator(), BoolValue.TRUE));
		assertEquals("a", ((StringValue) call(new ValueCoercer(), new StringValue("a"))).getString());
		// ValueCoercer keeps a string but gives the empty string for a number.
		assertSame(StringValue.EMPTY, call(new ValueCoercer(), new ConstantExpression(1)));
	}

	@Test
	void operandCountAndErrorsArePassedOn() {
		assertSame(MarkerType2.MEDIUM, call(NegateFunction.INSTANCE));
		assertSame(MarkerType2.MEDIUM, call(NegateFunction.INSTANCE, new ConstantExpression(1), new ConstantExpression(2)));
		// A text that is not a number can't be negated logically.
		assertSame(MarkerType2.MEDIUM, call(new LogicalNotOperator(), new StringValue("x")));
		// An error operand comes back as the same marker instead of a result.
		assertSame(MarkerType2.SHORT, call(PercentFunction.INSTANCE, MarkerType2.SHORT));
		assertSame(MarkerType2.LONG, call(new ValueCoercer(), MarkerType2.LONG));
	}
}
